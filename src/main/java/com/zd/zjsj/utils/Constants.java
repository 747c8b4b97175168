/*
 * Shared keys and codes for the app, held as implicit public static final fields of one interface.
 * They cover intent and bundle keys, request codes, string codes for budgets, salaries,
 * experience, education and statuses, event names for in-app broadcasts, and maps that turn
 * several of those codes into display labels. The String and int fields are compile-time
 * constants, so each reading class gets its own copy of the value, and a changed value reaches
 * only classes that are recompiled. The map fields and PHOTO_DIR are not constants: they are built
 * once, when the interface is first initialized, and reading a plain constant does not trigger
 * that.
 */
package com.zd.zjsj.utils;

import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public interface Constants {

    String FINISH_LOGIN = "finish_login";

    /**
     * Request codes overlap: CODE_INTENT_JOB and CODE_OPEN_PHOTO_ALBUM are both 1, and
     * CODE_WORK_CITY and CODE_TAKE_PHOTO are both 2, so a screen that starts more than one of
     * these for a result cannot tell the replies apart by request code alone.
     */
    int CODE_INTENT_JOB = 1;
    int CODE_WORK_CITY = 2;
    int CODE_OPEN_PHOTO_ALBUM = 1;
    int CODE_TAKE_PHOTO = 2;


    // 消息板
    String BILLID = "billId";
    String CAN_COMMENT = "can_comment";


    String DATA = "data";
    String PHONE = "phone";

    String ID = "id";
    String USERICON = "user_icon";
    String TYPE = "type";
    String MSG = "msg";

    /*
       首    页
     */
    int BANNER_INTERVAL = 2000;  // 广告图切换时间
    int RESULT_CODE = 2;   // 新闻返回code
    String REFRESH_RELOAD = "refresh_reload_h5";  // 资源管理地址：重载h5界面

    /*
        展    厅
     */
    String SOLUTION_TEC_ASK = "1";  // 适应性技改-需求征询
    String SOLUTION_TEC_TRAIN = "2";  // 适应性技改-培训认证
    String SOLUTION_DESIGN = "3";  //  精准化设计
    String SOLUTION_TEC_PERMIT = "4";  // 适应性技改-产品准入
    String SOLUTION_CROWDSOUR = "5";   // 载体化营运  [按需众筹]
    String SOLUTION_OTHER = "6";   // 适应性技改-其它  [按需众筹]

    String VISIBLE_ALL = "1";  //  可见权限        不限
    String VISIBLE_TENANTRY = "2"; // 部分进驻企业可见
    String VISIBLE_INSIDE = "3";  // 仅自己企业可见

    /**
     * Budget range codes, which are also the keys of budgetMap; for example, code "3" resolves
     * there to the label 10万~50万.
     */
    String BUDGET_1W_MINS = "1";
    String BUDGET_1_10W = "2";
    String BUDGET_10_50W = "3";
    String BUDGET_50_100W = "4";
    String BUDGET_100W_PLUS = "5";

    /**
     * ACTIVITY_STATUS, ACTIVITY_STATUS_REGISTERED and ACTIVITY_ID are key names, while
     * ACTIVITY_STATUS_APPLY and ACTIVITY_STATUS_CANCEL are the status values "1" and "0".
     */
    String ACTIVITY_STATUS = "activity_status";   //  活动  参与状态    未参与
    String ACTIVITY_STATUS_REGISTERED = "activity_status_registered";  //  已参与
    String ACTIVITY_STATUS_APPLY = "1";
    String ACTIVITY_STATUS_CANCEL = "0";
    String ACTIVITY_ID = "activity_id";


   /**
    * An anonymous HashMap subclass whose instance initializer fills five entries, so the map
    * exists once and every reader shares it. It stays a normal modifiable HashMap, and get with
    * any code other than "1" to "5" returns null, so a caller that shows the label needs its own
    * fallback.
    */
   Map<String, String> budgetMap = new HashMap<String, String>() {
        {
            put(BUDGET_1W_MINS, "1万以下");
            put(BUDGET_1_10W, "1~10万");
            put(BUDGET_10_50W, "10万~50万");
            put(BUDGET_50_100W, "50万~100万");
            put(BUDGET_100W_PLUS, "100万以上");
        }
    };

    /**
     * Needs at least one digit and one ASCII letter anywhere, plus eight or more characters in
     * all. For example, "abc12345" matches, "abcdefgh" fails because it has no digit, and "a1b2c3"
     * fails because it is only six long.
     */
    String PWD_REGEX = "^(?=.*\\d)(?=.*[a-zA-Z]).{8,}$";

    /*
    积分
     */

    int PAGE_SIZE = 10;
    /*
        招聘
    */
    String GENDER_MALE = "0"; // 性别： 0为男
    /**
     * GENDER_MALE and MALE hold the same value, as do GENDER_FEMALE and FEMALE, so either pair
     * matches the same gender code.
     */
    String GENDER_FEMALE = "1"; // 性别： 1为女

    String MALE = "0"; // 性别： 0为男
    String FEMALE = "1"; // 性别： 1为女
    /**
     * Experience codes "0" to "4", which are the keys of expMap. The same digits also serve as
     * education, salary and time codes, so a code means something only with its own map: "3" is
     * 5～10年 in expMap but 本科 in eduMap.
     */
    String EXP_0 = "0";
    String EXP_1 = "1";
    String EXP_2 = "2";
    String EXP_3 = "3";
    String EXP_4 = "4";

    /**
     * The link status values "3" and "4" are also the values of PUBLIUSHED and LINKING, so a bare
     * "3" or "4" has to be read against the field it came from.
     */
    String LINK_STATUS_3 = "3";  // 求职者未读
    String LINK_STATUS_4 = "4";  // 求职者已读
    String LINK_STATUS_5 = "5";
    String LINK_STATUS_6 = "6";


    /**
     * The value is a position, not an amount: SALARY0_2 is "0" and SALARY20_PLUS is "6". salaryMap
     * gives the label; for example, "4" gives 8K～10K.
     */
    String SALARY0_2 = "0";
    String SALARY2_3 = "1";
    String SALARY3_5 = "2";
    String SALARY5_8 = "3";
    String SALARY8_10 = "4";
    String SALARY10_20 = "5";
    String SALARY20_PLUS = "6";

    String EDU_0 = "0";
    String EDU_1 = "1";
    String EDU_2 = "2";
    String EDU_3 = "3";
    String EDU_4 = "4";
    String EDU_5 = "5";


    String TIME_0 = "0";
    String TIME_1 = "1";
    String TIME_2 = "2";
    String TIME_3 = "3";
    String TIME_4 = "4";


    // 竞价市场
    String POST_STYLE = "post_style";

    /**
     * Personal is "1", company "2" and staff "3", so the values do not follow the order in which
     * the fields are declared.
     */
    String COMPANY_TYPE = "2";
    String PERSONAL_TYPE = "1";
    String STAFF_TYPE = "3";


    // 探讨区
    String CONTACT = "contact";
    /**
     * The four contact-way codes run from "0" for email to "3", and a check has to compare with
     * equals, since these are strings.
     */
    String CONTACT_WAY_EMAIL = "0";
    String CONTACT_WAY_TEL = "1";
    String CONTACT_WAY_QQ = "2";
    String CONTACT_WAY_WX = "3";


     //  我的收藏
    String ONE_WEEK = "1";
    String TWO_WEEK = "2";
    String ONE_MONTH = "3";

    String CHECK_PRE = "2";
    String SUBMIT_PRE = "1";

    //  联系方式
    String EMAIL_CLOSE = "1";
    /**
     * For these contact flags "1" means closed and "0" means open, which is the reverse of SHOW
     * and HIDE, where "1" means shown.
     */
    String EMAIL_OPEN = "0";
    String MOBILE_CLOSE = "1";
    String MOBILE_OPEN = "0";

    // 招聘方栏目 => 招聘中 => 进入人才自由市场
    String SELECT_DATE = "select_date";
    String JOB_MAX_CHOOSE = "job_max_choose";

    String SHOW = "1";
    String HIDE = "0";


    // 自定义广播 ==> 省市县联动
    String EVENT_ADD_DEL_ITEM = "event_add_del_item";
    /**
     * Event names only work when sender and receiver use the exact same string, and the match is
     * case-sensitive, so each value has to differ from every other event name here.
     */
    String REFRESHMYORDERLIST = "refreshMyOrderList";
    String TIEMITEMLIST = "timeItemList";

    String EVENT_GET_SIGNRECORD_REFRESH = "event_get_signrecord_refresh";
    String EVENT_HOME_REPLY_REFRESH = "event_home_reply_refresh";
    String EVENT_MSG_BOARD_REFRESH_ZAN = "event_msg_board_refresh_zan";
    // 资产驿站认证审核通过
    String EVENT_ASSET_AUTH_LIST_REFRESH = "event_asset_auth_list_refresh";


    String EVENT_APPLICATION_EDIT_REFRESH = "event_application_edit_refresh";

   String EVENT_STARTUP_ADV1_FINISH = "event_startup_adv1_finish";

    String EVENT_STARTUP_ADV2_FINISH = "event_startup_adv2_finish";

    String EVENT_STARTUP_ADV3_FINISH = "event_startup_adv3_finish";

    String EVENT_MSG_BOARD_REFRESH = "event_msg_board_refresh";

    // 签到页面 刷新
    String EVENT_REFRESH_SIGN_INQUIRE = "event_refresh_sign_inquire";
    //  竞价结果 刷新广播
    String EVENT_REFRESH_COMPY_RESULT_LIST = "event_refresh_compy_result_list";

    String EVENT_REFRESH_JOB_RESULT_LIST = "event_refresh_job_result_list";
    //  认证成功
    String EVENT_CERTIFY_SECCUSS = "event_certify_seccuss";
    // 评论发表成功
    String EVENT_PUBLISH = "event_publish";

    // 批量删除 => 调整
    String EVENT_ADV_CHECKBOX = "event_adv_checkbox";
    String EVENT_ADV_REMOVE = "event_adv_remove";

    // 删除成功
    String EVENT_REMOVE_ACTIVITY_SECCUSS = "event_remove_activity_seccuss";
    // 撤销成功
    String EVENT_REVOKE_ACTIVITY_SECCUSS = "event_revoke_activity_seccuss";


    // 自定义广播 => 招聘详情页 => 点关注按钮 => 重新加载 我的请求页列表 , 收藏列表
    String EVENT_REFRESH_CONCERN_STATUS = "event_refresh_concern_status";
    // 自定义广播 我的关注页列表
    String EVENT_REFRESH_MY_COLLECT = "event_refresh_my_collect";

    // 跳转到显示页面点赞
    String EVENT_JUMP_COMMENTS = "event_jump_comments";
    String EVENT_REFRESH_ACTIVITY_COMMENT_LIST = "event_refresh_activity_comment_list";
    String EVENT_REFRESH_TOPIC_COMMENT_LIST = "event_refresh_topic_comment_list";


    // 自定义广播
    // 首页新闻动态切换
    String EVENT_TO_ACTIVITY_FRAGMENT = "event_to_activity_fragment";
    String EVENT_TO_NEWS_FRAGMENT = "event_to_news_fragment";
    String REFRESH_RENCENTLY_LIST = "refresh_rencently_list";
    String REFRESH_CONTACT_LIST = "refresh_contact_list";

    /* 展厅 => 活动申请 */
    int REQUEST_CODE = 306;

    /** 支付成功返回首页 */
    String EVENT_PAY_TO_HOME_ACTIVITY = "event_pay_to_home_activity";
    /** 支付成功返回订单界面 */
    String EVENT_PAY_TO_ORDER_ACTIVITY = "event_pay_to_order_activity";
    /** 结束Boardroom页面 */
    String EVENT_CLOSE_BOARDROOM_PAGE = "event_close_boardroom_page";

    /** 跳转web刷新 */
    String EVENT_REFRESH_TAB = "event_refresh_tab";

    /** 跳结束首页 */
    String EVENT_CLOSE_HOME = "event_close_home";

    /** 申请列表刷新 */
    String EVENT_PARK_ACTIVITIES_REFRESH = "event_park_activities_refresh";

    /** 订单取消 */
    String EVENT_REFRESH_CANCEL = "event_refresh_cancel";

    /** 订单支付成功1 */
    String EVENT_WEIXIN_PAY_STATUS_NOTIFY = "event_weixin_pay_status_notify";
    /** 订单支付成功 2*/
    String EVENT_PAY_DONE = "event_pay_done";

    /**
     *购物车支付成功 返回首页
     */
    String EVENT_FINISH_PAY_PAGE = "event_finish_pay_page";
    String EVENT_REFRESH_PAY_PAGE = "event_refresh_pay_page";

    /**
     * 成功返回订单列表
     */
    String EVENT_FINISH_BOOKING = "event_finish_booking";

    /**
     * caiwu
     */
    String EVENT_PAY_REDIRECT_H5_HOME = "event_pay_redirect_h5_home";

    String EVENT_PAY_REDIRECT_H5_ORDER = "event_pay_redirect_h5_order";
    // 竞价市场跳回
    String EVENT_PAY_TO_APPLICATION_ACTIVITY = "event_pay_to_application_activity";
    // 更改状态至订单取消
    String EVENT_CHANGE_TO_ORDER_CANCEL =  "event_change_to_order_cancel";

    // 竞价市场跳回
    String EVENT_REFRESH_PAY_JUMP_PAGE = "event_refresh_pay_jump_page";

    String EVENT_CROWD_BASE_INFO = "event_crowd_base_info";

    String EVENT_CLOSE_CHECK_FAIL = "event_close_check_fail";



    // 设置广播
    String EVENT_CLOSE_SETTINGS = "event_close_settings";
    String EVENT_REFRESH_STAFFACOUNT_ACTIVITY = "EVENT_REFRESH_staffacount_activity";


    // 手机   设置 修改密码等终结页面
    String EVENT_CLOSE_PWD_SETTINGS = "event_close_pwd_settings";

    String EVENT_CLOSE_CREATE_RESUME_ALL_STEP = "event_close_create_resume_all_step";

    String EVENT_REFRESH_DS_SELLER_ORDER_LIST = "event_refresh_ds_seller_order_list";

    String EVENT_REFRESH_DS_MY_ORDER = "event_refresh_ds_my_order";


    String EVENT_REFRESH_HOD_DETAILS = "event_refresh_hod_details";

    String EVENT_REFRESH_WORKSPACE = "event_refresh_workspace";
    // 工作台公告
    String EVENT_REFRESH_WORKSPACE_NOTICE = "event_refresh_workspace_notice";

    String EVENT_REFRESH_BID_DETAILS = "event_refresh_bid_details";
    String EVENT_REFRESH_CHECK_HOUSE_LIST = "event_refresh_check_house_list";
    String EVENT_REFRESH_COLLECTION = "event_refresh_collection";
    String EVENT_REFRESH_CROWDS_MGT_COMPANY_LIST = "event_refresh_crowds_mgt_company_list";
    String EVENT_REFRESH_DEMAND_HALL_LIST = "event_refresh_demand_hall_list";
    String EVENT_REFRESH_GOODS_LIST = "event_refresh_goods_list";
    String EVENT_REFRESH_GOODS_MGT = "event_refresh_goods_mgt";
    String EVENT_REFRESH_GOODS_ORDER_LIST = "event_refresh_goods_order_list";
    String EVENT_REFRESH_HR_MY_BLACK_COMPY = "event_refresh_hr_my_black_compy";
    String EVENT_REFRESH_HR_MY_COLLECT_COMPY = "event_refresh_hr_my_collect_compy";
    String EVENT_REFRESH_HR_MY_COLLECT_JOB = "event_refresh_hr_my_collect_job";
    String EVENT_REFRESH_HR_PEOPLE_LIST = "event_refresh_hr_people_list";
    String EVENT_REFRESH_JOB_MGT_LIST = "event_refresh_job_mgt_list";
    String EVENT_REFRESH_MARKET_MAIN = "event_refresh_market_main";
    String EVENT_REFRESH_MY_ABUTTING_DEMAND_LIST = "event_refresh_my_abutting_demand_list";
    String EVENT_REFRESH_MY_ATTEND_COMPANY_SOLVER_LIST = "event_refresh_my_attend_company_solver_list";
    String EVENT_REFRESH_MY_ATTEND_DEMAND_LIST = "event_refresh_my_attend_demand_list";
    String EVENT_REFRESH_MY_ATTEND_PERSONAL_SOLVER_LIST = "event_refresh_my_attend_personal_solver_list";
    String EVENT_REFRESH_MY_PUBLISH_DEMAND_LIST = "event_refresh_my_publish_demand_list";
    String EVENT_REFRESH_NEWS_LIST = "event_refresh_news_list";
    String EVENT_REFRESH_NOTICE_LIST = "event_refresh_notice_list";
    String EVENT_REFRESH_RECEIVE_ADDRESS_LIST = "event_refresh_receive_address_list";
    String EVENT_REFRESH_RESUME_DETAILS = "event_refresh_resume_details";
    String EVENT_REFRESH_SCORE_EXCHANGE_LIST = "event_refresh_score_exchange_list";
    String EVENT_REFRESH_SELLER_CENTER = "event_refresh_seller_center";
    String EVENT_REFRESH_SHOPPING_CART_LIST = "event_refresh_shopping_cart_list";
    String EVENT_REFRESH_SHOPPING_CART_NUM = "event_refresh_shopping_cart_num";
    String EVENT_REFRESH_SHOP_DATA_LIST = "event_refresh_shop_data_list";

    // 买家订单状态
    int BUYER_PENDING_PAY = 0;
    /**
     * Buyer states run 0 to 3 and then 5, and no constant uses 4, so a status of 4 matches none of
     * them.
     */
    int BUYER_PAYED = 1;
    int BUYER_PENDING_RECEIVE = 2;
    int BUYER_RECEIVED = 3;
    int BUYER_CANCELED = 5;

    // 卖家订单状态
    int SELLER_PENDING_PAY = 0;
    /**
     * The seller codes reuse the buyer numbers with other meanings. For example, 1 is BUYER_PAYED
     * on the buyer side but SELLER_PENDING_SEND on the seller side, so the set to use depends on
     * whose order is being read.
     */
    int SELLER_PENDING_SEND = 1;
    int SELLER_SENDED = 2;
    int SELLER_FINISHED = 3;
    int SELLER_CANCELLED = 5;

    // 装修申请
    String DECORATE_APPLY = "decorate_apply";
    /**
     * DECORATE_APPLY and DECORATE_APPLY_ID are key names; the three decoration review states that
     * follow are int codes 1 to 3.
     */
    String DECORATE_APPLY_ID = "decorate_apply_id";
    int DECORATE_STATUS_PASS = 1;
    int DECORATE_STATUS_NOT_PASS = 2;
    int DECORATE_STATUS_VERIFY = 3;


    /**
     * Demand progress codes run as strings from "3" to "7", with each value one higher than the
     * one before.
     */
    String PUBLIUSHED = "3";
    String LINKING = "4";  // 双方可交流

    String DEVING = "5";
    String FINSHED = "6";

    String REFUSED = "7";


    /**
     * Built from Environment.getExternalStorageDirectory() when the interface is initialized, with
     * the path of that File joined to "/DCIM/Camera". With a storage root of /storage/emulated/0
     * it gives /storage/emulated/0/DCIM/Camera. Creating the File object does not create the
     * folder on disk.
     */
    File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");

    // 展厅
    String EVENT_REFRESH_BDROOM_ADV_FIELD = "event_refresh_bdroom_adv_field";

    /**
     * Maps each EXP_ code to its label; for example, EXP_0 ("0") gives 应届生, and any other key
     * gives null.
     */
    Map<String, String> expMap = new HashMap<String, String>() {
        {
            put(EXP_0, "应届生");
            put(EXP_1, "1～3年");
            put(EXP_2, "3～5年");
            put(EXP_3, "5～10年");
            put(EXP_4, "10年以上");
        }
    };

    /**
     * Seven entries, one per SALARY code, from "0" for 2K以下 up to "6" for 20K以上.
     */
    Map<String, String> salaryMap = new HashMap<String, String>() {
        {
            put(SALARY0_2, "2K以下");
            put(SALARY2_3, "2K～3K");
            put(SALARY3_5, "3K～5K");
            put(SALARY5_8, "5K～8K");
            put(SALARY8_10, "8K～10K");
            put(SALARY10_20, "10K～20K");
            put(SALARY20_PLUS, "20K以上");
        }
    };

    /**
     * Six entries, from "0" for 初中 up to "5" for 博士. The EDU codes go one step further than the
     * EXP and TIME codes, which stop at "4".
     */
    Map<String, String> eduMap = new HashMap<String, String>() {
        {
            put(EDU_0, "初中");
            put(EDU_1, "高中");
            put(EDU_2, "大专");
            put(EDU_3, "本科");
            put(EDU_4, "硕士");
            put(EDU_5,"博士");
        }
    };

    /**
     * Maps the TIME codes to recency labels; for example, "2" gives 一周内.
     */
    Map<String, String> TimeMap = new HashMap<String, String>() {
        {
            put(TIME_0, "今天");
            put(TIME_1, "三天内");
            put(TIME_2, "一周内");
            put(TIME_3, "一个月内");
            put(TIME_4, "三个月以内");
        }
    };

   String COM_OPERA_STATUS_1 = "1"; // 在业
    String COM_OPERA_STATUS_2 = "2"; // 存续
    String COM_OPEAR_STATUS_3 = "3"; // 吊销
    String COM_OPEAR_STATUS_4 = "4"; // 注销
    String COM_OPEAR_STATUS_5 = "5"; // 迁出

    /**
     * Turns a company operating status code "1" to "5" into the same label that its constant's
     * comment gives, and returns null for any other code.
     */
    Map<String, String> CompanyOperaStatusMap = new HashMap<String, String>() {
        {
            put(COM_OPERA_STATUS_1, "在业");
            put(COM_OPERA_STATUS_2, "存续");
            put(COM_OPEAR_STATUS_3, "吊销");
            put(COM_OPEAR_STATUS_4, "注销");
            put(COM_OPEAR_STATUS_5, "迁出");
        }
    };

    // 历史搜索记录 最大数
    int HISTORY_MAX_SIZE = 6;

}
