/*
 * Holds fixed push credentials: the Umeng app key, secrets and channel, plus Xiaomi and OPPO keys.
 * PushHelper reads the Xiaomi pair and CHANNEL from here, while its init takes OPPO keys from the
 * manifest instead.
 */
package com.zd.zjsj.push;

/**
 * 消息推送常量
 */

public class PushConstants {
    /**
     * 友盟
     */
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";

    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    public static final String APP_MASTER_SECRET = "YOUR_UMENG_MASTER_SECRET";

    public static final String CHANNEL = "Umeng";

    // 小米推送
    public static final String MI_ID = "YOUR_MI_APP_ID";

    public static final String MI_KEY = "YOUR_MI_APP_KEY";

    // OPPO推送
    public static final String OPPO_KEY = "YOUR_OPPO_APP_KEY";

    public static final String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";

}
