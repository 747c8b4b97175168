/*
 * Routes a tapped service entry to a screen chosen by its route string, and falls back to its H5
 * address when the route is empty. With no route, an http or https address opens as given in the
 * titled web container. A relative address has one leading slash removed and is appended to the
 * configured base URL. An empty address shows an unsupported-feature toast. Known routes open
 * native activities, a web page or a mini program through the WeChat SDK, and any other route
 * shows the same toast. The held Context starts every activity and toast.
 */
package com.zd.zjsj.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.elvivia.lib_comview.utils.LogUtils;
import com.elvivia.lib_comview.utils.StringUtils;
import com.elvivia.lib_comview.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zd.zjsj.activity.AllServiceActivity;
import com.zd.zjsj.activity.FoodCenterActivity;
import com.zd.zjsj.activity.FoodOperateManActivity;
import com.zd.zjsj.bean.SmallRoutineBean;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.http.HttpUrl;
import com.zd.zjsj.utils.ShareUtil;

public class AllService {
    /**
     * Context set once by the constructor and used for every activity start, toast and SDK call
     * below.
     */
    Context mContext;

    public static final String OPERATION_ID = "2";

    public AllService(Context mContext) {
        this.mContext = mContext;
    }

    public void toNextPageByAppUrl(int menuPosition, String appUrl, String serviceName, String h5Url) {
        toNextPageByAppUrl(appUrl, serviceName, h5Url);
    }

    public void toNextPageByAppUrl(String appUrl, String serviceName, String h5Url) {
        LogUtils.LogE("missmo", "服务名称===>" + serviceName + "，服务路由===>" + appUrl + "，H5地址===>" + h5Url);
        // An empty or null route means the entry is a plain web link, so only h5Url decides the
        // target and the method returns before the switch.
        if (TextUtils.isEmpty(appUrl)) {
            if (!StringUtils.isEmpty(h5Url)) {
                if (h5Url.startsWith("http:") || h5Url.startsWith("https:")) {
                    CommH5WithTitleAty.startCommonH5(mContext, h5Url, serviceName);
                    LogUtils.LogD("showAdvImg", "Http、Https跳转H5:" + h5Url);
                } else {
                    // Example: "/news/list" becomes "news/list" and opens HttpUrl.BASE_URL +
                    // "news/list"; only one leading slash is removed.
                    if (h5Url.startsWith("/")) {
                        h5Url = h5Url.substring(1);
                    }
                    LogUtils.LogD("showAdvImg", "没有Http、Https跳转H5:" + h5Url);
                    CommH5WithTitleAty.startCommonH5(mContext, HttpUrl.BASE_URL + h5Url, serviceName);
                }
            } else {
                ToastUtil.showToast(mContext, "该版本不支持该功能");
            }
            return;
        }
        // Routes match by exact string, so case and spacing must equal the stored value.
        switch (appUrl) {
            case "ACTIVITY":
                break;
            case "/pages/service/service":
                Intent intent = new Intent(mContext, AllServiceActivity.class);
                mContext.startActivity(intent);
                break;
            // Same handling as the empty-route branch above, for entries whose route explicitly
            // asks for a web page; the toast text differs only by the trailing "!".
            case "H5":
            case "COMMON_H5_URL":
                if (!StringUtils.isEmpty(h5Url)) {
                    if (h5Url.startsWith("http:") || h5Url.startsWith("https:")) {
                        CommH5WithTitleAty.startCommonH5(mContext, h5Url, serviceName);
                        LogUtils.LogD("showAdvImg", "Http、Https跳转H5:" + h5Url);
                    } else {
                        if (h5Url.startsWith("/")) {
                            h5Url = h5Url.substring(1);
                        }
                        LogUtils.LogD("showAdvImg", "没有Http、Https跳转H5:" + h5Url);
                        CommH5WithTitleAty.startCommonH5(mContext, HttpUrl.BASE_URL + h5Url, serviceName);
                    }
                } else {
                    ToastUtil.showToast(mContext, "该版本不支持该功能!");
                }
                break;

            case "THIRDMINI":
                // The client's presence is checked before the SDK API is created; without it the
                // method toasts and returns.
                boolean is_install = ShareUtil.isWeixinAvilible(mContext,"com.tencent.mm");
                if (!is_install){
                    Toast.makeText(mContext,"您还未安装微信客户端",Toast.LENGTH_SHORT).show();
                    return;
                }

                IWXAPI api = WXAPIFactory.createWXAPI(mContext, Constant.WEIXIN_APPID_YQT);

                // For this route h5Url holds JSON describing the mini program rather than a web
                // address; empty or malformed JSON gives null and ends in the unsupported toast.
                Gson gson = new Gson();

                SmallRoutineBean smallRoutineBean;
                try {
                    smallRoutineBean = gson.fromJson(h5Url,SmallRoutineBean.class);
                } catch (JsonParseException e) {
                    smallRoutineBean = null;
                }
                if (smallRoutineBean == null) {
                    ToastUtil.showToast(mContext, "该版本不支持该功能");
                    return;
                }

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

                //拉起的小程序的username

                req.userName = smallRoutineBean.getUserName();

                //拉起小程序页面的可带参路径，不填默认拉起小程序首页

                req.path = smallRoutineBean.getPath();

                //可选打开 开发版，体验版和正式版

                req.miniprogramType = 0;

                // The request is handed to the installed client, and its return value is not
                // checked here.
                api.sendReq(req);
                break;

            case "SERVICE_BUSINESSSERVICES":
                // Both food routes pass the entry's serviceName to the new screen under the
                // "serviceName" extra.
                Intent foodSupIntent = new Intent(mContext, FoodCenterActivity.class);
                foodSupIntent.putExtra("serviceName",serviceName);
                mContext.startActivity(foodSupIntent);
                break;

            case "SERVICE_BUSINESSSTREETMANAGRE":
                Intent foodStreIntent = new Intent(mContext, FoodOperateManActivity.class);
                foodStreIntent.putExtra("serviceName",serviceName);
                mContext.startActivity(foodStreIntent);
                break;

            // Any route not listed above, including new server values, lands here.
            default:
                ToastUtil.showToast(mContext, "该版本不支持该功能");
                break;
        }
    }
}
