/*
 * Bridges JavaScript in a WebView to native actions of the hosting Activity: each
 * @JavascriptInterface method can be called from page script, and subclasses supply the two
 * abstract message methods. WebView invokes these methods off the main thread, so UI work is
 * posted through mActivity.runOnUiThread before it touches views or starts activities. Shared
 * state is the host Activity, plus the Session and SPUtils stores that setEmsDepartmentInfo and
 * logout write. Title bar and share calls act only when the host is a BaseH5Aty. Payment,
 * scanning, calling, map and WeChat requests leave the page by starting other activities or apps.
 */
package com.zd.zjsj.http;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvivia.lib_comview.utils.LogUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.CaptureActivity;
import com.zd.zjsj.activity.LoginActivity;
import com.zd.zjsj.bean.MsgSerListResp;
import com.zd.zjsj.common.AllService;
import com.zd.zjsj.common.Session;
import com.zd.zjsj.h5.BaseH5Aty;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.pay.PayActivity;
import com.zd.zjsj.utils.ActivityManager;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ShareUtil;
import com.zd.zjsj.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses decide how messages travel between page and native code by implementing sendMessage
 * and receiveMessage; the remaining bridge behaviour is shared and bound to one Activity.
 */
public abstract class JSHook {
    /**
     * Host for every bridge call: the target of runOnUiThread, the context for intents and toasts,
     * and the activity whose permissions are checked; it is fixed at construction.
     */
    protected final Activity mActivity;

