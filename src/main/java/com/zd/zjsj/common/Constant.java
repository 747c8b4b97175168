/*
 * Shared constants: network timeouts, intent, event and extra keys, third-party app credentials,
 * fixed identifiers, coordinates and a local file path. Nearly all are final compile-time strings
 * and numbers. FILEPATH, however, is a non-final static computed when the class is first loaded,
 * by reading the application's external cache directory. Any first use of Constant therefore needs
 * MyApplication's context already available.
 */
package com.zd.zjsj.common;

public class Constant {

    /**
     * Connect, read and write all share the same value, 30000.
     */
    public static final int CONNECT_TIME = 30000; // 连接超时
    public static final int READ_TIME = 30000; // 读超时
    public static final int WRITE_TIME = 30000; // 写超时

    public static final String PARKID  = "PARK_ID";

    public static final String TOKEN  = "token";

    public static final int LOGIN_REDIRECT_INSIDE = 999; //登录成功后跳转到的标识

    /**
     * 结束签到的事件
     */
    public static final String EVENT_SIGN_SUCCESS = "event_sign_success";

    /**
     * 重置菜单的事件
     */
    public static final String EVENT_REFLESH_MENU = "event_reflesh_menu";


    //QQ
    public static final String QQ_KEY_YQT = "YOUR_QQ_APP_ID";
    public static final String QQ_SECRET_YQT = "YOUR_QQ_APP_SECRET";

    //微信
    public static final String WEIXIN_APPID_YQT = "YOUR_WEIXIN_APP_ID";
    /**
     * AllService creates its WeChat API with WEIXIN_APPID_YQT to launch mini programs; the secrets
     * are not read in the code shown.
     */
    public static final String WEIXIN_SECRET_YQT = "YOUR_WEIXIN_APP_SECRET";

    /**
     * Fixed opaque identifiers; nothing here derives or checks them.
     */
    public static final String DEPTID  = "74c6071187dd44d68eac5b7a295f65fd";
    public static final String PROJECTID  = "af98a32c9b4d490297cadc2d85faf797";



    /**
     * Coordinates are kept as strings, so any caller needing numbers must parse them.
     */
    public static final String lng ="114.32337";
    public static final String lat ="114.32337";

    public static final String INTENT_ACTION_UPDATE_TIME = "INTENT_ACTION_UPDATE_TIME";

    public static final String INTENT_ACTION_UPDATE_DATA = "INTENT_ACTION_UPDATE_DATA";
    public static final String INTENT_ACTION_UPDATE_DATA_EXTRA_LATITUDE = "INTENT_ACTION_UPDATE_DATA_EXTRA_LATITUDE";
    public static final String INTENT_ACTION_UPDATE_DATA_EXTRA_LONGITUDE = "INTENT_ACTION_UPDATE_DATA_EXTRA_LONGITUDE";

    public static final String INTENT_ACTION_UPDATE_DATA_EXTRA_NAME = "INTENT_ACTION_UPDATE_DATA_EXTRA_NAME";


    //本地数据存文件的路径
    public static String FILEPATH = MyApplication.getgAppContext().getExternalCacheDir() + "/data/data.txt";

    /**
     * Kept as a fixed string so every caller sends the same app code.
     */
    public static final String APP_CODE = "ovupark-app";

    public static final String NEEDCALLBACK = "needcallback";

    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";

    public static final String SIGNTODETAILS = "signtodetails";

    //设备表的设备id
    public static final String EQID = "eqid";

    //转单类型
    public static final String UNIT_STATUS  = "UNIT_STATUS";

    //repre_type
    public static final String REPRE_TYPE  = "REPRE_TYPE";

    //工作单位
    public static final String WORKUNITID  = "WORKUNIT_ID";

    //工种
    public static final String WORKTYPE_ID  = "WORKTYPE_ID";

    //重大程度
    public static final String IMPORTENT_LEVEL  = "IMPORTENT_LEVEL";

    //业务类型
    public static final String BS_TYPE  = "BsType";

    //上报人
    public static final String SOURCE_PERSON  = "SOURCE_PERSON";

    //工单实际执行人
    public static final String EXEC_PERSON_ID  = "EXEC_PERSON_ID";

    //上报位置
    public static final String EVENT_ADDR  = "EVENT_ADDR";

    //上报人
    public static final String CUSTOMER_NAME  = "CUSTOMER_NAME";

    //上报人电话
    public static final String CUSTOMER_PHONE  = "CUSTOMER_PHONE";

    //上报人地址
    public static final String CUSTOMER_ADDR  = "CUSTOMER_ADDR";


    //应急通token
    public static final String EMS_TOKEN = "YOUR_EMS_TOKEN";

    /**
     * 是否选择了人员，用于选择人员返回
     */
    public static final String ISSELECTPEOPLE = "isSelectPeople";

    /**
     * 日期
     */
    public static final String EXEC_DATE = "EXEC_DATE";

}
