/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface. Each abstract method
 * binds one verb and relative path to a typed Call, and Retrofit builds the implementation at
 * runtime from the annotations. A caller gets a Call and runs it once with execute() or enqueue();
 * running it again needs clone(). Request data travels in four shapes: a @Body object handed to
 * the configured converter, @Query values appended to the URL, @Field or @FieldMap entries in a
 * form body, or @PartMap parts in a multipart body. Several paths are declared more than once with
 * different beans, so one reply can be read through different types.
 */
package com.zd.zjsj.http.service;

import com.elvivia.lib_comgrids.bean.MainSerListHotResp;
import com.elvivia.lib_comgrids.bean.MainSerListResp;
import com.elvivia.lib_comgrids.bean.MainSerListResp2;
import com.elvivia.lib_comgrids.bean.ParkInfoResp;
import com.zd.zjsj.bean.ActiveListReq;
import com.zd.zjsj.bean.ActiveListRsp;
import com.zd.zjsj.bean.ActivityDetailsReq;
import com.zd.zjsj.bean.ActivityDetailsResp;
import com.zd.zjsj.bean.ActivityListReq;
import com.zd.zjsj.bean.ActivityListResp;
import com.zd.zjsj.bean.ActivityReq;
import com.zd.zjsj.bean.AddHodCommentReq;
import com.zd.zjsj.bean.AddHodReplayReq;
import com.zd.zjsj.bean.AppPayResp;
import com.zd.zjsj.bean.BusinessListResp;
import com.zd.zjsj.bean.ChangePersonalServiceReq;
import com.zd.zjsj.bean.ChangePersonalServiceResp;
import com.zd.zjsj.bean.ChoseCityResp;
import com.zd.zjsj.bean.CityParkListBean;
import com.zd.zjsj.bean.CollectHodReq;
import com.zd.zjsj.bean.CompyInfoReq;
import com.zd.zjsj.bean.CompyInfoResp;
import com.zd.zjsj.bean.ContactUserIdReq;
import com.zd.zjsj.bean.DelAddressReq;
import com.zd.zjsj.bean.DelAllHistoryResp;
import com.zd.zjsj.bean.DeptByUserBean;
import com.zd.zjsj.bean.EditReceiveAddressReq;
import com.zd.zjsj.bean.EnrollPeopleReq;
import com.zd.zjsj.bean.EnrollPeopleResp;
import com.zd.zjsj.bean.EnrollReq;
import com.zd.zjsj.bean.EnrollResp;
import com.zd.zjsj.bean.FieldListReq;
import com.zd.zjsj.bean.FieldListResp;
import com.zd.zjsj.bean.FindBuildingResp;
import com.zd.zjsj.bean.FindGroundResp;
import com.zd.zjsj.bean.FindHouseResp;
import com.zd.zjsj.bean.FindStageResp;
import com.zd.zjsj.bean.FindUnitResp;
import com.zd.zjsj.bean.FirstNode;
import com.zd.zjsj.bean.GetAreaByHouseReq;
import com.zd.zjsj.bean.GetAreaByHouseResp;
import com.zd.zjsj.bean.GetLastTimeResp;
import com.zd.zjsj.bean.GetSmsCodeResp;
import com.zd.zjsj.bean.GoodsDetailReq;
import com.zd.zjsj.bean.GoodsDetailResp;
import com.zd.zjsj.bean.GoodsManageListReq;
import com.zd.zjsj.bean.GoodsManageListResp;
import com.zd.zjsj.bean.GoodsUpShelvesResp;
import com.zd.zjsj.bean.HighlightShowServiceResp;
import com.zd.zjsj.bean.HodCommentDelReq;
import com.zd.zjsj.bean.HodCommentReq;
import com.zd.zjsj.bean.HodCommentResp;
import com.zd.zjsj.bean.HodReplyReq;
import com.zd.zjsj.bean.HolidayListResp;
import com.zd.zjsj.bean.HotsReq;
import com.zd.zjsj.bean.HotsReq2;
import com.zd.zjsj.bean.HotsResp;
import com.zd.zjsj.bean.HotsResp2;
import com.zd.zjsj.bean.IndustryInfoReq1;
import com.zd.zjsj.bean.IndustryInfoResp1;
import com.zd.zjsj.bean.IsContactBean;
import com.zd.zjsj.bean.LogoutReq;
import com.zd.zjsj.bean.MainSerListReq;
import com.zd.zjsj.bean.ModifyPwdReq;
import com.zd.zjsj.bean.ModifyPwdResp;
import com.zd.zjsj.bean.MsgSerListResp;
import com.zd.zjsj.bean.MsgTypeListResp;
import com.zd.zjsj.bean.MyActivityDetailReq;
import com.zd.zjsj.bean.MyMsgDetailsReq;
import com.zd.zjsj.bean.MyMsgDetailsResp;
import com.zd.zjsj.bean.MyNoticeListResp;
import com.zd.zjsj.bean.MyNoticelistReq;
import com.zd.zjsj.bean.MyReportReq;
import com.zd.zjsj.bean.NewsDetailsReq;
import com.zd.zjsj.bean.NewsDetailsResp;
import com.zd.zjsj.bean.NewsListReq;
import com.zd.zjsj.bean.OneLevelItemBean;
import com.zd.zjsj.bean.OperateChartListReq;
import com.zd.zjsj.bean.OperateChartResp;
import com.zd.zjsj.bean.OrderRefundReq;
import com.zd.zjsj.bean.ParkActivityListReq;
import com.zd.zjsj.bean.ParkActivityListResp;
import com.zd.zjsj.bean.ParkActivityTypeListResp;
import com.zd.zjsj.bean.ParkCityListReq;
import com.zd.zjsj.bean.ParkCityRespItem;
import com.zd.zjsj.bean.ParkInfoReq;
import com.zd.zjsj.bean.ParkUserTypeBean;
import com.zd.zjsj.bean.PersonalInfoReq;
import com.zd.zjsj.bean.PersonalInfoResp;
import com.zd.zjsj.bean.PersonalServiceReq;
import com.zd.zjsj.bean.PersonalServiceResp;
import com.zd.zjsj.bean.PostErrBean;
import com.zd.zjsj.bean.PublishActivityReq;
import com.zd.zjsj.bean.PublishActivityResp;
import com.zd.zjsj.bean.PublishBoardroomReq;
import com.zd.zjsj.bean.PublishBoardroomResp;
import com.zd.zjsj.bean.ReceiverAddressReq;
import com.zd.zjsj.bean.ReceiverAddressResp;
import com.zd.zjsj.bean.RegisterReq;
import com.zd.zjsj.bean.RegisterResp;
import com.zd.zjsj.bean.ReplyItem;
import com.zd.zjsj.bean.SavePersonalReq;
import com.zd.zjsj.bean.SavePersonalResp;
import com.zd.zjsj.bean.SaveSellerInfoReq;
import com.zd.zjsj.bean.SearchAllReq;
import com.zd.zjsj.bean.SearchAllResp;
import com.zd.zjsj.bean.SearchHistoryListResp;
import com.zd.zjsj.bean.SearchHistoryReq;
import com.zd.zjsj.bean.SearchPointReq;
import com.zd.zjsj.bean.SearchPointResp;
import com.zd.zjsj.bean.SellerInfoReq;
import com.zd.zjsj.bean.SellerInfoResp;
import com.zd.zjsj.bean.ServiceTreeReq;
import com.zd.zjsj.bean.SessionInfoReq;
import com.zd.zjsj.bean.SetDefaultAddrReq;
import com.zd.zjsj.bean.ShopChartReq;
import com.zd.zjsj.bean.ShopChartResp;
import com.zd.zjsj.bean.ShopListResp;
import com.zd.zjsj.bean.ShopOperateDetailListResp;
import com.zd.zjsj.bean.ShopOrderListResp;
import com.zd.zjsj.bean.ShopSellerDetailListResp;
import com.zd.zjsj.bean.ShopTodayResp;
import com.zd.zjsj.bean.SubmitResetShopDataReq;
import com.zd.zjsj.bean.UpdateCompyInfoReq;
import com.zd.zjsj.bean.UpdateCompyInfoResp;
import com.zd.zjsj.bean.UpdatePwdReq;
import com.zd.zjsj.bean.UpdatePwdResp;
import com.zd.zjsj.bean.UploadFileResp;
import com.zd.zjsj.bean.UploadImgResp;
import com.zd.zjsj.bean.UploadImgResp2;
import com.zd.zjsj.bean.WeiXinPayResp;
import com.zd.zjsj.bean.WhetherColletReq;
import com.zd.zjsj.bean.WhetherColletResp;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.request.CheckVersionReq;
import com.zd.zjsj.http.request.GetSmsCodeReq;
import com.zd.zjsj.http.request.GlobalResp;
import com.zd.zjsj.http.request.LaunchImgReq;
import com.zd.zjsj.http.request.LoginReq;
import com.zd.zjsj.http.request.MineCountReq;
import com.zd.zjsj.http.request.MyStyleReq;
import com.zd.zjsj.http.response.CheckVersionResp;
import com.zd.zjsj.http.response.HotLineResp;
import com.zd.zjsj.http.response.JudgeAppAccountInfo;
import com.zd.zjsj.http.response.LaunchImgResp;
import com.zd.zjsj.http.response.LaunchImgResp2;
import com.zd.zjsj.http.response.LoginResp;
import com.zd.zjsj.http.response.MineCountResp;
import com.zd.zjsj.http.response.MyStyleResp;
import com.zd.zjsj.http.response.RoleListRespBean;
import com.zd.zjsj.http.response.SessionInfoResp;
import com.zd.zjsj.http.response.weiXinLoginResp;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface RequestService {
    /**
     * Sends the LoginReq object as the request body, serialized by whichever converter the
     * Retrofit instance was built with, and decodes the reply into Result<LoginResp>. getPublicKey
     * declares the same Result<LoginResp> type for its reply, so a change to LoginResp affects how
     * both replies are parsed. The call is lazy: nothing goes over the network until execute() or
     * enqueue() runs on the returned Call. A Call runs only once, so retrying a failed login needs
     * clone() or a fresh call to login. execute() blocks the calling thread until the reply
     * arrives, while enqueue() reports through a Callback instead.
     */
    @POST("ovu-base/ovupark/app/login")
    Call<Result<LoginResp>> login(@Body LoginReq loginReq);

    //微信登录获取用户信息
    @GET("ovu-park/weixin/mini/appLogin")
    Call<Result<weiXinLoginResp.DataBean>> getAppUserInfo(@Query("code") String wx_login, @Query("umToken") String umToken);

    // 根据系统配置键获取系统配置值
    @GET("/ovu-base/ovupark/sys/config/get?key=customerHotline")
    Call<Result<HotLineResp>> getHotLine();

    //查询Session
    @POST("ovu-park/ovupark/app/getSessionInfo")
    Call<Result<SessionInfoResp>> getSessionInfo(@Body SessionInfoReq sessionInfoReq);

    @POST("ovu-base/ovupark/app/logout")
    Call<Result<Void>> logout(@Body LogoutReq logoutReq);

    //账号体系-人员认证信息查询
    @GET("ovu-park/app/accountInfo/judgeAppAccountInfo")
    Call<Result<JudgeAppAccountInfo>> judgeAppAccountInfo(@Query("userType") int userType,
                                                          @Query("personId") String personId,
                                                          @Query("isVirtual") int isVirtual);

    //saas支付交易取消
    @FormUrlEncoded
    @POST("api/saas-pay/ordertransaction/cancel")
    Call<Result> couponReturn2(@Field("billId") String billId);

    //优惠券退还
    @GET("ovu-cscec-parkcar/api/v1/app/car/order/couponReturn")
    Call<Result> couponReturn(@Query("billId") String billId);

    //获得公钥
    @GET("ovu-ums/whiteList/app/common/getPublicKey")
    Call<Result<LoginResp>> getPublicKey();

    //退款审核
    @POST("ovu-cscec-shop/api/v1/app/shop/orderRefund/approval")
    Call<Result> approval(@Body OrderRefundReq audit);

    //获取全局配置
    @GET("ovu-park/app/index/config/global/get")
    Call<Result<GlobalResp>> getGlobal();

    //检查版本更新
    @POST("ovu-park/app/index/version/checkVersion")
    Call<Result<CheckVersionResp>> checkVersion(@Body CheckVersionReq checkVersionReq);

    //上传App异常信息
    @POST("ovu-base/ovupark/app/saveAppException")
    Call<Result> saveAppException(@Body PostErrBean postErrBean);

    //    上传文件
    @Multipart
    @POST("ovu-base/ovupark/app/uploadFile")
    Call<Result<UploadFileResp>> uploadFile(@PartMap Map<String, RequestBody> params);

    //    上传头像
    @Multipart
    @POST("ovu-base/ovupark/app/uploadUserIcon")
    Call<Result<UploadImgResp2.DataBean>> uploadImg2(@PartMap Map<String, RequestBody> params);

    //    上传图片
    @Multipart
    @POST("ovu-base/ovupark/app/uploadImg")
    Call<Result<UploadImgResp>> uploadImg(@PartMap Map<String, RequestBody> params);

    //    保存个人或者公司信息
    @POST("ovu-base/ovupark/app/savePersonal")
    Call<Result<SavePersonalResp>> savePersonalInfo(@Body SavePersonalReq savePersonalReq);
    //    获取当前用户的个人信息
    @POST("ovu-base/ovupark/app/getPersonalInfo")
    Call<Result<PersonalInfoResp>> getPersonalInfo(@Body PersonalInfoReq personalInfoReq);

    //    获取公司信息
    @POST("ovu-park/ovupark/app/accountInfo")
    Call<Result<CompyInfoResp>> getCompyInfo(@Body CompyInfoReq compyInfoReq);

    //    更新公司信息
    @POST("ovu-base/ovupark/app/saveCustomer")
    Call<Result<UpdateCompyInfoResp>> updateCompyInfo(@Body UpdateCompyInfoReq updateCompyInfoReq);

    //    查询行业信息
    @POST("ovu-base/ovupark/app/industry/queryIndustryTwoLevelList")
    Call<Result<List<IndustryInfoResp1>>> getIndustryInfo(@Body IndustryInfoReq1 industryInfoReq);

    //获取支付数据
    @GET("ovu-pay/app/billPay/payData")
    Call<Result<AppPayResp>> getPayData(@Query("billId") String billId);

    //查询支付状态
    @GET("ovu-pay/app/index/wxpay/checkPayStatus")
    Call<Result> checkPayStatus(@Query("billId") String billId);

    //获取微信支付信息
    @GET("ovu-pay/app/index/wxpay/appPay")
    Call<Result<WeiXinPayResp.DataBean>> getWeiXinPayInfo(@Query("billId") String billId,
                                                          @Query("parkId") String parkId);

    //获取支付宝支付信息
    @GET("ovu-pay/app/billPay/appPay")
    Call<ResponseBody> getAppPay(@Query("billId")String billId,
                             @Query("payType")String payType);


    //获取支付宝支付信息
    @GET("ovu-pay/app/billPay/appPay/queryStatus")
    Call<Result<AppPayResp>> getAppPayDetail(@Query("billId")String billId,
                          @Query("payType")String payType);

    //根据手机号和校验码登录
    @POST("ovu-base/ovupark/app/register")
    Call<Result<RegisterResp>> register(@Body RegisterReq registerReq);

    //登录时获取短信验证码
    @POST("ovu-base/ovupark/app/getVerifyCode")
    Call<Result<GetSmsCodeResp>> getSmsCode(@Body GetSmsCodeReq getSmsCodeReq);

    //获取启动页图片
    @POST("ovu-park/app/index/getNearestParkImage")
    Call<Result<LaunchImgResp>> getNearestParkImage(@Body LaunchImgReq getSmsCodeReq);
    //获取启动页图片
    @GET("ovu-park/app/index/config/startPage")
    Call<Result<LaunchImgResp2.DataBean>> getNearestParkImage2(@Query("lat") String lat,
                                                               @Query("lnt") String lnt);

    //修改密码
    @POST("ovu-base/ovupark/app/updatePassword")
    Call<Result<ModifyPwdResp>> modifyPwd(@Body ModifyPwdReq modifyPwdReq);

    //修改密码--登录后修改密码
    @POST("ovu-base/ovupark/app/updatePwd")
    Call<Result<UpdatePwdResp>> updatePwd(@Body UpdatePwdReq updatePwdReq);

    //一键登录
    @GET("ovu-park/weixin/mini/appOneKeyLogin1")
    Call<Result<RegisterResp.DataBean>> appOneKeyLogin(@Query("phone") String phone,
                                                       @Query("authCode") String authCode,
                                                       @Query("code") String code,
                                                       @Query("umToken") String umToken);
    //查询热点
    @POST("ovu-park/app/news/list")
    Call<Result<HotsResp>> getHots(@Body HotsReq hotsReq);
    //查询热点 New
    @POST("ovu-park/app/service/mainSerList")
    Call<Result<HotsResp2.DataBean>> getHots2(@Body HotsReq2 hotsReq);

    /**
     * First of three methods bound to the same getServiceTree path and verb with the same
     * ServiceTreeReq body. They differ only in the element type of the list the reply is decoded
     * into, which here is OneLevelItemBean. Each call still makes its own request, so choosing
     * among the three picks which bean tree the caller receives, not which server operation runs.
     * If the shape of that reply changes, all three bean types have to keep matching it, because
     * the same kind of reply feeds whichever variant a caller chose.
     */
    @POST("ovu-park/app/service/getServiceTree")
    Call<Result<List<OneLevelItemBean>>> getServiceTree_RefactorSet(@Body ServiceTreeReq serviceTreeReq);

    /**
     * Same request as the method above, decoded as a list of FirstNode instead. The converter on
     * the Retrofit instance turns the reply into the declared type, so a caller using this variant
     * sees only what FirstNode can hold. The same pattern appears elsewhere in this interface:
     * news/list, activity/list, operate/activity/getById, service/mainSerList and
     * business/statisticsPage are each declared more than once with different request or result
     * beans. A change to any of those endpoints therefore calls for checking every method that
     * names its path, not just the one being edited.
     */
    @POST("ovu-park/app/service/getServiceTree")
    Call<Result<List<FirstNode>>> getServiceTree(@Body ServiceTreeReq serviceTreeReq);

    //查询热点Refactor to MainSerList
    @POST("ovu-park/app/service/getServiceTree")
    Call<Result<List<MainSerListResp.DataBean>>> getServiceTree_Refactor(@Body ServiceTreeReq serviceTreeReq);

    //查询热点详情
    @POST("ovu-park/app/news/getById")
    Call<Result<NewsDetailsResp>> getNewsDetails(@Body NewsDetailsReq newsDetailsReq);

    //查询新闻列表
    @POST("ovu-park/app/news/list")
    Call<Result<HotsResp>> getNewsList(@Body NewsListReq newsListReq);


    //查询活动
    @POST("ovu-park/app/activity/list")
    Call<Result<ParkActivityListResp>> getParkActivityList(@Body ParkActivityListReq parkActivityListReq);

    //app查询园区活动列表
    @POST("ovu-park/app/activity/list")
    Call<Result<ActiveListRsp.DataBeanX>> getActiveList(@Body ActiveListReq activeListReq);

    //查询活动类型
    @POST("ovu-base/system/dictionary/get")
    Call<Result<ParkActivityTypeListResp.DataBean>> getParkActivityTypeList(@Body ParkActivityListReq parkActivityListReq);

    //查询活动详情
    @POST("ovu-park/app/operate/activity/getById")
    Call<Result<ActivityDetailsResp>> getActivityDetails(@Body ActivityDetailsReq activityDetailsReq);

    //app 查询我的发布活动详情接口
    @POST("ovu-park/app/operate/activity/getById")
    Call<Result<ActivityDetailsResp>> getPublishDetailById(@Body MyActivityDetailReq myActivityDetailReq);

    //查询活动报名
    @POST("ovu-park/app/operate/activity/getEnrollById")
    Call<Result<EnrollPeopleResp>> getEnrollById(@Body EnrollPeopleReq enrollPeopleReq);

    //取消报名
    @POST("ovu-park/app/operate/activity/cancelEnroll")
    Call<Result> cancelEnroll(@Body ActivityDetailsReq activityDetailsReq);
    //取消活动
    @POST("ovu-park/app/operate/activity/remove")
    Call<Result> removeActivity(@Body ActivityReq activityReq);
    //撤下活动
    @POST("ovu-park/app/operate/activity/revokeActivity")
    Call<Result> revokeActivity(@Body ActivityReq activityReq);
    //新增常用联系人
    @POST("ovu-park/app/search/saveContact")
    Call<Result> saveContact(@Body ContactUserIdReq saveContactReq);

    //根据园区用户查询商家信息
    @POST("ovu-cscec-shop/api/v1/app/shop/selectByParkUser")
    Call<Result<SellerInfoResp.DataBean>> selectByParkUser(@Body SellerInfoReq sellerInfoReq);

    //删除常用联系人
    @GET("ovu-park/app/search/deleteContact")
    Call<Result> deleteContact(@Query("contactUserId") String contactUserId);

    //查询是否为常用联系人
    @GET("ovu-park/app/search/isContact")
    Call<Result<IsContactBean>> isContact(@Query("contactUserId") String contactUserId);

    //活动报名
    @POST("ovu-park/app/operate/activity/saveEnroll")
    Call<Result<EnrollResp>> enroll(@Body EnrollReq enrollReq);
    //查询活动列表
    @POST("ovu-park/app/activity/list")
    Call<Result<ActivityListResp>> getActivityList(@Body ActivityListReq activityListReq);
    //我的报名列表
    @POST("ovu-park/app/operate/activity/enrollList")
    Call<Result<ParkActivityListResp>> getMyReportList(@Body MyReportReq myReportReq);
    //用户发布活动
    @POST("ovu-park/app/operate/activity/saveOrEdit")
    Call<Result<PublishActivityResp>> publishActivity(@Body PublishActivityReq publishActivityReq);
    //提交店铺经营数据
    @POST("ovu-cscec-shop/api/v1/app/shop/business/edit")
    Call<Result<ShopTodayResp.DataBean>> SumbitResetShopData(@Body SubmitResetShopDataReq submitResetShopDataReq);

    //用户发布会议室
    @POST("ovu-park/app/office/saveOrEdit")
    Call<Result<PublishBoardroomResp>> publishBoardroom(@Body PublishBoardroomReq publishBoardroomReq);

    //根据房屋查询面积
    @POST("ovu-park/app/office/getAreaByHouseId")
    Call<Result<GetAreaByHouseResp>> getAreaByHouseId(@Body GetAreaByHouseReq getAreaByHouseReq);

    //查询场地列表
    @POST("ovu-park/app/yard/list")
    Call<Result<FieldListResp>> getFieldList(@Body FieldListReq fieldListReq);

    //查询园区分期
    @FormUrlEncoded
    @POST("ovu-park/app/index/apply/appStageList")
    Call<Result<FindStageResp>> findStage(@Field("parkId") String parkId);

    //查询分期下的楼栋
    @FormUrlEncoded
    @POST("ovu-park/app/index/apply/appBuildList")
    Call<Result<FindBuildingResp>> findBuilding(@Field("parkId") String parkId,
                                                @Field("stageId") String stageId);

    //查询楼栋下的单元
    @FormUrlEncoded
    @POST("ovu-park/app/index/apply/appUnitList")
    Call<Result<FindUnitResp>> findUnit(@Field("parkId") String parkId,
                                        @Field("buildId") String buildId);

    //查询单元下的楼层
    @FormUrlEncoded
    @POST("ovu-park/app/index/apply/appFloorList")
    Call<Result<FindGroundResp>> findFloors(@Field("parkId") String parkId,
                                            @Field("unitId") String unitId);

    //查询楼层下的房屋
    @FormUrlEncoded
    @POST("ovu-park/app/index/apply/appHouseList")
    Call<Result<FindHouseResp>> findHouse(@Field("parkId") String parkId,
                                          @Field("floorId") String floorId);

    //查询订单详情
    @POST("ovu-cscec-shop/api/v1/app/shop/order/detail")
    Call<Result<GoodsDetailResp.DataBean>> goodsGoodsDetail(@Body GoodsDetailReq goodsDetailReq);

    //用户取消订单
    @POST("ovu-cscec-shop/api/v1/app/shop/order/shopCancel")
    Call<Result<GoodsDetailResp.DataBean>> goodsCancleOrder(@Body GoodsDetailReq goodsDetailReq);

    //用户确认订单
    @POST("ovu-cscec-shop/api/v1/app/shop/order/edit")
    Call<Result<GoodsDetailResp.DataBean>> goodsTakeOrder(@Body GoodsDetailReq goodsDetailReq);

    //查询商品分类列表
    @POST("ovu-cscec-shop/api/v1/app/shop/goods/catList")
    Call<Result<List<GoodsManageListResp.DataBean>>> goodsManageList(@Body GoodsManageListReq goodsManageListReq);

    //用户批量上架商品
    @FormUrlEncoded
    @POST("ovu-cscec-shop/api/v1/app/shop/goods/upShelves")
    Call<Result<List<GoodsUpShelvesResp>>> goodsUpShelves(@Field("goodsIds") String[] goodsIds);

    //用户批量下架商品
    @FormUrlEncoded
    @POST("ovu-cscec-shop/api/v1/app/shop/goods/downShelves")
    Call<Result<List<GoodsUpShelvesResp>>> goodsDownShelves(@Field("goodsIds") String[] goodsIds);

    //用户查询商店列表
    @FormUrlEncoded
    @POST("ovu-cscec-shop/api/v1/app/shop/page")
    Call<Result<ShopListResp.DataBeanX>> getShopList(@Field("pageSize") String pageSize,
                                                     @Field("pageIndex") String pageIndex,
                                                     @Field("shopContact") String shopContact,
                                                     @Field("shopContactPhone") String shopContactPhone,
                                                     @Field("shopIds") String shopIds,
                                                     @Field("parkId") String parkId,
                                                     @Field("shopName") String shopName,
                                                     @Field("isDisable") String isDisable,
                                                     @Field("isMobileShow") String isMobileShow);

    //查询个人商家信息
    @POST("ovu-cscec-shop/api/v1/app/shop/detail")
    Call<Result<SellerInfoResp.DataBean>> getShopDetail(@Body SellerInfoReq sellerInfoReq);

    //查询店铺列表(订单查询下的查询)
    @FormUrlEncoded
    @POST("ovu-cscec-shop/api/v1/app/shop/order/shop/page")
    Call<Result<ShopOrderListResp.DataBeanX>> getShopOrderList(@Field("pageIndex") int pageIndex,
                                                               @Field("pageSize") int pageSize,
                                                               @Field("orderSn") String orderSn,
                                                               @Field("orderStatus") String orderStatus,
                                                               @Field("contactName") String contactName,
                                                               @Field("contactPhone") String contactPhone,
                                                               @Field("queryStartTime") String queryStartTime,
                                                               @Field("queryEndTime") String queryEndTime
    );
    //查询店铺统计列表
    @FormUrlEncoded
    @POST("ovu-cscec-shop/api/v1/app/shop/business/statisticsPage")
    Call<Result<ShopOrderListResp.DataBeanX>> getShopDataList(@FieldMap Map<String ,String> attribute);

    //查询个人商家经营详情
    @FormUrlEncoded
    @POST("ovu-cscec-shop/api/v1/app/statistics/business/shopPage")
    Call<Result<ShopSellerDetailListResp.DataBeanX>> getShopSellerDataList(@FieldMap Map<String ,String> attribute);

    //查询统计详情列表
    @FormUrlEncoded
    @POST("ovu-cscec-shop/api/v1/app/shop/business/statisticsPage")
    Call<Result<ShopOperateDetailListResp.DataBeanX>> getShopOperateDataList(@FieldMap Map<String ,String> attribute);

    //查询个人商家营业额
    @POST("ovu-cscec-shop/api/v1/app/statistics/business/shopToday")
    Call<Result<ShopTodayResp.DataBean>> ShopTodayForm(@Body SellerInfoReq sellerInfoReq);

    //查询个人商家图表
    @POST("ovu-cscec-shop/api/v1/app/statistics/business/shopChart")
    Call<Result<List<ShopChartResp.DataBean>>> ShopChart(@Body ShopChartReq sellerInfoReq);

    //修改获取最新时间
    @POST("ovu-cscec-shop/api/v1/app/shop/business/selectNewModifyTime")
    Call<Result<GetLastTimeResp.DataBean>> getLastTime(@Body SubmitResetShopDataReq submitResetShopDataReq);

    //商店集合更改
    @POST("ovu-cscec-shop/api/v1/app/business/from/list")
    Call<Result<List<BusinessListResp>>> getBusinessList(@Body SubmitResetShopDataReq submitResetShopDataReq);
    //时间类型集合更改
    @POST("ovu-cscec-shop/api/v1/app/business/timeType/selectList")
    Call<Result<List<HolidayListResp.DataBean>>> getHolidayList(@Body SubmitResetShopDataReq submitResetShopDataReq);

    //保存个人商家
    @POST("ovu-cscec-shop/api/v1/app/shop/editShop")
    Call<Result> saveShopDetail(@Body SaveSellerInfoReq saveSellerInfoReq);

    //用户获取订单统计
    @POST("ovu-cscec-shop/api/v1/app/statistics/business/chart")
    Call<Result<OperateChartResp.DataBean>> getOperateyChartList(@Body OperateChartListReq operateChartListReq);

    //查询站内消息类型
    @GET("ovu-park/app/parkMessage/messageTypes")
    Call<Result<List<MsgTypeListResp.DataBean>>> getNoticeTypeList();

    //查询站内消息列表
    @POST("ovu-park/app/parkMessage/messageList")
    Call<Result<MyNoticeListResp.DataBeanX>> getMyNoticeList(@Body MyNoticelistReq myNoticelistReq);

    //查询投诉或建议详情
    @POST("ovu-park/app/parkMessage/getMessageById")
    Call<Result<MyMsgDetailsResp>> getMyMsgDetails(@Body MyMsgDetailsReq myMsgDetailsReq);

    //查询搜索历史列表
    @POST("ovu-park/app/search/pageHis")
    Call<Result<SearchHistoryListResp.DataBeanX>> geSearchHistoryList(@Body SearchHistoryReq searchHistoryReq);

    //查询点赞列表
    @POST("ovu-park/app/search/pagePoint")
    Call<Result<SearchPointResp.DataBeanX>> geSearchPagePoint(@Body SearchPointReq searchPointReq);

    //查询综合查询列表
    @POST("ovu-park/app/search/compositeSearch")
    Call<Result<SearchAllResp>> geCompositeSearch(@Body SearchAllReq searchAllReq);

    //删除全部搜索历史
    @GET("ovu-park/app/search/delUserHis")
    Call<Result<DelAllHistoryResp>> delAllHistory();

    //查询是否已收藏活动
    @POST("ovu-park/app/activity/whetherCollection")
    Call<Result<WhetherColletResp>> whetherCollection(@Body WhetherColletReq whetherColletReq);

    //删除活动收藏
    @POST("ovu-park/app/operate/activity/deleteCollection")
    Call<Result<Void>> deleteHod(@Body CollectHodReq collectHodReq);

    //增加活动收藏
    @POST("ovu-park/app/operate/activity/saveCollection")
    Call<Result<Void>> collectHod(@Body CollectHodReq collectHodReq);

    //查询活动评论回复
    @POST("ovu-park/app/operate/activity/commentListByActivityId")
    Call<Result<HodCommentResp>> getHodCommentReplayList(@Body HodCommentReq hodCommentReq);

    //根据评论ID查询评论的回复
    @POST("ovu-park/app/operate/activity/getReplyByCommentId")
    Call<Result<List<ReplyItem>>> getHodReplyByCommentId(@Body HodReplyReq hodReplyReq);

    //删除活动评论
    @POST("ovu-park/app/operate/activity/removeComment")
    Call<Result<Void>> delHodComment(@Body HodCommentDelReq hodCommentDelReq);

    //添加活动评论
    @POST("ovu-park/app/operate/activity/saveOrEditComment")
    Call<Result<Void>> addHodComment(@Body AddHodCommentReq addHodCommentReq);

    //添加活动评论回复
    @POST("ovu-park/app/operate/activity/saveOrEditReply")
    Call<Result<Void>> addHodReplay(@Body AddHodReplayReq addHodReplayReq);

    //根据城市查询园区列表
    @POST("ovu-base/ovupark/app/getParkListByCityCode")
    Call<Result<ParkInfoResp>> getParkListByCity(@Body ParkInfoReq cityBean);

    //获取所有的省市
    @GET("ovu-base/system/park/city")
    Call<Result<List<ChoseCityResp.DataBean>>> getAllAddress(@Query("code") int code);

    //获取所有的市的园区列表
    @POST("ovu-base/ovupark/app/getParkCityList")
    Call<Result<List<ParkCityRespItem>>> getParkProvinceList(@Body ParkCityListReq parkInfoReq);

    //查询服务列表条数
    @POST("ovu-park/app/service/mainSerList")
    Call<Result<MainSerListResp2.DataBean>> getMainSerList(@Body MainSerListReq mainSerListReq);

    //查询服务列表条数
    @POST("ovu-park/app/service/mainSerList")
    Call<Result<MainSerListHotResp.DataBean>> getMainSerListHot(@Body MainSerListReq mainSerListReq);

    //查询服务列表
    @POST("ovu-park/app/service/msgSerList")
    Call<Result<List<MsgSerListResp.DataBean>>> getMsgSerList(@Body MainSerListReq mainSerListReq);

    //查询个人动态集合
    @POST("ovu-park/app/service/getHighlightShowService")
    Call<Result<List<HighlightShowServiceResp.DataBean>>> getHighlightShowService(@Body ParkActivityListReq parkActivityListReq);

    //查询园区活动/公告/活动/服务预定的数量
    @POST("ovu-park/app/mine/getCount")
    Call<Result<MineCountResp>> getMineCount(@Body MineCountReq mineCountReq);

    //提交我的风格信息给后台
    @POST("ovu-park/app/service/saveStyle")
    Call<Result<MyStyleResp>> saveMyStyle(@Body MyStyleReq myStyleReq);

    //获取我的风格集合
    @POST("ovu-park/app/service/show")
    Call<Result> getMyStyle();

    //获取我的园区类型
    @FormUrlEncoded
    @POST("ovu-ums/api/v1/umsrolet/getParkUserType")
    Call<Result<ParkUserTypeBean.DataBean>> getParkUserType(@Field("roleIds") String roleIds);

    //查询当前用户的部门ID
    @FormUrlEncoded
    @POST("ovu-ums/app/organize/queryDeptByUser")
    Call<Result<DeptByUserBean.DataBean>> queryDeptByUser(@Field("enterpriseId") String enterpriseId,
                                                          @Field("userId") String userId);

    //查询当前用户的角色信息
    @FormUrlEncoded
    @POST("ovu-ums/api/v1/umsusert/getRoleListForAPP")
    Call<Result<RoleListRespBean.DataBean>> getRoleListForAPP(@Field("userId") String userId,
                                                          @Field("appCode") String appCode,
                                                          @Field("enterpriseId") String enterpriseId,
                                                          @Field("projectId") String projectId);

    /**
     * Sends a ChangePersonalServiceReq body to the changePersonalService path and decodes the
     * reply into Result<ChangePersonalServiceResp>. It sits beside getPersonalServiceList below,
     * which reads from a sibling path under the same service prefix. Both methods take only a body
     * and add no query or form parameters, so every value the server receives has to be set on the
     * request bean before the call is made. Because the reply is typed, a caller can read the
     * ChangePersonalServiceResp from the Result once the call succeeds, instead of having to
     * refetch the list.
     */
    @POST("ovu-park/app/service/changePersonalService")
    Call<Result<ChangePersonalServiceResp>> changePersonalService(@Body ChangePersonalServiceReq setDefaultAddrReq);

    /**
     * Reads the personal service list by sending a PersonalServiceReq body. Despite the word list
     * in the method name, the reply is decoded as a single PersonalServiceResp inside Result, not
     * as a List, so any collection sits inside that bean. Like every method here, it returns an
     * unexecuted Call. To show fresh data after changePersonalService, a caller has to run a new
     * Call from this method after the change has finished. Issuing both at once with enqueue()
     * gives no ordering between them.
     */
    @POST("ovu-park/app/service/getPersonalServiceList")
    Call<Result<PersonalServiceResp>> getPersonalServiceList(@Body PersonalServiceReq setDefaultAddrReq);

    /**
     * A single path covers both adding and editing a receiving address. This method sends the
     * EditReceiveAddressReq body unchanged in either case, so nothing here tells the two cases
     * apart, and any distinction has to travel inside the bean. The reply type is Result<Void>, as
     * it is for delete and default below. After a change, a caller that needs the updated
     * addresses has to call getMyReceiverAddressList again, because this reply carries no typed
     * address data.
     */
    @POST("ovu-base/ovupark/app/user/address/edit")
    Call<Result<Void>> addOrEditReceiveAddress(@Body EditReceiveAddressReq addressReq);

    /**
     * Returns the addresses as a Result holding a List of ReceiverAddressResp.DataBean, sending
     * whatever the ReceiverAddressReq carries as the body. All four address methods share the
     * user/address path prefix and use POST with a body, even for this read, so none of them adds
     * query parameters. The list may come back empty. Whether the list reference itself can be
     * null depends on Result and the converter, so callers should check it before iterating.
     */
    @POST("ovu-base/ovupark/app/user/address/list")
    Call<Result<List<ReceiverAddressResp.DataBean>>> getMyReceiverAddressList(@Body ReceiverAddressReq receiverAddressReq);

    /**
     * Sends a DelAddressReq body to the delete path and returns only the Result wrapper, with Void
     * as its type argument. Because the reply carries no typed data, a caller that keeps a local
     * copy of the address list has to drop the entry itself or refetch through
     * getMyReceiverAddressList. Repeating the call is a separate request. Whatever the server does
     * with an identifier that is already gone shows up only in the returned Result.
     */
    @POST("ovu-base/ovupark/app/user/address/delete")
    Call<Result<Void>> deleteReceiveAddressById(@Body DelAddressReq delAddressReq);

    /**
     * Sends a SetDefaultAddrReq body to the address default path; as with add, edit and delete,
     * the reply is Result<Void>. This call does not touch any local state. A screen that shows
     * which address is the default needs to update that mark from the Result outcome, or reload
     * the list through getMyReceiverAddressList. If an edit and this call are sent together with
     * enqueue(), nothing here orders them.
     */
    @POST("ovu-base/ovupark/app/user/address/default")
    Call<Result<Void>> setDefaultAddr(@Body SetDefaultAddrReq setDefaultAddrReq);

    /**
     * The only path in this interface with a web segment. It is a GET, and its single argument is
     * appended as the orgId query parameter; Retrofit leaves that parameter out entirely when the
     * argument is null. The reply is decoded as a Result holding a List of CityParkListBean. For
     * the caller, an empty list and a missing list are therefore separate cases to handle before
     * iterating.
     */
    @GET("ovu-base/ovupark/web/system/listParkList")
    Call<Result<List<CityParkListBean>>> getistParkList(@Query("orgId") String orgId);
}
