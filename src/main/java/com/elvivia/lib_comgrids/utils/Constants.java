/*
 * Holds the app's shared constants in one interface, so every field is implicitly public, static
 * and final: string keys, event-name strings, numeric request and status codes, and option codes
 * stored as short digit strings. Six lookup maps turn several of those digit codes into Chinese
 * display labels. Each map uses the code constants themselves as keys, so a code and its label
 * stay in step. All values are fixed when the interface is first initialized, including the photo
 * directory, which is resolved from external storage at that moment.
 */
package com.elvivia.lib_comgrids.utils;

import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public interface Constants {

    String DECORATE_APPLY = "decorate_apply";
    String DECORATE_APPLY_ID = "decorate_apply_id";

    /**
     * Built by appending "/DCIM/Camera" to the string form of the external storage directory,
     * evaluated once at interface initialization, so later storage changes are not reflected.
     */
    File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
    /**
     * 0x132 is 306 in decimal and 0x02 is 2.
     */
    int REQUEST_CODE = 0x132;
    int RESULT_CODE = 0x02;

    String MSG = "msg";
    String USERICON = "user_icon";
    String ID = "id";
    String PHONE = "phone";
    String DATA = "data";
    String TYPE = "type";
    String POST_STYLE = "post_style";
    String SELECT_DATE = "select_date";
    String CAN_COMMENT = "can_comment";
    String CONTACT = "contact";
    /**
     * The two values differ only as "1" versus "2", so callers must compare them as strings.
     */
    String SUBMIT_PRE = "1";
    String CHECK_PRE = "2";
    String BILLID = "billId";

    /**
     * Event names are matched by exact string value, so senders and receivers should share these
     * constants rather than retype the text.
     */
    String EVENT_CERTIFY_SECCUSS = "event_certify_seccuss";
    String EVENT_CHOSE_ROLE = "event_chose_role";
    String EVENT_PAY_TO_HOME_ACTIVITY = "event_pay_to_home_activity";
    String EVENT_PAY_TO_ORDER_ACTIVITY = "event_pay_to_order_activity";
    String EVENT_PAY_TO_APPLICATION_ACTIVITY = "event_pay_to_application_activity";
    String EVENT_CHANGE_TO_ORDER_CANCEL = "event_change_to_order_cancel";


    String REFRESHMYORDERLIST = "refreshMyOrderList";
    String EVENT_STARTUP_ADV1_FINISH = "event_startup_adv1_finish";
    String EVENT_STARTUP_ADV2_FINISH = "event_startup_adv2_finish";
    String EVENT_STARTUP_ADV3_FINISH = "event_startup_adv3_finish";
    String EVENT_CLOSE_CREATE_RESUME_ALL_STEP = "event_close_create_resume_all_step";
    String EVENT_GET_SIGNRECORD_REFRESH = "event_get_signrecord_refresh";
    String EVENT_APPLICATION_EDIT_REFRESH = "event_application_edit_refresh";
    String EVENT_MSG_BOARD_REFRESH = "event_msg_board_refresh";
    String EVENT_MSG_BOARD_REFRESH_ZAN = "event_msg_board_refresh_zan";
    String EVENT_HOME_REPLY_REFRESH = "event_home_reply_refresh";
    String EVENT_PARK_ACTIVITIES_REFRESH = "event_park_activities_refresh";
    String EVENT_REFRESH_BDROOM_ADV_FIELD = "event_refresh_bdroom_adv_field";
    String EVENT_CLOSE_SETTINGS = "event_close_settings";
    String EVENT_CLOSE_BOARDROOM_PAGE = "event_close_boardroom_page";
    String EVENT_REFRESH_CONCERN_STATUS = "event_refresh_concern_status";
    String EVENT_ASSET_AUTH_LIST_REFRESH = "event_asset_auth_list_refresh";
    String EVENT_FINISH_BOOKING = "event_finish_booking";

    String EVENT_PUBLISH = "event_publish";
    String EVENT_TO_ACTIVITY_FRAGMENT = "event_to_activity_fragment";
    String EVENT_TO_NEWS_FRAGMENT = "event_to_news_fragment";
    String EVENT_REMOVE_ACTIVITY_SECCUSS = "event_remove_activity_seccuss";
    String EVENT_REVOKE_ACTIVITY_SECCUSS = "event_revoke_activity_seccuss";
    String EVENT_REFRESH_ACTIVITY_COMMENT_LIST = "event_refresh_activity_comment_list";
    String EVENT_REFRESH_TOPIC_COMMENT_LIST = "event_refresh_topic_comment_list";
    String EVENT_REFRESH_NEWS_LIST = "event_refresh_news_list";
    String EVENT_REFRESH_NOTICE_LIST = "event_refresh_notice_list";
    String EVENT_REFRESH_COLLECTION = "event_refresh_collection";
    String EVENT_PAY_DONE = "event_pay_done";
    String EVENT_REFRESH_MARKET_MAIN = "event_refresh_market_main";
    String EVENT_REFRESH_MY_COLLECT = "event_refresh_my_collect";
    String EVENT_REFRESH_SHOPPING_CART_NUM = "event_refresh_shopping_cart_num";
    String EVENT_REFRESH_SHOPPING_CART_LIST = "event_refresh_shopping_cart_list";
    String EVENT_REFRESH_RECEIVE_ADDRESS_LIST = "event_refresh_receive_address_list";
    String EVENT_REFRESH_PAY_PAGE = "event_refresh_pay_page";
    String EVENT_REFRESH_PAY_JUMP_PAGE = "event_refresh_pay_jump_page";
    String EVENT_REFRESH_DS_MY_ORDER = "event_refresh_ds_my_order";
    String EVENT_REFRESH_DS_SELLER_ORDER_LIST = "event_refresh_ds_seller_order_list";
    String EVENT_REFRESH_SCORE_EXCHANGE_LIST = "event_refresh_score_exchange_list";
    String EVENT_REFRESH_JOB_MGT_LIST = "event_refresh_job_mgt_list";
    String EVENT_REFRESH_COMPY_RESULT_LIST = "event_refresh_compy_result_list";
    String EVENT_REFRESH_JOB_RESULT_LIST = "event_refresh_job_result_list";
    String EVENT_REFRESH_RESUME_DETAILS = "event_refresh_resume_details";
    String EVENT_REFRESH_HOD_DETAILS = "event_refresh_hod_details";
    String EVENT_REFRESH_BID_DETAILS = "event_refresh_bid_details";
    String EVENT_REFRESH_SIGN_INQUIRE = "event_refresh_sign_inquire";
    String EVENT_REFRESH_GOODS_MGT = "event_refresh_goods_mgt";
    String EVENT_REFRESH_SELLER_CENTER = "event_refresh_seller_center";
    String EVENT_REFRESH_WORKSPACE = "event_refresh_workspace";
    /**
     * Unlike its neighbours, this value starts with uppercase "EVENT_REFRESH_". String matching is
     * case-sensitive, so only this exact text is equal to it.
     */
    String EVENT_REFRESH_STAFFACOUNT_ACTIVITY = "EVENT_REFRESH_staffacount_activity";

    String EVENT_REFRESH_CHECK_HOUSE_LIST = "event_refresh_check_house_list";
    String EVENT_FINISH_PAY_PAGE = "event_finish_pay_page";
    String EVENT_CLOSE_HOME = "event_close_home";
    String EVENT_JUMP_COMMENTS = "event_jump_comments";

    /**
     * These codes are the keys of eduMap.
     */
    String EDU_0 = "0";
    String EDU_1 = "1";
    String EDU_2 = "2";
    String EDU_3 = "3";
    String EDU_4 = "4";
    String EDU_5 = "5";

    String EXP_0 = "0";
    String EXP_1 = "1";
    String EXP_2 = "2";
    String EXP_3 = "3";
    String EXP_4 = "4";

    /**
     * These codes are the keys of salaryMap. For example, SALARY5_8 is "3", and eduMap is not
     * involved: salaryMap.get("3") gives the 5K to 8K label.
     */
    String SALARY0_2 = "0";
    String SALARY2_3 = "1";
    String SALARY3_5 = "2";
    String SALARY5_8 = "3";
    String SALARY8_10 = "4";
    String SALARY10_20 = "5";
    String SALARY20_PLUS = "6";

    String GENDER_MALE = "0";
    String GENDER_FEMALE = "1";

    /**
     * Double-brace initialization creates an anonymous HashMap subclass whose instance initializer
     * runs the put calls. Only the field reference is final, so the map itself stays mutable.
     * Looking up a code with no entry returns null.
     */
    Map<String, String> expMap = new HashMap<String, String>() {
        {
            put(Constants.EXP_0, "应届生");
            put(Constants.EXP_1, "1～3年");
            put(Constants.EXP_2, "3～5年");
            put(Constants.EXP_3, "5～10年");
            put(Constants.EXP_4, "10年以上");
        }
    };

    Map<String, String> salaryMap = new HashMap<String, String>() {
        {
            put(Constants.SALARY0_2, "2K以下");
            put(Constants.SALARY2_3, "2K～3K");
            put(Constants.SALARY3_5, "3K～5K");
            put(Constants.SALARY5_8, "5K～8K");
            put(Constants.SALARY8_10, "8K～10K");
            put(Constants.SALARY10_20, "10K～20K");
            put(Constants.SALARY20_PLUS, "20K以上");
        }
    };

    Map<String, String> eduMap = new HashMap<String, String>() {
        {
            put(Constants.EDU_0, "初中");
            put(Constants.EDU_1, "高中");
            put(Constants.EDU_2, "大专");
            put(Constants.EDU_3, "本科");
            put(Constants.EDU_4, "硕士");
            put(Constants.EDU_5, "博士");
        }
    };

    /**
     * The two lookaheads require at least one digit and at least one ASCII letter anywhere.
     * ".{8,}" then requires at least eight characters that are not line terminators. For example,
     * "abc12345" matches, while "abcdefgh" (no digit) and "a1b2" (too short) fail.
     */
    public final static String PWD_REGEX = "^(?=.*\\d)(?=.*[a-zA-Z]).{8,}$";

    public final static String PERSONAL_TYPE = "1";
    public final static String COMPANY_TYPE = "2";

    int PAGE_SIZE = 10;

    int HISTORY_MAX_SIZE = 6;

    /**
     * CODE_INTENT_JOB and CODE_OPEN_PHOTO_ALBUM share the value 1, and CODE_TAKE_PHOTO and
     * CODE_WORK_CITY share 2. A result handler that receives two requests with the same value
     * cannot tell them apart by this code alone.
     */
    int CODE_INTENT_JOB = 0x01;

    int CODE_OPEN_PHOTO_ALBUM = 0x01;
    int CODE_TAKE_PHOTO = 0x02;
    int CODE_WORK_CITY = 0x02;

    /**
     * Written as a product, so the compile-time value is 2000.
     */
    int BANNER_INTERVAL = 2 * 1000;

    String EVENT_CROWD_BASE_INFO = "event_crowd_base_info";
    String EVENT_CLOSE_PWD_SETTINGS = "event_close_pwd_settings";
    String EVENT_REFRESH_HR_PEOPLE_LIST = "event_refresh_hr_people_list";
    String EVENT_REFRESH_CROWDS_MGT_COMPANY_LIST = "event_refresh_crowds_mgt_company_list";

    String EVENT_REFRESH_HR_MY_BLACK_COMPY = "event_refresh_hr_my_black_compy";
    String EVENT_REFRESH_HR_MY_COLLECT_COMPY = "event_refresh_hr_my_collect_compy";
    String EVENT_REFRESH_HR_MY_COLLECT_JOB = "event_refresh_hr_my_collect_job";

    /**
     * For both the email and the mobile settings, "0" means open and "1" means closed.
     */
    String EMAIL_OPEN = "0";
    String EMAIL_CLOSE = "1";
    String MOBILE_OPEN = "0";
    String MOBILE_CLOSE = "1";
    String FINISH_LOGIN = "finish_login";

    String REFRESH_CONTACT_LIST = "refresh_contact_list";
    String REFRESH_RENCENTLY_LIST = "refresh_rencently_list";

    String JOB_MAX_CHOOSE = "job_max_choose";


    /**
     * The stored value has an "_h5" suffix that the constant name lacks.
     */
    String REFRESH_RELOAD = "refresh_reload_h5";

    /**
     * The codes do not follow declaration order: email is "0", telephone "1", QQ "2" and WeChat
     * "3".
     */
    String CONTACT_WAY_TEL = "1";
    String CONTACT_WAY_QQ = "2";
    String CONTACT_WAY_EMAIL = "0";
    String CONTACT_WAY_WX = "3";


    /**
     * Same values as GENDER_MALE and GENDER_FEMALE.
     */
    String MALE = "0";
    String FEMALE = "1";

    /**************需求大厅******************/
    String EVENT_REFRESH_DEMAND_HALL_LIST = "event_refresh_demand_hall_list";
    String SOLUTION_TEC_ASK = "1";//需求
    String SOLUTION_TEC_TRAIN = "2";//培训
    String SOLUTION_DESIGN = "3";//设计
    String SOLUTION_TEC_PERMIT = "4";//许可
    String SOLUTION_CROWDSOUR = "5";//众包
    String SOLUTION_OTHER = "6";//其他

    /**
     * 1万以下*
     */
    String BUDGET_1W_MINS = "1";
    /**
     * 1-10万*
     */
    String BUDGET_1_10W = "2";
    /**
     * 10-50万*
     */
    String BUDGET_10_50W = "3";
    /**
     * 50-100万*
     */
    String BUDGET_50_100W = "4";
    /**
     * 100万以上*
     */
    String BUDGET_100W_PLUS = "5";

    /**
     * 发标中*
     */
    String PUBLIUSHED = "3";

    /**
     * 招标中*
     */
    String LINKING = "4";

    /**
     * 评标中*
     */
    String DEVING = "5";

    /**
     * 已完结*
     */
    String FINSHED = "6";

    /**
     * 已婉拒
     **/
    String REFUSED = "7";

    /**
     * These codes are the keys of TimeMap.
     */
    String TIME_0 = "0";
    String TIME_1 = "1";
    String TIME_2 = "2";
    String TIME_3 = "3";
    String TIME_4 = "4";

    String TIEMITEMLIST = "timeItemList";

    /**
     * These hold the same values, "3" to "6", as the four bid-status constants declared above
     * them.
     */
    String LINK_STATUS_3 = "3";
    String LINK_STATUS_4 = "4";
    String LINK_STATUS_5 = "5";
    String LINK_STATUS_6 = "6";

    /**
     * Entries are put in no particular code order. HashMap iteration order is not insertion order
     * either, so anything that lists labels in order must sort by key.
     */
    Map<String, String> budgetMap = new HashMap<String, String>() {
        {
            put(Constants.BUDGET_100W_PLUS, "100万以上");
            put(Constants.BUDGET_10_50W, "10万~50万");
            put(Constants.BUDGET_1W_MINS, "1万以下");
            put(Constants.BUDGET_1_10W, "1~10万");
            put(Constants.BUDGET_50_100W, "50万~100万");

        }
    };

    Map<String, String> TimeMap = new HashMap<String, String>() {
        {

            put(Constants.TIME_0, "今天");
            put(Constants.TIME_1, "三天内");
            put(Constants.TIME_2, "一周内");
            put(Constants.TIME_3, "一个月内");
            put(Constants.TIME_4, "三个月以内");

        }
    };

    /**
     * Refers to status constants declared further down. This works because they are qualified and
     * are compile-time constant strings, so their values are already available when this
     * initializer runs.
     */
    Map<String, String> CompanyOperaStatusMap = new HashMap<String, String>() {
        {

            put(Constants.COM_OPERA_STATUS_1, "在业");
            put(Constants.COM_OPERA_STATUS_2, "存续");
            put(Constants.COM_OPEAR_STATUS_3, "吊销");
            put(Constants.COM_OPEAR_STATUS_4, "注销");
            put(Constants.COM_OPEAR_STATUS_5, "迁出");

        }
    };

    String EVENT_CLOSE_CHECK_FAIL = "event_close_check_fail";

    /**
     * The numeric order does not follow the durations: one week is "1", two weeks "2" and one
     * month "3".
     */
    String TWO_WEEK = "2";
    String ONE_WEEK = "1";
    String ONE_MONTH = "3";

    String EVENT_REFRESH_MY_PUBLISH_DEMAND_LIST = "event_refresh_my_publish_demand_list";
    String EVENT_REFRESH_MY_ABUTTING_DEMAND_LIST = "event_refresh_my_abutting_demand_list";
    String EVENT_REFRESH_MY_ATTEND_DEMAND_LIST = "event_refresh_my_attend_demand_list";
    String EVENT_REFRESH_MY_ATTEND_COMPANY_SOLVER_LIST = "event_refresh_my_attend_company_solver_list";
    String EVENT_REFRESH_MY_ATTEND_PERSONAL_SOLVER_LIST = "event_refresh_my_attend_personal_solver_list";

    /**
     * Continues the type codes PERSONAL_TYPE "1" and COMPANY_TYPE "2".
     */
    String STAFF_TYPE = "3";
    String COM_OPERA_STATUS_1 = "1";
    String COM_OPERA_STATUS_2 = "2";
    String COM_OPEAR_STATUS_3 = "3";
    String COM_OPEAR_STATUS_4 = "4";
    String COM_OPEAR_STATUS_5 = "5";

    /**
     * 0:隐藏
     */
    String HIDE = "0";
    /**
     * 1:显示
     */
    String SHOW = "1";
    /**
     * 1:全部可见
     */
    String VISIBLE_ALL = "1";
    /**
     * 2:租务可见
     */
    String VISIBLE_TENANTRY = "2";

    /**
     * 3:只有物业及本人可见
     */
    String VISIBLE_INSIDE = "3";

    /**
     * Seller order states are ints 0, 1, 2, 3 and 5; value 4 is not assigned in this set.
     */
    int SELLER_PENDING_PAY = 0;
    int SELLER_PENDING_SEND = 1;
    int SELLER_SENDED = 2;
    int SELLER_FINISHED = 3;
    int SELLER_CANCELLED = 5;

    String ACTIVITY_ID = "activity_id";
    String ACTIVITY_STATUS = "activity_status";
    /**
     * The cancel and apply statuses are codes "0" and "1". ACTIVITY_STATUS and
     * ACTIVITY_STATUS_REGISTERED are key names instead.
     */
    String ACTIVITY_STATUS_CANCEL = "0";
    String ACTIVITY_STATUS_APPLY = "1";
    String ACTIVITY_STATUS_REGISTERED = "activity_status_registered";

    /**
     * Decoration review statuses are ints 1 to 3, with no value for 0.
     */
    int DECORATE_STATUS_PASS = 1;

    int DECORATE_STATUS_NOT_PASS = 2;

    int DECORATE_STATUS_VERIFY = 3;

    /**
     * Buyer order states use 0, 1, 2, 3 and 5 like the seller set, again with no 4.
     */
    int BUYER_PENDING_PAY = 0;
    int BUYER_PAYED = 1;
    int BUYER_PENDING_RECEIVE = 2;
    int BUYER_RECEIVED = 3;
    int BUYER_CANCELED = 5;
}