    public JSHook(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Lets the page push a string to native code; its format is defined by the subclass.
     */
    @JavascriptInterface
    public abstract void sendMessage(String message);

    /**
     * Lets the page pull a string from native code; what is returned is defined by the subclass.
     */
    @JavascriptInterface
    public abstract String receiveMessage();

    /**
     * 左上角关闭事件，关闭页面
     */
    @JavascriptInterface
    public void back() {
        Log.e("h5bridge", "back");
        // finish must run on the main thread, while WebView delivers bridge calls on a background
        // thread, hence the post.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.finish();
            }
        });
    }

    /**
     * 退出登录
     */
    @JavascriptInterface
    public void logout() {
        Log.e("h5bridge", "logout");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Preferences are wiped before LoginActivity is launched, and that launch comes
                // before ActivityManager finishes the tracked activities, so the login screen
                // starts from an empty store.
                SPUtils.clear(mActivity);
                ToastUtils.show(mActivity, R.string.login_expire);
                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                ActivityManager.getInstance().finishAllActivity();
            }
        });
    }

    /**
     * 沉浸式状态栏，显示
     */
    @JavascriptInterface
    public void showTitle() {
        Log.e("h5bridge", "showTitle");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Title bar mode 1 is the shown state; hideTitle uses mode 2 and showStatusBar
                // mode 3, and hosts that are not BaseH5Aty ignore all three.
                if (mActivity instanceof BaseH5Aty) {
                    ((BaseH5Aty) mActivity).setTitleBarType(1);
                }
            }
        });
    }

    /**
     * 沉浸式状态栏，隐藏
     */
    @JavascriptInterface
    public void hideTitle() {
        Log.e("h5bridge", "hideTitle");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity instanceof BaseH5Aty) {
                    ((BaseH5Aty) mActivity).setTitleBarType(2);
                }
            }
        });
    }

    /**
     * 点击扫码按钮
     */
    @JavascriptInterface
    public void startScan() {

        LogUtils.LogE("h5bridge", "开始二维码扫描1");
        // Not posted to the UI thread; the scan result returns to the host activity's
        // onActivityResult under request code 101, so that activity has to handle it.
        mActivity.startActivityForResult(new Intent(mActivity, CaptureActivity.class), 101);
    }

    /**
     * 沉浸式状态栏，只显示状态栏
     */
    @JavascriptInterface
    public void showStatusBar() {
        Log.e("h5bridge", "showStatusBar");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity instanceof BaseH5Aty) {
                    ((BaseH5Aty) mActivity).setTitleBarType(3);
                }
            }
        });
    }

    /**
     * setTitleStyle
     * 1  显示
     * 2 隐藏
     * 其他 只显示状态栏
     *
     * @param status
     */
    @JavascriptInterface
    public void setTitleStyle(int status) {

        // Maps the page's number onto the three title-bar calls: 1 shows, 2 hides, and any other
        // value, for example 0 or 5, falls through to showStatusBar and bar mode 3.
        if (status == 1) {
            showTitle();

        } else if (status == 2) {
            hideTitle();
        } else {

            showStatusBar();
        }

    }

    /**
     * 拨打电话
     *
     * @param phone
     */
    @JavascriptInterface
    public void callPhone(final String phone) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On Android 6.0 and later CALL_PHONE is requested with code 101 when missing, but
                // the dialer opens either way because ACTION_DIAL only fills in the number.
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] mPermissionList = new String[]{Manifest.permission.CALL_PHONE};
                    for (String per : mPermissionList) {
                        if (mActivity.checkSelfPermission(per) != PackageManager.PERMISSION_GRANTED) {
                            mActivity.requestPermissions(mPermissionList, 101);
                            break;
                        }
                    }
                }
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                mActivity.startActivity(intent);
            }
        });
    }


    /**
     * app 分享
     *
     * @param title
     * @param des
     * @param url
     * @param img
     */
    @JavascriptInterface
    public void goShare(final String title, final String des, final String url, final String img) {
        Log.d("myshare", title);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Sharing is delegated to BaseH5Aty.openShare with the four strings unchanged; on
                // any other host nothing happens.
                if (mActivity instanceof BaseH5Aty) {
                    ((BaseH5Aty) mActivity).openShare(title, des, url, img);
                }
            }
        });
    }

    @JavascriptInterface
    public void goNativeService(final String h5Path, final String name, final String path) {
        LogUtils.LogD("h5bridge", "path:" + path + ",name:" + name + ",h5path:" + h5Path);
        LogUtils.LogD("h5bridge2", "path:" + path + ",name:" + name + ",h5path:" + h5Path);
        // Page routing is delegated to AllService, which receives the app path, display name and
        // H5 path after the constant 1.
        AllService toPageService = new AllService(mActivity);
        toPageService.toNextPageByAppUrl(1, path, name,h5Path);

    }


    /**
     * 保存安检員选择的部门,这样我的上报接口就能调取
     * @param emsDepartmentName
     * @param emsDepartmentId
     */
    @JavascriptInterface
    public void setEmsDepartmentInfo(final String emsDepartmentName,final String emsDepartmentId,final String projectId,final String projectName) {
        LogUtils.LogD("h5bridge", "emsDepartmentName:" + emsDepartmentName + ",emsDepartmentId:" + emsDepartmentId);
        // Project and department chosen on the page go into Session as received, without checks,
        // where other native code can read them.
        Session.setProjectId(projectId);
        Session.setProjectName(projectName);
        LogUtils.LogD("h5bridge2", "emsDepartmentName:" + emsDepartmentName + ",emsDepartmentId:" + emsDepartmentId);
        Session.setProjectId(projectId);
        Session.setProjectName(projectName);
        Session.setDeptId(emsDepartmentId);
        Session.setDeptName(emsDepartmentName);
    }



    /**
     * 拉起微信小程序
     *
     * @param userName
     * @param path
     */
    @JavascriptInterface
    public void jumpWx(final String userName, final String path) {

        // Installation is checked with the WeChat package name; if the check fails the user gets a
        // toast and nothing is launched.
        if (!ShareUtil. isWeixinAvilible(mActivity, "com.tencent.mm")){
            Toast.makeText(mActivity,"您还未安装微信客户端",Toast.LENGTH_SHORT).show();
           return;
        }

        // A new API object is created on each call; sendReq hands the mini program request to the
        // WeChat app.
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
        Log.e("jumpWx: ", "dev-user");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;  //填小程序原始id
        req.path = path;   //拉起小程序页面的可带参路径,不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 打开正式版
        api.sendReq(req);
    }

    @JavascriptInterface
    public void goNativeMsg(final String data) {
        LogUtils.LogD("goNativeMsg", "goNativeMsg跳转进来了：" + data);
        List<MsgSerListResp.DataBean> list;
        // Expects a JSON array of MsgSerListResp.DataBean objects; the TypeToken keeps the generic
        // element type that a plain class literal would lose, and malformed JSON makes Gson throw
        // JsonSyntaxException.
        Gson gson = new Gson();
        final Type type = new TypeToken<ArrayList<MsgSerListResp.DataBean>>() {
        }.getType();
        list = gson.fromJson(data, type);
    }

    /**
     * Opens PayActivity with the bill id under extra key id plus both URLs; WebView picks this
     * form or the four-argument one below by how many arguments the page passes.
     */
    @JavascriptInterface
    public void goPppay(final String billId, final String orderUrl, final String homeUrl) {
        Log.e("h5bridge", "H5调起APP全民付功能--" + orderUrl + "---" + homeUrl);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mActivity, PayActivity.class);
                intent.putExtra("orderUrl", orderUrl);
                intent.putExtra("homeUrl", homeUrl);
                intent.putExtra("id", billId);
                mActivity.startActivity(intent);
            }
        });
    }


    /**
     * Same as the three-argument form but also passes appType as an extra for PayActivity.
     */
    @JavascriptInterface
    public void goPppay(final String billId, final String orderUrl, final String homeUrl, final String appType) {
        Log.e("h5bridge", "H5调起APP全民付功能--" + orderUrl + "---" + homeUrl);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mActivity, PayActivity.class);
                intent.putExtra("orderUrl", orderUrl);
                intent.putExtra("homeUrl", homeUrl);
                intent.putExtra("id", billId);
                intent.putExtra("appType",appType);
                mActivity.startActivity(intent);
            }
        });
    }


    /**
     * 高德外跳分享
     */
    @JavascriptInterface
    public void gaodeShareSearch(final String slon, final String slat, String dlon, String dlat,
                                 String sname, String dname) {
        // When the map app's package is not found, falls back to a web marker page for the
        // destination alone, e.g. dlon 120.1, dlat 30.2, dname Park gives
        // position=120.1,30.2&name=Park.
        if (!ShareUtil.isWeixinAvilible(mActivity, "com.autonavi.minimap")) {
            CommH5WithTitleAty.startCommonH5(mActivity, "https://uri.amap.com/marker?position=" + dlon + "," + dlat + "&name=" + dname, "导航");
        } else {
            // Double.parseDouble throws on null or non-numeric text; openGaoDeMap takes latitude
            // before longitude, so the strings are reordered here.
            openGaoDeMap(Double.parseDouble(slat), Double.parseDouble(slon), sname, Double.parseDouble(dlat), Double.parseDouble(dlon), dname);
        }
    }

    /**
     * 外跳高德地图
     *
     * @param slat
     * @param slon
     * @param sname
     * @param dlat
     * @param dlon
     * @param dname
     */
    @JavascriptInterface
    private void openGaoDeMap(final double slat, final double slon, final String sname, final double dlat, final double dlon, final String dname) {
        // Private, so in this class only gaodeShareSearch reaches it; the route URI asks the map
        // app for a route from start to destination.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If either location permission is missing, both are requested and the method
                // returns without opening the map, so the page has to call again after the user
                // grants them.
                if (android.os.Build.VERSION.SDK_INT >= 23) {//6.0+需要动态获取权限
                    String[] mPermissionList = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                    for (String per : mPermissionList) {
                        if (mActivity.checkSelfPermission(per) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(mActivity, mPermissionList, 2);
                            mActivity.requestPermissions(mPermissionList, 101);
                            return;
                        }
                    }
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.autonavi.minimap");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // Coordinates use Java's double-to-string form, so 30 appears as 30.0 in the URI.
                intent.setData(Uri.parse("androidamap://route?sourceApplication=" + mActivity.getString(R.string.app_name) + "&slat=" + slat + "&slon=" + slon + "&sname=" + sname + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + dname + "&dev=0&m=0&t=1"));
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * 拨打电话
     *
     * @param tel
     * @param type 1 直接拨打，其他进入拨号页面
     */
    @JavascriptInterface
    public void goPhoneCall(final String tel, final String type) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same gate as the map: without CALL_PHONE the permission is requested and nothing
                // is dialled.
                if (android.os.Build.VERSION.SDK_INT >= 23) {//6.0+需要动态获取权限
                    String[] mPermissionList = new String[]{Manifest.permission.CALL_PHONE};
                    for (String per : mPermissionList) {
                        if (mActivity.checkSelfPermission(per) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(mActivity, mPermissionList, 2);
                            mActivity.requestPermissions(mPermissionList, 101);
                            return;
                        }
                    }
                }
                Intent intent;
                // Only type "1" places the call directly with ACTION_CALL; null, empty or any
                // other value such as "2" opens the dialer with the number filled in.
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("1")) {
                        //直接拨打
                        intent = new Intent(Intent.ACTION_CALL);
                    } else {
                        //进入拨号页面
                        intent = new Intent(Intent.ACTION_DIAL);
                    }
                } else {
                    //进入拨号页面
                    intent = new Intent(Intent.ACTION_DIAL);
                }
                intent.setData(Uri.parse("tel:" + tel));
                mActivity.startActivity(intent);
            }
        });
    }


    /**
     * 定位接口，暂不处理
     *
     * @param lon
     * @param lat
     */
    @JavascriptInterface
    private void getLocation(String lon, String lat) {
    }

}
