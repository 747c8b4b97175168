/*
 * Holds the server host strings and, once initH5 has run, the full addresses of the web pages the
 * app opens. Every field is public, static and mutable. The base addresses are built once when the
 * class loads, while the page addresses stay null until initH5 is called. Each page address then
 * reads BASE_URL as it is at that moment, so switching BASE_URL has to happen before initH5 to
 * move those pages to another server.
 */
package com.zd.zjsj.http;

public class HttpUrl {
    /**
     * These are scheme prefixes. The hosts below mostly end with "/" so that scheme, host and path
     * can be joined directly.
     */
    public static String HTTP = "http://";
    public static String HTTPS = "https://";

    public static String CEC = "site-a.platform.example/";
    public static String ZJSJ = "site-c.platform.example/";//新项目服务器
    public static String SHOW_SIX="172.16.16.204:2021/";//工位显示6项服务器
    public static String ONLINE = "app.customer.example/";//正式服
    public static String ONLINE_OTHER = "203.0.113.30:80/";
    public static String HUAWEI = "203.0.113.20:2550/";
    public static String ONLINE_UMS ="ums.platform.example/ovu-zuul/";
    public static String TEST = "203.0.113.10:2019/";//测试服
    public static String TEST_PFL = "172.16.16.171:2020/";//本地服
    public static String TEST_LOC = "192.168.0.19:2550/";//本地服务器
    public static String LOCAL = "172.16.16.116:8088/";
    public static String ZJSJ_LOCAL= "172.16.16.208:2550/";//新项目本地服务器
    public static String DEV = "203.0.113.10:2023/";//研发服
    public static String NEW = "192.168.0.16:2021/ovu-zuul/";//本地服务器
    public static String NEW_H5 = "192.168.0.16:2021/";//本地服务器
    public static String HOST_BETA = "beta.platform.example/";//beta服务器
    public static String HOST_BETA_13 = "192.168.0.13:5677/";//测.13
    public static String HOST_BETA_14 = "192.168.0.14:5677/";//测.14
    public static String HOST_TEST_URL = "test.platform.example";//大屏幕测试服务器

    public static String H5_WX = "site-b.platform.example/";

    /**
     * Built during class loading from ONLINE's value at that time; assigning ONLINE later does not
     * change these two strings.
     */
    public static String BASE_URL_HTTP = HTTP + ONLINE ;

    public static String BASE_URL_HTTPS = HTTPS + ONLINE ;

    public static String BASE_URL = BASE_URL_HTTPS;

    //****************以下为H5页面*****************
    //活动详情
    public static String H5_ACTIVITY_DETAILS;
    //停车
    public static String H5_PARKING;

    //我的排班
    public static String H5_EMS_SIGN_IN;
    //科学会所
    public static String H5_SCIENCE_ORDER;

    //运动场地
    public static String H5_SPORTS_ORDER;

    //会议场地
    public static String H5_ROOM_ORDER;
    //商城订单
    public static String H5_BUSINESS_ORDER;

    //卡订单
    public static String H5_CARD_ORDER;

    //物品订单
    public static String H5_GOODSORDER;
    //员工认证
    public static String H5_EMPLOY_COMMIT;
    //员工管理
    public static String H5_EMPLOY_MANAGE;
    //餐饮点餐详情
    public static String H5_FOODORDER;

    public static String H5_GROW;
    //个人报告
    public static String H5_MY_REPORT;

    public static String H5_MY_APPLICATION;

    public static String H5_PRIVACY_POLICY;
    public static String H5_SERVICE_TERMS;
    public static String H5_SERVICE_PARKTICKET;
    public static String H5_ABOUT_US;

    //点检部门选择
    public static String H5_EMS_DEPART_SELECTOR;

    //我的上报
    public static String H5_EMS_MY_REPORT;

    //新闻
    public static String H5_NEWS;



    /**
     * Must run before any page field is read, or those fields are null. Calling it again rebuilds
     * them from the current BASE_URL.
     */
    public static void initH5() {


        // Ends in "?id=" so that an activity id can be appended directly.
        H5_ACTIVITY_DETAILS = BASE_URL + "ovu-park-wx/activity-detail.html?id=";

        H5_GROW = BASE_URL + "ovu-park-wx/grow-assure.html";

        // A fixed address that is not built from BASE_URL.
        H5_PARKING="http://s.keytop.cn/eqax";

        H5_MY_APPLICATION = BASE_URL + "apph5/index.html#/application";

        H5_MY_REPORT = BASE_URL + "apph5/index.html#/energy-graph";

        // These two join HTTPS and ONLINE directly, so they stay on the HTTPS online host even if
        // BASE_URL is switched.
        H5_PRIVACY_POLICY = HTTPS + ONLINE + "ovu-common/index.html#/privacyPolicy";
        H5_SERVICE_TERMS = HTTPS + ONLINE + "ovu-common/index.html#/userAgreement";

        H5_SERVICE_PARKTICKET = BASE_URL + "ovu-common/index.html#/parkCoupon";

        H5_FOODORDER = BASE_URL + "app-web-h5/catering-h5/dist/index.html#/foodOrderDetails";

        H5_GOODSORDER = BASE_URL + "app-web-h5/wuzi-h5/dist/index.html#/goodsApplyDetail";

        // Holds only the path, with no BASE_URL in front.
        H5_EMS_DEPART_SELECTOR = "app-web-h5/ems-funcs/dist/index.html#/emsDepartSelectForApp";
        H5_EMS_MY_REPORT = BASE_URL + "app-web-h5/ems-funcs/dist/index.html#/emsEventReportList";

        H5_EMS_SIGN_IN = BASE_URL + "app-web-h5/ems-funcs/dist/index.html#/emsMyScheduling";

        H5_ROOM_ORDER = BASE_URL + "meetingRoom/index.html#/meeting/orderList";

        H5_SPORTS_ORDER = BASE_URL + "placeManage/index.html#/place/yardOrder";

        H5_BUSINESS_ORDER = BASE_URL + "shop/index.html#/orderlist";
        H5_SCIENCE_ORDER = BASE_URL + "museum/index.html#/orderlist";

        H5_CARD_ORDER = BASE_URL + "placeManage/index.html#/place/cardOrder";

        H5_ABOUT_US = BASE_URL  + "ovu-common/index.html";

        H5_EMPLOY_COMMIT = BASE_URL  + "ovu-common/index.html#/employeeCertification";

        H5_EMPLOY_MANAGE = BASE_URL  + "ovu-common/index.html#/staffManagement";

        H5_NEWS = BASE_URL  + "ovu-common/index.html#/news";



    }
}
