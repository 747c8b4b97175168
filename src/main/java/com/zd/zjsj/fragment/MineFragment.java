/*
 * Runs the account tab: it fills the header with the signed-in user's name, avatar and company
 * from a session request, shows message and point counts from a second request, and sends taps on
 * each row to another activity, an H5 page or the phone dialer. Swipe-to-refresh, onResume, a
 * finished avatar upload and a matching BaseEvent all lead to onRefresh, which reruns both
 * requests, and each request callback stops the refresh spinner. User type and admin flag are read
 * from SPUtils, which the session callback also writes to, and they decide which rows appear and
 * where the account row leads. An avatar change goes AddPhotoDialog, then onActivityResult, then
 * updatePhoto, then Uploader, whose callbacks close the loading dialog.
 */
package com.zd.zjsj.fragment;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.elvivia.lib_comgrids.http.BaseEvent;
import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.elvivia.lib_comgrids.view.CircleImageView;
import com.elvivia.lib_comview.statusbarutil.StatusBarUtil;
import com.elvivia.lib_comview.utils.LogUtils;
import com.elvivia.lib_comview.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.AddressListActivity;
import com.zd.zjsj.activity.CompyAccountInfoActivity;
import com.zd.zjsj.activity.EmployeeCertifyH5Aty;
import com.zd.zjsj.activity.FoodCenterActivity;
import com.zd.zjsj.activity.FoodOperateManActivity;
import com.zd.zjsj.activity.MyMsgActivity;
import com.zd.zjsj.activity.MyReportActivity;
import com.zd.zjsj.activity.MyScheduleActivity;
import com.zd.zjsj.activity.MyStyleActivity;
import com.zd.zjsj.activity.PersonalAccountInfoActivity;
import com.zd.zjsj.activity.SettingsActivity;
import com.zd.zjsj.adapter.MineCenterAdapter;
import com.zd.zjsj.bean.CheckCompConfirmResp;
import com.zd.zjsj.bean.JSRequestBean;
import com.zd.zjsj.bean.PicItem;
import com.zd.zjsj.bean.SavePersonalReq;
import com.zd.zjsj.bean.SavePersonalResp;
import com.zd.zjsj.bean.SessionInfoReq;
import com.zd.zjsj.bean.WeiXinPayResp;
import com.zd.zjsj.common.AllService;
import com.zd.zjsj.common.ServiceGridItem;
import com.zd.zjsj.dialog.AddPhotoDialog;
import com.zd.zjsj.dialog.ConfirmDialog;
import com.zd.zjsj.dialog.LoadingDialog;
import com.zd.zjsj.http.HttpUrl;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.request.MineCountReq;
import com.zd.zjsj.http.response.HotLineResp;
import com.zd.zjsj.http.response.MineCountResp;
import com.zd.zjsj.http.response.SessionInfoResp;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.AppUtils;
import com.zd.zjsj.utils.Constants;
import com.zd.zjsj.utils.RomUtil;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.Uploader;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * The fragment is its own click, refresh, photo-dialog and upload listener, so initListener
 * registers this single instance with every view and helper, and onClick tells the views apart by
 * id.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, AddPhotoDialog.OnActionListener, Uploader.OnUploadImgListener {

    private MineCenterAdapter adapter;
    private RelativeLayout settingImg;
    private LinearLayout llMsgCount;
    private TextView tvMsgCount;
    private TextView tvAccount;
    private TextView tvCompanyName;
    private CircleImageView ivHead;
    private SwipeRefreshLayout srl;
    private LinearLayout llMyRepair;
    private List<ServiceGridItem> mServiceItemList = new ArrayList<>();
    private AddPhotoDialog mAddPhotoDialog;
    private LoadingDialog mLoadingDialog;
    /**
     * Holds the URI of the last chosen avatar: updatePhoto sets it and httpUploadImg reads it back
     * to find the file to upload.
     */
    private PicItem mPicItem = new PicItem();
    /**
     * Target file for the camera, set by takePhoto before capture starts; onActivityResult checks
     * whether it exists to learn whether the camera wrote a photo.
     */
    private File mCurrentPhotoFile;
    private TextView tvRepairNum;
    private TextView tvMyPoint;
    private Uploader mUploader = new Uploader();
    private LinearLayout llMyPoint;
    private LinearLayout ll_info;
    private LinearLayout ll_myinfo;
    private LinearLayout topFixLinear1;
    private LinearLayout ll_operate;
    private LinearLayout ll_seller;
    private LinearLayout ll_myaddress;
    private LinearLayout ll_about;
    private LinearLayout ll_my_collection;
    private LinearLayout ll_myreport;
    private LinearLayout ll_contact;
    private LinearLayout ll_mystyle;
    private LinearLayout ll_employ;
    /**
     * Handle for the payment SDK, created in initData; toWeiXinPay sends its request through it,
     * so that method needs initData to have run first.
     */
    private IWXAPI api;
    private TextView tv_custom_1;
    private LinearLayout ll_chose_company;

    /**
     * Request code for the camera intent, matched in onActivityResult; it is also the request code
     * of every runtime permission request in this fragment.
     */
    static final int CODE_TAKE_PHOTO = 0x02;//拍照
    static final int CODE_OPEN_PHOTO_ALBUM = 0x01;//从相册获取
    /**
     * Remote URL of the last uploaded avatar, set in onUploadImgSuccess and sent as the user icon
     * by httpSavePersonal.
     */
    private String mPhotosUrlStr;
    private ConfirmDialog mConfirmDialog;
    private CheckCompConfirmResp mRespData;

    @Override
    protected int getContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        settingImg = (RelativeLayout) view.findViewById(R.id.settingImg);
        tvAccount = (TextView) view.findViewById(R.id.tv_account);
        tvCompanyName = (TextView) view.findViewById(R.id.tv_company_name);
        ivHead = (CircleImageView) view.findViewById(R.id.iv_head_icon);
        srl = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        tvRepairNum = (TextView) view.findViewById(R.id.tv_repair_num);
        llMyRepair = (LinearLayout) view.findViewById(R.id.ll_my_repair);
        llMyPoint = (LinearLayout) view.findViewById(R.id.ll_my_point);
        llMsgCount = (LinearLayout) view.findViewById(R.id.ll_msg_count);
        tvMsgCount = (TextView) view.findViewById(R.id.tv_msg_count);
        tvMyPoint = (TextView) view.findViewById(R.id.tv_my_point);
        tv_custom_1 = (TextView) view.findViewById(R.id.tv_custom_1);
        ll_info = (LinearLayout) view.findViewById(R.id.ll_info);
        ll_myinfo = (LinearLayout) view.findViewById(R.id.ll_myinfo);
        ll_operate = (LinearLayout) view.findViewById(R.id.ll_operate);
        ll_seller = (LinearLayout) view.findViewById(R.id.ll_seller);
        ll_myaddress = (LinearLayout) view.findViewById(R.id.ll_myaddress);
        ll_about = (LinearLayout) view.findViewById(R.id.ll_about);
        ll_my_collection = (LinearLayout) view.findViewById(R.id.ll_my_collection);
        ll_myreport = (LinearLayout) view.findViewById(R.id.ll_myreport);
        ll_contact = (LinearLayout) view.findViewById(R.id.ll_contact);
        ll_mystyle = (LinearLayout) view.findViewById(R.id.ll_mystyle);
        ll_employ = (LinearLayout) view.findViewById(R.id.ll_employ);
        ll_chose_company = (LinearLayout) view.findViewById(R.id.ll_chose_company);

        topFixLinear1 = (LinearLayout) view.findViewById(R.id.topFixLinear1);

        Log.e("tester: ", "user" + SPUtils.get("user_type") + " isadmin" + SPUtils.get("is_admin"));
        // Type "1" shows the employee row with its layout label; type "3" shows it only when
        // is_admin is "1" and relabels it as staff management. Any other combination keeps the
        // visibility set in the layout.
        if (SPUtils.get("user_type").equals("1")) {
            ll_employ.setVisibility(View.VISIBLE);

        } else if (SPUtils.get("user_type").equals("3") && SPUtils.get("is_admin").equals("1")) {
            ll_employ.setVisibility(View.VISIBLE);
            tv_custom_1.setText("员工管理");
        }


        //添加view的padding，解决和status的重叠
        topFixLinear1.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs on every global layout pass, but it sets the top padding from the
                        // status-bar height plus 20 px instead of adding to the current padding,
                        // so repeated passes don't stack; for example, a 72 px status bar always
                        // gives 92 px.
                        topFixLinear1.setPadding(topFixLinear1.getPaddingLeft(),
                                StatusBarUtil.getStatusBarHeight(getActivity()) + 20,
                                topFixLinear1.getPaddingRight(),
                                topFixLinear1.getPaddingBottom());
                    }
                });
    }

    @Override
    protected void initData() {
        // api is only assigned here, which is why toWeiXinPay depends on initData.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
        mAddPhotoDialog = new AddPhotoDialog(getActivity());
        srl.setColorSchemeResources(mRefreshColor);
        // The dialogs are built before initListener because it registers this fragment on
        // mAddPhotoDialog and would otherwise hit a null field.
        initLoadingDialog();
        initConfirmDialog();
        initListener();
        httpUserInfo();
        //默认热线电话号码
        SPUtils.save("hot_phone", "010-00000000");
        // The default stored just above stays until this request succeeds and overwrites it, so
        // the contact row has a number to dial even before the reply arrives.
        httpGetHotLine();
    }

    private void initConfirmDialog() {
        mConfirmDialog = new ConfirmDialog(getContext());
        mConfirmDialog.setCancelable(true);
        mConfirmDialog.setCanceledOnTouchOutside(false);
        mConfirmDialog.setOnConfirmClickListener(new ConfirmDialogImpl());
    }

    class ConfirmDialogImpl implements ConfirmDialog.OnConfirmClickListener {
        @Override
        public void onConfirm() {

        }
    }

    /**
     * Back and an outside tap can both close the dialog while an upload is still running; the
     * upload callbacks dismiss it again, which has no further effect.
     */
    private void initLoadingDialog() {
        mLoadingDialog = new LoadingDialog(getActivity());
        mLoadingDialog.setText("正在处理");
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Every clickable row shares onClick, which switches on the view id; a view registered here
     * but absent from the switch falls to the default branch and does nothing.
     */
    private void initListener() {
        srl.setOnRefreshListener(this);
        llMyRepair.setOnClickListener(this);
        ivHead.setOnClickListener(this);
        llMyPoint.setOnClickListener(this);
        llMsgCount.setOnClickListener(this);
        ll_info.setOnClickListener(this);
        ll_myinfo.setOnClickListener(this);
        mAddPhotoDialog.setOnActionListener(this);
        mUploader.setOnUploadListener(this);
        settingImg.setOnClickListener(this);
        ll_operate.setOnClickListener(this);
        ll_seller.setOnClickListener(this);
        ll_myaddress.setOnClickListener(this);
        ll_about.setOnClickListener(this);
        ll_my_collection.setOnClickListener(this);
        ll_myreport.setOnClickListener(this);
        ll_contact.setOnClickListener(this);
        ll_mystyle.setOnClickListener(this);
        ll_employ.setOnClickListener(this);
        ll_chose_company.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        // Refreshing on each resume keeps the header and counts current after the user returns
        // from any page opened from this tab, such as the account or message screens.
        super.onResume();
        //每次回到此页面时刷新一下item的数量
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_myinfo: //跳转账户页面
                // user_type picks the account page: "2" opens the company page, "1" the personal
                // page, "3" an employee H5 page, and any other value does nothing. The literal is
                // placed first in equals, so a null stored value does not throw.
                if ("2".equals(SPUtils.get("user_type"))) {
                    //企业用户
                    startActivity(new Intent(getContext(), CompyAccountInfoActivity.class));
                } else if ("1".equals(SPUtils.get("user_type"))) {
                    //个人用户
                    startActivity(new Intent(getContext(), PersonalAccountInfoActivity.class));
                } else if ("3".equals(SPUtils.get("user_type"))) {

                    // The H5 page receives the session in its query string: token, person id, base
                    // URL, park id, user name and park name are packed into JSRequestBean,
                    // serialized with Gson and appended as ?data=<json>.
                    String url = HttpUrl.BASE_URL + "app-web-h5/handzone-employee-h5/index.html";
                    String token = SPUtils.get("token");
                    String person_id = SPUtils.get("person_id");
                    String username = SPUtils.get("person_name");
                    String park_id = SPUtils.get("park_id");
                    String park_name = SPUtils.get("park_name");
                    JSRequestBean bean = new JSRequestBean();
                    bean.setRedirect(0);
                    bean.setUserInfo(new JSRequestBean.UserInfo(token, person_id, HttpUrl.BASE_URL, park_id, username, park_name));

                    Gson gson = new Gson();
                    String params = gson.toJson(bean);
                    String stringParams = "?data=" + params;
                    url = url + stringParams;
                    // 只记录页面地址，参数中带有token
                    LogUtils.LogE("tester2", "员工认证H5:" + url.substring(0, url.length() - stringParams.length()));
                    EmployeeCertifyH5Aty.startCommonH5(mContext, url, "员工信息", 2);


                }
                break;
            case R.id.ll_operate: //跳转运营管理页
                startActivity(new Intent(getActivity(), FoodOperateManActivity.class));
                break;
            case R.id.ll_seller: //跳转商家中心页面
                startActivity(new Intent(getActivity(), FoodCenterActivity.class));
                break;
            case R.id.settingImg:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;

            case R.id.ll_myaddress:
                startActivity(new Intent(getActivity(), AddressListActivity.class));
                break;

            case R.id.ll_about:
                new AllService(getActivity()).toNextPageByAppUrl("H5", "关于我们", HttpUrl.H5_ABOUT_US);
                break;

            case R.id.ll_myreport:
                startActivity(new Intent(getActivity(), MyReportActivity.class));
                break;

            case R.id.ll_contact:

                // Without CALL_PHONE the row shows a toast, requests the permission and returns.
                // This fragment has no permission-result handler, so the user must tap the row
                // again after granting it.
                if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    //没有权限
                    ToastUtil.showToast(mContext, "请打开拨号权限");
                    //进行权限的请求
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{android.Manifest.permission.CALL_PHONE},
                            CODE_TAKE_PHOTO);
                    return;
                }


                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number comes from hot_phone, which initData seeds with a default and
                // httpGetHotLine replaces with the server value. ACTION_DIAL only opens the dialer
                // with the number filled in and does not place the call.
                Uri data = Uri.parse("tel:" + SPUtils.get("hot_phone"));
                intent.setData(data);
                startActivity(intent);

                break;

            case R.id.ll_mystyle:
                startActivity(new Intent(getActivity(), MyStyleActivity.class));
                break;

            case R.id.ll_employ:
                // Follows the same rule as initView: type "1" opens the employee certification
                // page, an admin of type "3" opens staff management, and other users get no
                // action.
                if (SPUtils.get("user_type").equals("1")) {
                    new AllService(getActivity()).toNextPageByAppUrl("H5", "员工认证", HttpUrl.H5_EMPLOY_COMMIT);
                } else if (SPUtils.get("user_type").equals("3") && SPUtils.get("is_admin").equals("1")) {
                    new AllService(getActivity()).toNextPageByAppUrl("H5", "员工管理", HttpUrl.H5_EMPLOY_MANAGE);
                }

                break;
            case R.id.ll_chose_company:
                break;
            case R.id.ll_msg_count://消息
                startActivity(new Intent(getActivity(), MyScheduleActivity.class));
                break;
            case R.id.ll_my_repair://维修
                startActivity(new Intent(getActivity(), MyMsgActivity.class));
                break;


            case R.id.iv_head_icon:
                // Shows the photo source dialog; its choices come back through onShootClick and
                // onOpenPhotoAlbumClick below.
                mAddPhotoDialog.show();
                break;

            default:
                break;
        }

    }


    /**
     * Fetches payment parameters for fee_id in the current park and copies each one unchanged into
     * a PayReq for the SDK. Only result code 0 is accepted; any other code shows a
     * missing-parameters toast, and a request failure toasts the message instead.
     */
    public void toWeiXinPay(String fee_id) {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        Call<Result<WeiXinPayResp.DataBean>> call = service.getWeiXinPayInfo(fee_id, SPUtils.get("park_id"));
        call.enqueue(new MyCallback<Result<WeiXinPayResp.DataBean>>(getActivity()) {
            @Override
            protected void onSuccess(Result<WeiXinPayResp.DataBean> result) {
                if (result.getCode() == 0) {
                    PayReq request = new PayReq();
                    request.appId = result.getData().getAppid();
                    request.partnerId = result.getData().getPartnerid();
                    request.prepayId = result.getData().getPrepayid();
                    request.nonceStr = result.getData().getNoncestr();
                    request.timeStamp = result.getData().getTimestamp();
                    request.packageValue = result.getData().getPackageX();
                    request.sign = result.getData().getSign();
                    api.sendReq(request);
                } else {
                    Toast.makeText(mContext, "缺少支付参数", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            protected void onFail(String message, int code) {
                ToastUtil.showToast(mContext, "" + message);

            }
        });


    }

    @Override
    public void onRefresh() {
        httpUserInfo();
        httpGetMineCount();
    }


    /**
     * 热线电话号码
     */
    private void httpGetHotLine() {
        // The server's hotline value replaces the seeded default. On failure the same default is
        // written again, so a failed request leaves the dial number unchanged.
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        Call<Result<HotLineResp>> call = service.getHotLine();
        call.enqueue(new MyCallback<Result<HotLineResp>>(mContext) {
            @Override
            protected void onSuccess(Result<HotLineResp> result) {
                //热线电话存入SP
                SPUtils.save("hot_phone", result.getData().getSysValue());
            }

            @Override
            protected void onFail(String message, int code) {
                //默认热线电话号码
                SPUtils.save("hot_phone", "010-00000000");
            }
        });
    }

    /**
     * 获取用户个人信息网络请求方法，联系人与登录手机号码等
     */
    private void httpUserInfo() {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        Call<Result<SessionInfoResp>> call = service.getSessionInfo(new SessionInfoReq());
        call.enqueue(new MyCallback<Result<SessionInfoResp>>(getActivity()) {
            @Override
            protected void onSuccess(Result<SessionInfoResp> result) {
                srl.setRefreshing(false);
                // A null result clears merchant_id and leaves the header as it was.
                if (result == null) {
                    SPUtils.save("merchant_id", null);
                    return;
                }

                // domain_id, the header views and merchant_id are all filled from the same
                // response, so pages read later see the values from the latest session.
                SPUtils.save("domain_id", result.getData().getDomainId());
                onHttpUserInfoSuccess(result.getData());
                SPUtils.save("merchant_id", result.getData().getMid());

            }


            @Override
            protected void onFail(String message, int code) {
                srl.setRefreshing(false);
                ToastUtils.show(getContext(), message);
                // On failure merchant_id is cleared the same way as for a null result, and the
                // error message is shown.
                SPUtils.save("merchant_id", null);
            }
        });
    }

    /**
     * Picks the display name by falling back from nick name to person name to login name and takes
     * the first non-empty one. For example, an empty nick name and person name "p1" shows "p1".
     * The login name is used even if it is empty too.
     */
    private void onHttpUserInfoSuccess(SessionInfoResp resp) {
        String showname = null;
        if (!TextUtils.isEmpty(resp.getNickName())) {
            showname = resp.getNickName();
            tvAccount.setText(showname);
        } else if (!TextUtils.isEmpty(resp.getPersonName())) {
            showname = resp.getPersonName();
            tvAccount.setText(showname);
        } else {
            showname = resp.getLoginName();
            tvAccount.setText(showname);
        }
        // The avatar is loaded only when the URL is non-empty, so an empty value keeps whatever
        // ivHead already shows; user_icon is stored either way.
        if (!TextUtils.isEmpty(resp.getUserIcon())) {
            Glide.with(mContext).load(resp.getUserIcon()).into(ivHead);
        }
        SPUtils.save("user_icon", resp.getUserIcon());
        // Type "1" hides the company and stores an empty name. Types "2" and "3" show the company
        // and the company-choice row and store the name, with null turned into "" (type "2" also
        // turns an empty name into ""). Other types leave these views as they were, and a null
        // type would throw in this string switch.
        switch (resp.getUserType()) {
            case "1": //个人用户
                tvCompanyName.setVisibility(View.GONE);
                SPUtils.save("company_name", "");
                break;
            case "2": //企业用户
                tvCompanyName.setText(TextUtils.isEmpty(resp.getCompanyName()) ? "" : resp.getCompanyName());
                ll_chose_company.setVisibility(View.VISIBLE);
                tvCompanyName.setVisibility(View.VISIBLE);
                SPUtils.save("company_name", TextUtils.isEmpty(resp.getCompanyName()) ? "" : resp.getCompanyName());
                break;
            case "3": //员工用户
                ll_chose_company.setVisibility(View.VISIBLE);
                tvCompanyName.setVisibility(View.VISIBLE);
                tvCompanyName.setText(resp.getCompanyName() == null ? "" : resp.getCompanyName());
                SPUtils.save("company_name", resp.getCompanyName() == null ? "" : resp.getCompanyName());
                break;

        }
    }

    @Override
    public void onShootClick() {
        takePhoto();
    }

    /**
     * The album needs storage permission. When it is missing, this only requests it, with
     * CODE_TAKE_PHOTO as the request code, and the user has to choose the album again after
     * granting.
     */
    @Override
    public void onOpenPhotoAlbumClick() {
        //打开相册
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    CODE_TAKE_PHOTO);
        } else {
            startActivityForResult(getPhotoPickIntent(), CODE_OPEN_PHOTO_ALBUM);
        }
    }

    @Override
    public void onOpenPhotoAlbumClick(String businessType) {
    }

    @Override
    public void onShootClick(String businessType) {
    }


    //获取并上传图片
    private void httpUploadImg() {
        // Turns the URI saved by updatePhoto into a file path and uploads it; the loading dialog
        // stays up until onUploadImgSuccess or onUploadImgFail dismisses it.
        mLoadingDialog.show();
        String filePath = AppUtils.getRealFilePath(getActivity(), mPicItem.getPicUri());
        mUploader.uploadImg2(getActivity(), filePath);
    }


    //文件上传成功，地址为fileUrl
    @Override
    public void onUploadImgSuccess(String fileUrl) {
        // Keeps the returned URL and calls onRefresh, so the header is reloaded from the session
        // request.
        mPhotosUrlStr = fileUrl;
        mLoadingDialog.dismiss();
        onRefresh();
    }

    @Override
    public void onUploadImgFail(String message, int code) {
        mLoadingDialog.dismiss();
        ToastUtils.show(mContext, message);
    }

    /**
     * Starts the camera with a time-stamped file as its output. If no camera app exists, an
     * ActivityNotFoundException leads to a toast. A SecurityException leads to a CAMERA permission
     * request, after which the user must choose shoot again.
     */
    private void takePhoto() {

        try {
            Constants.PHOTO_DIR.mkdirs();
            // new File only builds the path and does not create the file, so the file exists
            // afterwards only if the camera writes to it.
            mCurrentPhotoFile = new File(Constants.PHOTO_DIR, getPhotoFileName());
            startActivityForResult(getTakePickIntent(mCurrentPhotoFile), CODE_TAKE_PHOTO);
            LogUtils.LogE("tester2", "准备拍照");
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(mContext, R.string.photo_picker_error);
        } catch (SecurityException e) {
            ToastUtils.show(mContext, R.string.photo_picker_permission);
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{android.Manifest.permission.CAMERA},
                    CODE_TAKE_PHOTO);
        }
    }

    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The file name is built from the current time to the second, e.g. "OVU_2020-01-02
        // 03-04-05.jpg"; two shots in the same second get the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'OVU'_yyyy-MM-dd HH-mm-ss");
        return dateFormat.format(date) + ".jpg";
    }

    public Intent getTakePickIntent(File f) {
        // EXTRA_OUTPUT makes the camera write the full image into f instead of returning a
        // thumbnail in the result intent, which is why onActivityResult checks the file and
        // ignores data for this request.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, AppUtils.file2Uri(mContext, f));
        return intent;
    }

    //获取打开图库的intent
    public static Intent getPhotoPickIntent() {
        // ACTION_PICK on external images returns the chosen image as a content URI in the result
        // intent's getData().
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        return intent;
    }

    private void updatePhoto(Uri uri) {
        // Records the URI for the upload, shows a local preview scaled to 60 dp on each side so
        // the avatar changes at once, and then starts the upload.
        mPicItem.setPicUri(uri);
        Bitmap bitmap = ImageUtils.getScaledBitmap(mContext, uri, AppUtils.dp2px(mContext, 60), AppUtils.dp2px(mContext, 60));
        ivHead.setImageBitmap(bitmap);
        httpUploadImg();
    }

    /**
     * 保存个人信息
     */
    private void httpSavePersonal() {
        // Sends the customer id, the user type and mPhotosUrlStr, which holds a URL only after
        // onUploadImgSuccess. Success shows a toast and finishes the host activity; failure shows
        // the server message.
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        SavePersonalReq data = new SavePersonalReq();
        data.setId(SPUtils.get("customer_user_id"));
        data.setUserIcon(mPhotosUrlStr);
        data.setUserType(SPUtils.get("user_type"));
        Call<Result<SavePersonalResp>> call = service.savePersonalInfo(data);
        call.enqueue(new MyCallback<Result<SavePersonalResp>>(getActivity()) {
            @Override
            protected void onSuccess(Result<SavePersonalResp> result) {
                mLoadingDialog.dismiss();
                ToastUtils.show(mContext, "保存成功");
                getActivity().finish();
            }

            @Override
            protected void onFail(String message, int code) {
                mLoadingDialog.dismiss();
                ToastUtils.show(mContext, message);
            }
        });
    }

    /**
     * 获取我的页面item(维修，积分等)数量
     */
    private void httpGetMineCount() {
        // A single request returns both the message count and the points count for the current
        // user and park.
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        MineCountReq data = new MineCountReq();
        data.setCustomerUserId(SPUtils.get("customer_user_id"));
        data.setParkId(SPUtils.get("park_id"));
        //使用同一接口获取积分与维修数量
        Call<Result<MineCountResp>> call = service.getMineCount(data);
        call.enqueue(new MyCallback<Result<MineCountResp>>(getActivity()) {
            @Override
            protected void onSuccess(Result<MineCountResp> result) {
                srl.setRefreshing(false);
                // A null result or null data only stops the spinner and leaves the old counts on
                // screen.
                if (result == null || result.getData() == null) {
                    return;
                }

                MineCountResp resp = result.getData();
                // The red dot is hidden only when the text is exactly "0", so an empty or missing
                // count still shows it.
                tvRepairNum.setText(resp.getCountCustomerMessage());

                //消息为0将不展示消息红点
                if (!tvRepairNum.getText().toString().equals("0")) {
                    tvRepairNum.setVisibility(View.VISIBLE);
                } else {
                    tvRepairNum.setVisibility(View.GONE);
                }

                tvMyPoint.setText(resp.getCountIntegral());
                // An empty count gives 0. A non-numeric count makes Integer.valueOf throw
                // NumberFormatException inside this callback.
                int badgeCount = TextUtils.isEmpty(resp.getCountCustomerMessage()) ? 0 : Integer.valueOf(resp.getCountCustomerMessage());

                // An empty count leaves the launcher badge unchanged.
                if (TextUtils.isEmpty(resp.getCountCustomerMessage())) {

                } else {
                    // MIUI通过反射设置角标数量
                    if (RomUtil.isMiui()) {
                        // On that ROM the count is set by reflection: a Notification is built, its
                        // declared extraNotification field is read, and
                        // setMessageCount(badgeCount) is invoked on it. Any reflection failure is
                        // caught and only printed, and the notification is not posted here.
                        try {
                            NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                            Notification notification = new Notification.Builder(mContext)
                                    .setContentTitle("title")
                                    .setContentText("text")
                                    .setSmallIcon(R.mipmap.app_logo)
                                    .build();

                            Field field = notification.getClass().getDeclaredField("extraNotification");
                            Object extraNotification = field.get(notification);
                            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                            method.invoke(extraNotification, badgeCount);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {

                        // Other launchers get the count through ShortcutBadger; for example, "5"
                        // sets a badge of 5.
                        ShortcutBadger.applyCount(mContext, Integer.parseInt(resp.getCountCustomerMessage())); //just count
                    }
                }
            }

            @Override
            protected void onFail(String message, int code) {
                srl.setRefreshing(false);
                ToastUtils.show(getContext(), message);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. For the album, a cancelled pick returns null data and is
        // ignored. For the camera, the existence of mCurrentPhotoFile decides, and when the file
        // is missing the dialog is left open.
        switch (requestCode) {
            //打开相册返回
            case CODE_OPEN_PHOTO_ALBUM:
                mAddPhotoDialog.dismiss();
                if (data != null) {
                    Uri photoUri = data.getData();
                    updatePhoto(photoUri);
                }
                break;
            case CODE_TAKE_PHOTO:
                LogUtils.LogE("tester2", "已拍照");
                if (mCurrentPhotoFile == null || !mCurrentPhotoFile.exists()) {
                    return;
                }
                mAddPhotoDialog.dismiss();
                // A file Uri is rebuilt from the stored path, so updatePhoto handles camera and
                // album images through the same URI-based path.
                Uri selectedImage = Uri.fromFile(new File(mCurrentPhotoFile.toString()));
                LogUtils.LogE("tester2", "已拍照，" + selectedImage.getPath());
                updatePhoto(selectedImage);
                break;
        }
    }

    /**
     * The method takes Object, so every event delivered to it arrives here; only a BaseEvent whose
     * id is EVENT_REFRESH_staffacount_activity triggers a refresh, and anything else is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object displayInfoBean) {
        if (displayInfoBean instanceof BaseEvent) {
            String id = ((BaseEvent) displayInfoBean).id;
            if ("EVENT_REFRESH_staffacount_activity".equals(id)) {
                //更新信息
                onRefresh();
            }
        }

    }
}
