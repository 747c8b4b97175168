/*
 * Edits one shop's details: on start it loads the shop record and the list of business types from
 * the server, fills the form, and on save sends the edited fields back and closes the screen.
 * Every image slot opens AddPhotoDialog with a type code ("0" logo, "1" and "2" single license
 * images, "3" the picture grid). That code is kept in typeStr across the camera or gallery round
 * trip and is then routed through updatePhoto. Single-slot images upload at once. Grid pictures
 * upload as one batch when saving, and a successful batch upload with upTypeStr "3" is what
 * triggers httpSaveShop. The three single PicItems, mPicList2, typeStr and upTypeStr are the state
 * shared by these callbacks.
 */
package com.zd.zjsj.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.elvivia.lib_comgrids.utils.AppUtils;
import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.elvivia.lib_comview.utils.LogUtils;
import com.elvivia.lib_comview.utils.ToastUtil;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.ActivityRangeAdapter;
import com.zd.zjsj.adapter.AddPicAdapter;
import com.zd.zjsj.bean.BusinessListResp;
import com.zd.zjsj.bean.OneLevelItem;
import com.zd.zjsj.bean.PicItem;
import com.zd.zjsj.bean.SaveSellerInfoReq;
import com.zd.zjsj.bean.SellerInfoReq;
import com.zd.zjsj.bean.SellerInfoResp;
import com.zd.zjsj.bean.SubmitResetShopDataReq;
import com.zd.zjsj.dialog.ActivityRangeDialog;
import com.zd.zjsj.dialog.AddPhotoDialog;
import com.zd.zjsj.dialog.LoadingDialog;
import com.zd.zjsj.dialog.OneLevelSelectDialog;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.Constants;
import com.zd.zjsj.utils.DatePickerUtils;
import com.zd.zjsj.utils.DateUtils;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.utils.ViewUtils;
import com.zd.zjsj.view.Uploader;
import com.zd.zjsj.view.UrlImageGetter;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FoodSellerInfoActivity extends BaseActivity implements View.OnClickListener, AddPhotoDialog.OnActionListener, Uploader.OnUploadImgListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AddPicAdapter.OnCloseClickListener{
    private EditText tv_shopName,tv_contactName,tv_telephone;
    private TextView tv_shopStatus,tv_startTime,tv_endTime,tv_introduce;
    private ImageView iv_logo,iv_pic,iv_pic1;
    private LinearLayout ll_logo,ll_replace,ll_replace1,ll_add_pic,ll_add_pic1,ll_bf,ll_lc,ll_dn;
    private LinearLayout ll_breakfast,ll_lunch,ll_supper;
    private TextView tv_openTime,tv_offTime,tv_openTime2,tv_offTime2,tv_openTime3,tv_offTime3;
    private ActivityRangeDialog activityRangeDialog;
    /**
     * Read from the launching intent in initData and sent with both the detail request and the
     * save request.
     */
    private String shopId=null;
    private CheckBox check_breakfast,check_lunch,check_dinner;
    private UrlImageGetter imgGetter;
    /**
     * Meal flags written only by the checkbox listeners: "0" when the box is checked and "1" when
     * unchecked. They stay null until a listener fires, so a meal box that is never changed sends
     * null in the save request.
     */
    private String bf,lc,dn;

    /**
     * Logo slot (type "0"). netUrl comes either from the loaded shop record or from a finished
     * upload, and it is sent on save only when non-empty.
     */
    private PicItem mPicItem=new PicItem();

    /**
     * Single image slots for types "1" and "2", previewed in iv_pic and iv_pic1 and filled the
     * same way as the logo.
     */
    private PicItem mPicItem1=new PicItem();
    private PicItem mPicItem2=new PicItem();
    private AddPicAdapter mAdapter;
    private GridView gvAddPic;
    /**
     * Grid pictures backing mAdapter. When an add-button entry exists it is the last one, and the
     * list never grows past NUM_MAX through picking.
     */
    List<PicItem> mPicList2=new ArrayList<>();
    /**
     * Column count passed to ViewUtils.setGridViewHeight whenever the grid's contents change.
     */
    static final int NUM_COLUMNS = 1;
    /**
     * Cap on grid entries, counting the add button. For example, two pictures plus the add button
     * make 3; once a third picture is added, no add button follows.
     */
    static final int NUM_MAX = 3;
    private AddPhotoDialog mAddPhotoDialog;
    private LoadingDialog mLoadingDialog;
    /**
     * Target file for the camera. Set in onShootClick and checked for existence in
     * onActivityResult before it is used.
     */
    private File mCurrentPhotoFile;
    /**
     * Request codes that onActivityResult uses to tell a gallery result from a camera result.
     */
    static final int CODE_OPEN_PHOTO_ALBUM = 1;
    static final int CODE_TAKE_PHOTO = 2;
    /**
     * One uploader serves every slot, so results reach onUploadImgSuccess or onUploadImgFail with
     * no slot attached; upTypeStr says which slot was uploading.
     */
    Uploader mUploader = new Uploader();
    /**
     * Type code of the dialog that started the current pick. It is stored before
     * startActivityForResult, because the result callback has no other way to know which slot to
     * fill.
     */
    private String typeStr="";
    /**
     * Slot of the upload in flight: "0" to "2" for single images, "3" for the grid batch, which
     * also starts the save once it succeeds.
     */
    private String upTypeStr="";
    /**
     * Supplies the layout for this screen. On API levels above 9 it first installs a thread policy
     * that permits all operations.
     */
    @Override
    protected int getContentView() {
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        return R.layout.activity_food_seller_info;
    }

    /**
     * Binds every view, then wires the grid, listeners and dialogs.
     */
    @Override
    protected void initView() {
        iv_pic=(ImageView)findViewById(R.id.iv_pic);
        iv_pic1=(ImageView)findViewById(R.id.iv_pic1);
        iv_logo=(ImageView)findViewById(R.id.iv_logo);
        tv_shopName=(EditText)findViewById(R.id.tv_shopName);
        tv_contactName=(EditText)findViewById(R.id.tv_contactName);
        tv_telephone=(EditText)findViewById(R.id.tv_telephone);
        tv_shopStatus=(TextView)findViewById(R.id.tv_shopStatus);
        // Giving the tag a non-null start value lets httpSaveShop call getTag().toString() before
        // any business type has been loaded or chosen.
        tv_shopStatus.setTag("");
        tv_startTime=(TextView)findViewById(R.id.tv_startTime);
        tv_endTime=(TextView)findViewById(R.id.tv_endTime);
        tv_introduce=(TextView)findViewById(R.id.tv_introduce);
        tv_openTime=(TextView)findViewById(R.id.tv_openTime);
        tv_offTime=(TextView)findViewById(R.id.tv_offTime);
        tv_openTime2=(TextView)findViewById(R.id.tv_openTime2);
        tv_offTime2=(TextView)findViewById(R.id.tv_offTime2);
        tv_openTime3=(TextView)findViewById(R.id.tv_openTime3);
        tv_offTime3=(TextView)findViewById(R.id.tv_offTime3);

        ll_breakfast=(LinearLayout)findViewById(R.id.ll_breakfast);
        ll_lunch=(LinearLayout)findViewById(R.id.ll_lunch);
        ll_supper=(LinearLayout)findViewById(R.id.ll_supper);
        ll_replace=(LinearLayout)findViewById(R.id.ll_replace);
        ll_replace1=(LinearLayout)findViewById(R.id.ll_replace1);
        ll_add_pic=(LinearLayout)findViewById(R.id.ll_add_pic);
        ll_add_pic1=(LinearLayout)findViewById(R.id.ll_add_pic1);
        ll_logo=(LinearLayout)findViewById(R.id.ll_logo);
        gvAddPic=(GridView)findViewById(R.id.gv_add_pic);
        check_breakfast=(CheckBox)findViewById(R.id.check_breakfast);
        check_lunch=(CheckBox)findViewById(R.id.check_lunch);
        check_dinner=(CheckBox)findViewById(R.id.check_dinner);
        ll_bf=(LinearLayout)findViewById(R.id.ll_bf);
        ll_lc=(LinearLayout)findViewById(R.id.ll_lc);
        ll_dn=(LinearLayout)findViewById(R.id.ll_dn);

        // Order matters: initLinterer sets the close listener on mAdapter, which initGridView
        // creates, so the grid must be set up first.
        initGridView();
        initLinterer();
        initLoadingDialog();
        initSeletDialog();
    }
    /**
     * Starts the grid with a single add-button entry, which is shown until the shop detail
     * response replaces the list.
     */
    void initGridView(){
        PicItem picItem = new PicItem();
        picItem.setAddBtn(true);
        mPicList2.add(picItem);
        mAdapter = new AddPicAdapter(mContext, mPicList2);
        gvAddPic.setAdapter(mAdapter);
    }
    /**
     * Attaches all view listeners. It is called again after every adapter rebuild because each new
     * AddPicAdapter needs the close listener; setting the other listeners again simply replaces
     * them.
     */
    private void initLinterer(){
        tvRight.setOnClickListener(this);
        ll_logo.setOnClickListener(this);
        mUploader.setOnUploadListener(this);
        ll_add_pic.setOnClickListener(this);
        ll_add_pic1.setOnClickListener(this);
        gvAddPic.setOnItemClickListener(this);
        gvAddPic.setOnItemLongClickListener(this);
        mAdapter.setOnCloseClickListener(this);

        tv_shopStatus.setOnClickListener(this);
        tv_startTime.setOnClickListener(this);
        tv_endTime.setOnClickListener(this);
        tv_openTime.setOnClickListener(this);
        tv_offTime.setOnClickListener(this);
        tv_openTime2.setOnClickListener(this);
        tv_offTime2.setOnClickListener(this);
        tv_openTime3.setOnClickListener(this);
        tv_offTime3.setOnClickListener(this);
        // Toggles the breakfast time row and its flag. setChecked(true) in the detail callback
        // reaches this listener only when the box actually changes state.
        check_breakfast.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    ll_bf.setVisibility(View.VISIBLE);
                    bf="0";
                }
                else{
                    ll_bf.setVisibility(View.GONE);
                    bf="1";
                }
            }
        });
        check_lunch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    ll_lc.setVisibility(View.VISIBLE);
                    lc="0";
                }
                else{
                    ll_lc.setVisibility(View.GONE);
                    lc="1";
                }
            }
        });
        check_dinner.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    ll_dn.setVisibility(View.VISIBLE);
                    dn="0";
                }
                else{
                    ll_dn.setVisibility(View.GONE);
                    dn="1";
                }
            }
        });
    }

    /**
     * Back press can cancel the dialog but touches outside cannot. Its text is replaced before
     * each show, since it serves both uploading and saving.
     */
    private void initLoadingDialog() {
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setText("正在发布，请稍等");
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }
    /**
     * The chosen item's text is shown in tv_shopStatus, while its id goes into the tag; the tag is
     * what httpSaveShop sends as the business type id.
     */
    private void initSeletDialog() {
        activityRangeDialog = new ActivityRangeDialog(this);
        activityRangeDialog.setOnItemSelectListener(new OneLevelSelectDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(OneLevelItem item) {
                tv_shopStatus.setText(item.getText());
                tv_shopStatus.setTag(item.getId());
            }
        });
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("店铺详情");
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
    }

    /**
     * shopId must be read before httpGetShopDetail, which sends it. imgGetter must exist before
     * the introduction HTML is rendered. The two requests run independently, in no set order.
     */
    @Override
    protected void initData() {
        shopId= getIntent().getStringExtra("shopId");
        imgGetter=new UrlImageGetter(mContext,tv_introduce);
        httpGetShopDetail();
        httpGetBusinessList();
    }
    /**
     * Fills the form from the stored shop. Stored image URLs are copied into the PicItems, so an
     * untouched image is sent back unchanged on save.
     */
    private void httpGetShopDetail(){
        RequestService service= RetrofitFactory.getInstance(mContext).create(RequestService.class);
        SellerInfoReq sellerInfoReq=new SellerInfoReq();
        sellerInfoReq.setShopId(shopId);
        service.getShopDetail(sellerInfoReq).enqueue(new MyCallback<Result<SellerInfoResp.DataBean>>(mContext) {
            @Override
            protected void onSuccess(Result<SellerInfoResp.DataBean> response) {
                if((response!=null)&&(response.getData()!=null)){
                    // A stored logo is displayed and its URL kept; without one the logo view is
                    // hidden.
                    if(!TextUtils.isEmpty(response.getData().getShopLogo())){
                        ImageUtils.displayImage(response.getData().getShopLogo(), R.mipmap.app_logo, iv_logo);
                        mPicItem.setNetUrl(response.getData().getShopLogo());
                    }else{
                        iv_logo.setVisibility(View.GONE);
                    }
                    tv_shopName.setText(response.getData().getShopName());
                    tv_contactName.setText(response.getData().getShopContact());
                    tv_telephone.setText(response.getData().getShopContactPhone());
                    tv_shopStatus.setText(response.getData().getBusinessFromName());
                    // String concatenation turns the id into the String tag that httpSaveShop
                    // sends back.
                    tv_shopStatus.setTag(response.getData().getBusinessFromId()+"");
                    tv_startTime.setText(response.getData().getGoWorkTime());
                    tv_endTime.setText(response.getData().getFromWorkTime());
                    // The introduction is rendered only on API 24 and above; on lower versions the
                    // view keeps its layout text. Rendering errors are printed and ignored.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            if(!TextUtils.isEmpty(response.getData().getShopIntroduce())){
                                tv_introduce.setText(Html.fromHtml(response.getData().getShopIntroduce(), imgGetter, null));
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // Only the value "0" checks a meal box. Any other value leaves the box as it
                    // was.
                    if(!TextUtils.isEmpty(response.getData().getDisableBreakfast())&&(TextUtils.equals(response.getData().getDisableBreakfast(),"0"))){
                        check_breakfast.setChecked(true);
                    }
                    if(!TextUtils.isEmpty(response.getData().getBreakfastStartTime())){
                        tv_openTime.setText(response.getData().getBreakfastStartTime());
                    }
                    if(!TextUtils.isEmpty(response.getData().getBreakfastEndTime())){
                        tv_offTime.setText(response.getData().getBreakfastEndTime());
                    }
                    if(!TextUtils.isEmpty(response.getData().getDisableLunch())&&(TextUtils.equals(response.getData().getDisableLunch(),"0"))){
                        check_lunch.setChecked(true);
                    }
                    if(!TextUtils.isEmpty(response.getData().getLunchStartTime())){
                        tv_openTime2.setText(response.getData().getLunchStartTime());
                    }
                    if(!TextUtils.isEmpty(response.getData().getLunchEndTime())){
                        tv_offTime2.setText(response.getData().getLunchEndTime());
                    }
                    if(!TextUtils.isEmpty(response.getData().getDisableDinner())&&(TextUtils.equals(response.getData().getDisableDinner(),"0"))){
                        check_dinner.setChecked(true);
                    }
                    if(!TextUtils.isEmpty(response.getData().getDinnerStartTime())){
                        tv_openTime3.setText(response.getData().getDinnerStartTime());
                    }
                    if(!TextUtils.isEmpty(response.getData().getDinnerEndTime())){
                        tv_offTime3.setText(response.getData().getDinnerEndTime());
                    }
                    // A stored license hides its placeholder row and loads the image from its URL.
                    if(!TextUtils.isEmpty(response.getData().getBusinessLicense())){
                        ll_replace.setVisibility(View.INVISIBLE);
                        iv_pic.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(response.getData().getBusinessLicense()).into(iv_pic);
                        mPicItem1.setNetUrl(response.getData().getBusinessLicense());
                    }
                    if(!TextUtils.isEmpty(response.getData().getQualificationsLicense())){
                        ll_replace1.setVisibility(View.INVISIBLE);
                        iv_pic1.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(response.getData().getQualificationsLicense()).into(iv_pic1);
                        mPicItem2.setNetUrl(response.getData().getQualificationsLicense());
                    }
                    // Server pictures get typeTag "3" and a netUrl but no picUri. As a result,
                    // httpPostPic skips them, since it needs a picUri, while getShopPic keeps
                    // them, since it needs a netUrl. Two stored pictures give [pic, pic, add];
                    // three or more give no add button, and the list may exceed NUM_MAX.
                    if(response.getData().getData()!=null){
                        mPicList2.clear();
                        for(SellerInfoResp.DataBean.ShopImgListBean shopImgListBean:response.getData().getData()){
                            PicItem picItem = new PicItem();
                            picItem.setNetUrl(shopImgListBean.getImgUrl());
                            picItem.setAddBtn(false);
                            picItem.setTypeTag("3");
                            mPicList2.add(picItem);
                        }
                        if (mPicList2.size() < NUM_MAX) {
                            PicItem picItem = new PicItem();
                            picItem.setAddBtn(true);
                            mPicList2.add(picItem);
                        }
                        LogUtils.LogE("devtag", "健康证初始化数据：" + JSON.toJSONString(mPicList2));
                        ViewUtils.setGridViewHeight(gvAddPic, NUM_COLUMNS);
                        // A fresh adapter over the rebuilt list, followed by initLinterer so that
                        // the new adapter gets the close listener.
                        mAdapter = new AddPicAdapter(mContext, mPicList2);
                        gvAddPic.setAdapter(mAdapter);
                        initLinterer();
                    }
                }
            }

            @Override
            protected void onFail(String msg, int code) {
                Log.e("onFail","msg: "+msg);
                ToastUtils.show(mContext,"店铺详情失败");
            }
        });
    }
    /**
     * Loads the business types for the stored park id and hands the same list to both the dialog's
     * adapter and its data. Items start unchecked. A failure is ignored, so the dialog keeps what
     * it had.
     */
    private void httpGetBusinessList(){
        RequestService service= RetrofitFactory.getInstance(mContext).create(RequestService.class);
        SubmitResetShopDataReq req=new SubmitResetShopDataReq();
        req.setParkId(SPUtils.get("park_id"));
        service.getBusinessList(req).enqueue(new MyCallback<Result<List<BusinessListResp>>>(mContext) {
            @Override
            protected void onSuccess(Result<List<BusinessListResp>> response) {
                if(response!=null&&response.getData()!=null){
                    ArrayList<OneLevelItem> oneLevelItems=new ArrayList<>();
                    List<BusinessListResp> list=response.getData();
                    for(int i=0;i<list.size();i++){
                        OneLevelItem oneLevelItem=new OneLevelItem();
                        oneLevelItem.setText(list.get(i).getBusinessFromName());
                        oneLevelItem.setId(list.get(i).getBusinessFromId());
                        oneLevelItem.setChecked(false);
                        oneLevelItems.add(oneLevelItem);
                    }
                    activityRangeDialog.setAdapter(new ActivityRangeAdapter(mContext, oneLevelItems));
                    activityRangeDialog.setDataList(oneLevelItems);
                }
            }

            @Override
            protected void onFail(String msg, int code) {

            }
        });
    }

    /**
     * Builds the save request from the current form. It runs either straight from httpPostPic when
     * no grid picture needs uploading, or from onUploadImgSuccess after a batch upload. Both
     * results dismiss the loading dialog, and only success closes the screen.
     */
    private void httpSaveShop(){
        RequestService service= RetrofitFactory.getInstance(mContext).create(RequestService.class);
        SaveSellerInfoReq req=new SaveSellerInfoReq();
        req.setShopName(tv_shopName.getText().toString().trim());
        req.setShopContact(tv_contactName.getText().toString().trim());
        req.setShopContactPhone(tv_telephone.getText().toString().trim());
        req.setBusinessFromName(tv_shopStatus.getText().toString().trim());
        // Never null here, thanks to the tag set in initView.
        req.setBusinessFromId(tv_shopStatus.getTag().toString());
        req.setWorkTime(tv_startTime.getText().toString().trim());
        req.setFromWorkTime(tv_endTime.getText().toString().trim());
        req.setBreakfastStartTime(tv_openTime.getText().toString().trim());
        req.setBreakfastEndTime(tv_offTime.getText().toString().trim());
        req.setLunchStartTime(tv_openTime2.getText().toString().trim());
        req.setLunchEndTime(tv_offTime2.getText().toString().trim());
        req.setDinnerStartTime(tv_openTime3.getText().toString().trim());
        req.setDinnerEndTime(tv_offTime3.getText().toString().trim());
        req.setShopId(shopId);
        req.setDisableBreakfast(bf);
        req.setDisableLunch(lc);
        req.setDisableDinner(dn);
        // Image fields are set only when a URL exists, so a slot with no image leaves its field
        // unset in the request.
        if(!TextUtils.isEmpty(mPicItem.getNetUrl())){
            req.setShopLogo(mPicItem.getNetUrl());
        }
        if(!TextUtils.isEmpty(mPicItem1.getNetUrl())){
            req.setBusinessLicense(mPicItem1.getNetUrl());
        }
        if(!TextUtils.isEmpty(mPicItem2.getNetUrl())){
            req.setQualificationsLicense(mPicItem2.getNetUrl());
        }
        if(getShopPic().size()>0){
            req.setShopImgList(getShopPic());
        }
        service.saveShopDetail(req).enqueue(new MyCallback<Result>(mContext) {
            @Override
            protected void onSuccess(Result response) {
                mLoadingDialog.dismiss();
                ToastUtil.showToast(mContext,"保存成功");
                finish();
            }

            @Override
            protected void onFail(String msg, int code) {
                mLoadingDialog.dismiss();
                ToastUtil.showToast(mContext,"保存失败");
            }
        });
    }
    /**
     * Maps every grid entry that has a URL to a request item of type "1". Entries without one,
     * such as a new picture whose upload has not filled in a URL, are left out.
     */
    private List<SaveSellerInfoReq.ShopImgList> getShopPic(){
        List<SaveSellerInfoReq.ShopImgList> list=new ArrayList<>();
        for(PicItem item:mPicList2){
            if(!TextUtils.isEmpty(item.getNetUrl())){
                SaveSellerInfoReq.ShopImgList shopImgList=new SaveSellerInfoReq.ShopImgList();
                shopImgList.setImgUrl(item.getNetUrl());
                shopImgList.setImgType("1");
                list.add(shopImgList);
            }
        }
        return list;
    }
    /**
     * Save goes through validation and then httpPostPic rather than straight to httpSaveShop, so
     * that new grid pictures are uploaded first. Each image row opens a fresh photo dialog
     * carrying its type code.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_right://保存
                if(validateForm()){
                    httpPostPic();
                }
                break;
            case R.id.ll_logo://商铺Logo
                mAddPhotoDialog = new AddPhotoDialog(mContext,"0");
                mAddPhotoDialog.setOnActionListener(this);
                mAddPhotoDialog.show();
                break;
            case R.id.ll_add_pic://营业执照
                mAddPhotoDialog = new AddPhotoDialog(mContext,"1");
                mAddPhotoDialog.setOnActionListener(this);
                mAddPhotoDialog.show();
                break;
            case R.id.ll_add_pic1://食品经营许可证
                mAddPhotoDialog = new AddPhotoDialog(mContext,"2");
                mAddPhotoDialog.setOnActionListener(this);
                mAddPhotoDialog.show();
                break;
            case R.id.tv_shopStatus://经营业态
                activityRangeDialog.show();
                break;
            // Each time field opens an hour-minute picker and writes the formatted result into its
            // own view. No check orders start against end times.
            case R.id.tv_startTime://商铺开门时间
                DatePickerUtils.showHourMin(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String strs= DateUtils.toHourMin(date);
                        tv_startTime.setText(strs);
                    }
                });
                break;
            case R.id.tv_endTime://商铺关门时间
                DatePickerUtils.showHourMin(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String strs= DateUtils.toHourMin(date);
                        tv_endTime.setText(strs);
                    }
                });
                break;
            case R.id.tv_openTime://商铺早餐开放时间
                DatePickerUtils.showHourMin(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String strs= DateUtils.toHourMin(date);
                        tv_openTime.setText(strs);
                    }
                });
                break;
            case R.id.tv_offTime://商铺早餐结束时间
                DatePickerUtils.showHourMin(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String strs= DateUtils.toHourMin(date);
                        tv_offTime.setText(strs);
                    }
                });
                break;
            case R.id.tv_openTime2://商铺午餐开放时间
                DatePickerUtils.showHourMin(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String strs= DateUtils.toHourMin(date);
                        tv_openTime2.setText(strs);
                    }
                });
                break;
            case R.id.tv_offTime2://商铺午餐结束时间
                DatePickerUtils.showHourMin(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String strs= DateUtils.toHourMin(date);
                        tv_offTime2.setText(strs);
                    }
                });
                break;
            case R.id.tv_openTime3://商铺晚餐开放时间
                DatePickerUtils.showHourMin(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String strs= DateUtils.toHourMin(date);
                        tv_openTime3.setText(strs);
                    }
                });
                break;
            case R.id.tv_offTime3://商铺晚餐结束时间
                DatePickerUtils.showHourMin(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String strs= DateUtils.toHourMin(date);
                        tv_offTime3.setText(strs);
                    }
                });
                break;
        }
    }
    /**
     * Checks the fields in order and stops at the first empty one with a toast. Times and images
     * are not validated.
     */
    private boolean validateForm(){
        if(TextUtils.isEmpty(tv_shopName.getText().toString().trim())){
            ToastUtils.show(mContext,"请输入商户名称");
            return false;
        }else if(TextUtils.isEmpty(tv_contactName.getText().toString().trim())){
            ToastUtils.show(mContext,"请输入联系人");
            return false;
        }else if(TextUtils.isEmpty(tv_telephone.getText().toString().trim())){
            ToastUtils.show(mContext,"请输入联系方式");
            return false;
        }else if(TextUtils.isEmpty(tv_shopStatus.getText().toString().trim())){
            ToastUtils.show(mContext,"请输入经营业态");
            return false;
        }
        return true;
    }

    /**
     * Collects local file paths for grid entries that have both a typeTag and a picUri, meaning
     * pictures picked on this device. An entry keeps its picUri after uploading, so it is uploaded
     * again on every save. With nothing to upload, the save runs directly.
     */
    private void httpPostPic(){
        mLoadingDialog.setText("上传图片，请稍等");
        mLoadingDialog.show();

        List<String> picPathList=new ArrayList<>();
        for (int i=0;i<mPicList2.size();i++){
            if(!TextUtils.isEmpty(mPicList2.get(i).getTypeTag())&&mPicList2.get(i).getPicUri()!=null){
                picPathList.add(AppUtils.getRealFilePath(this, mPicList2.get(i).getPicUri()));
            }
        }
        if (picPathList.size() > 0) {
            upTypeStr="3";
            mUploader.uploadImg(this, picPathList);
        } else {
            httpSaveShop();
        }
    }
    /**
     * Routes a picked image to its slot by type code. Types "0" to "2" store the uri, show a
     * scaled preview (30dp for the logo, 400dp for licenses), set upTypeStr before uploading so
     * that the callback knows the slot, and upload at once. Type "3" only changes the grid; its
     * upload waits for save.
     */
    private void updatePhoto(Uri uri,String type) {
        if (uri == null) {
            return;
        }
        if(TextUtils.equals(type,"0")){
            mPicItem.setPicUri(uri);
            mPicItem.setTypeTag(type);
            Bitmap b = ImageUtils.getScaledBitmap(mContext, uri, com.zd.zjsj.utils.AppUtils.dp2px(mContext, 30.0F), com.zd.zjsj.utils.AppUtils.dp2px(mContext, 30.0F));
            iv_logo.setImageBitmap(b);

            upTypeStr="0";
            mLoadingDialog.setText("上传图片，请稍等");
            mLoadingDialog.show();
            mUploader.uploadImg(this, AppUtils.getRealFilePath(this, mPicItem.getPicUri()));
        }else if(TextUtils.equals(type,"1")){
            mPicItem1.setPicUri(uri);
            mPicItem1.setTypeTag(type);
            ll_replace.setVisibility(View.INVISIBLE);
            iv_pic.setVisibility(View.VISIBLE);
            Bitmap b = ImageUtils.getScaledBitmap(mContext, uri, com.zd.zjsj.utils.AppUtils.dp2px(mContext, 400.0F), com.zd.zjsj.utils.AppUtils.dp2px(mContext, 400.0F));
            iv_pic.setImageBitmap(b);

            upTypeStr="1";
            mLoadingDialog.setText("上传图片，请稍等");
            mLoadingDialog.show();
            mUploader.uploadImg(this, AppUtils.getRealFilePath(this, mPicItem1.getPicUri()));
        }else if(TextUtils.equals(type,"2")){
            mPicItem2.setPicUri(uri);
            mPicItem2.setTypeTag(type);
            ll_replace1.setVisibility(View.INVISIBLE);
            iv_pic1.setVisibility(View.VISIBLE);
            Bitmap b = ImageUtils.getScaledBitmap(mContext, uri, com.zd.zjsj.utils.AppUtils.dp2px(mContext, 400.0F), com.zd.zjsj.utils.AppUtils.dp2px(mContext, 400.0F));
            iv_pic1.setImageBitmap(b);

            upTypeStr="2";
            mLoadingDialog.setText("上传图片，请稍等");
            mLoadingDialog.show();
            mUploader.uploadImg(this, AppUtils.getRealFilePath(this, mPicItem2.getPicUri()));
        }else if(TextUtils.equals(type,"3")){
            if (uri == null) {
                return;
            }
            LogUtils.LogE("devtag", "健康证，新增前：" + JSON.toJSONString(mPicList2));
            // 把末尾的添加按钮替换为新图片
            PicItem picItem1 = mPicList2.get(mPicList2.size() - 1);
            picItem1.setAddBtn(false);
            picItem1.setTypeTag(type);
            picItem1.setPicUri(uri);
            if (mPicList2.size() < NUM_MAX) {
                PicItem picItem = new PicItem();
                picItem.setAddBtn(true);
                mPicList2.add(picItem);
            }
            ViewUtils.setGridViewHeight(gvAddPic, NUM_COLUMNS);
            mAdapter = new AddPicAdapter(mContext, mPicList2);
            gvAddPic.setAdapter(mAdapter);
            initLinterer();
        }
    }
    /**
     * Removes the tapped picture and restores the add button only when none exists and one removal
     * leaves NUM_MAX - 1 entries. For example, [a, b, c] minus b gives [a, c], and 2 + 1 == 3, so
     * the list becomes [a, c, add]. [a, b, add] minus a gives [b, add] unchanged.
     */
    @Override
    public void onCloseClick(int position) {
        LogUtils.LogE("devtag", "删除图片前：" + JSON.toJSONString(mPicList2));
        mPicList2.remove(position);
        if (!hasDefault() && mPicList2.size() + 1 == NUM_MAX) {
            PicItem picItem = new PicItem();
            picItem.setAddBtn(true);
            mPicList2.add(picItem);
        }
        LogUtils.LogE("devtag", "删除图片后：" + JSON.toJSONString(mPicList2));
        ViewUtils.setGridViewHeight(gvAddPic, NUM_COLUMNS);
        mAdapter = new AddPicAdapter(mContext, mPicList2);
        gvAddPic.setAdapter(mAdapter);
        initLinterer();

    }
    /**
     * Only the add-button entry reacts to a tap, opening the photo dialog with type "3". The
     * bounds check guards a position beyond the list.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mPicList2.size() <= position) {
            return;
        }
        PicItem item = mPicList2.get(position);

        if (item.isAddBtn()) {
            mAddPhotoDialog = new AddPhotoDialog(mContext,"3");
            mAddPhotoDialog.setOnActionListener(this);
            mAddPhotoDialog.show();
        }
    }
    /**
     * Reveals the delete control on a picture by setting its flag and rebuilding the adapter.
     * Nothing here clears the flag again. Returning true consumes the long press, so no tap
     * follows it.
     */
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (mPicList2.size() <= position) {
            return true;
        }
        PicItem item = mPicList2.get(position);

        if (!item.isAddBtn()) {
            if (!item.isShowDel()) {
                item.setShowDel(true);
                mAdapter = new AddPicAdapter(mContext, mPicList2);
                gvAddPic.setAdapter(mAdapter);
                initLinterer();
            }
        }
        return true;
    }
    /**
     * True when any grid entry is the add button.
     */
    boolean hasDefault() {
        for (PicItem item : mPicList2) {
            if (item.isAddBtn()) {
                return true;
            }
        }
        return false;
    }
    /**
     * The result code is not read. A gallery result with no data, as after backing out, returns. A
     * camera result counts as success only if the target file exists; otherwise it returns before
     * dismissing the dialog. typeStr picks the slot in both cases.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CODE_OPEN_PHOTO_ALBUM:// 相册
                mAddPhotoDialog.dismiss();

                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                LogUtils.LogE("devtag", "相册返回，type=" + typeStr);
                updatePhoto(uri,typeStr);
                break;
            case CODE_TAKE_PHOTO:// 拍照
                if (mCurrentPhotoFile == null || !mCurrentPhotoFile.exists()) {
                    return;
                }
                mAddPhotoDialog.dismiss();

                Uri uri1 = Uri.fromFile(new File(mCurrentPhotoFile.toString()));
                LogUtils.LogE("devtag", "拍照返回，type=" + typeStr);
                LogUtils.LogE("devtag", "拍照uri=" + uri1);
                updatePhoto(uri1,typeStr);
                break;
            default:
                break;
        }
    }

    /**
     * Asks a camera app to write the photo to the given file, whose uri comes from
     * AppUtils.file2Uri.
     */
    private Intent getTakePickIntent(File f) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, com.zd.zjsj.utils.AppUtils.file2Uri(mContext, f));
        return intent;
    }
    /**
     * Creates the photo directory and a new target file, and records the slot type before
     * launching the camera. No camera app gives a toast. A SecurityException dismisses the dialog
     * and requests the camera permission, and this method does not retry the capture itself.
     */
    @Override
    public void onShootClick(String type) {
        try {
            LogUtils.LogE("devtag", "拍照，type=" + type);
            Constants.PHOTO_DIR.mkdirs();
            mCurrentPhotoFile = new File(Constants.PHOTO_DIR, com.zd.zjsj.utils.AppUtils.getPhotoFileName());
            Intent intent = getTakePickIntent(mCurrentPhotoFile);
            this.typeStr=type;
            startActivityForResult(intent, CODE_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            mAddPhotoDialog.dismiss();
            ToastUtils.show(mContext, R.string.photo_picker_error);
        } catch (SecurityException e) {
            mAddPhotoDialog.dismiss();
            ToastUtils.show(mContext, R.string.photo_picker_permission);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
        }
    }
    /**
     * Without storage permission, it only requests the permission and does not open the gallery,
     * so typeStr changes only when the picker really launches.
     */
    @Override
    public void onOpenPhotoAlbumClick(String type) {
        LogUtils.LogE("devtag", "相册，type=" + type);
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else {
            startActivityForResult(getPhotoPickIntent(type), CODE_OPEN_PHOTO_ALBUM);
        }
    }
    /**
     * Besides building the gallery pick intent, this records the slot type that onActivityResult
     * will read.
     */
    public Intent getPhotoPickIntent(String type) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        this.typeStr=type;
        return intent;
    }
    /**
     * A comma-separated reply is spread over the entries chosen by the same filter as httpPostPic,
     * in list order. For example, new pictures at positions 0 and 2 with reply "u1,u2" get u1 and
     * u2 respectively. A reply with no comma goes to the slot named by upTypeStr. For "3", that
     * single URL goes to every matching entry, which is the one picture uploaded.
     */
    @Override
    public void onUploadImgSuccess(String resp) {
        mLoadingDialog.dismiss();
        if(resp.contains(",")){
            // 多图上传时按顺序回填到待上传的店铺图片
            String [] picPathArray=resp.split(",");
            int picIndex=0;
            for (int i=0;i<mPicList2.size();i++){
                if(!TextUtils.isEmpty(mPicList2.get(i).getTypeTag())&&mPicList2.get(i).getPicUri()!=null){
                    mPicList2.get(i).setNetUrl(picPathArray[picIndex]);
                    picIndex++;
                }
            }
        }else if(TextUtils.isEmpty(resp)){
            ToastUtils.show(this, "图片上传失败");
        }else{
            if(TextUtils.equals(upTypeStr,"0")){
                mPicItem.setNetUrl(resp);
            }else if(TextUtils.equals(upTypeStr,"1")){
                mPicItem1.setNetUrl(resp);
            }else if(TextUtils.equals(upTypeStr,"2")){
                mPicItem2.setNetUrl(resp);
            }else if(TextUtils.equals(upTypeStr,"3")){
                for (int i=0;i<mPicList2.size();i++){
                    if(!TextUtils.isEmpty(mPicList2.get(i).getTypeTag())&&mPicList2.get(i).getPicUri()!=null){
                        mPicList2.get(i).setNetUrl(resp);
                    }
                }
            }
        }

        // Any grid batch upload continues to saving, even after an empty reply. upTypeStr stays
        // "3" until a single-slot upload replaces it.
        if(TextUtils.equals(upTypeStr,"3")){
            mLoadingDialog.setText("正在发布，请稍等");
            mLoadingDialog.show();

            httpSaveShop();
        }
    }
    /**
     * Only closes the dialog. No save follows, so a failed grid upload leaves the screen open and
     * nothing is sent.
     */
    @Override
    public void onUploadImgFail(String msg, int code) {
        mLoadingDialog.dismiss();
    }
    /**
     * The no-argument dialog callbacks do nothing; picking runs through the overloads that carry
     * the slot type.
     */
    @Override
    public void onOpenPhotoAlbumClick() {

    }
    @Override
    public void onShootClick() {

    }

}
