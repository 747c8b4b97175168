// Stand-in for the Umeng share platform enum (Umeng share is not served here): the platforms the app offers on its share board.
package com.umeng.socialize.bean;

/**
 * A share target platform.
 */
public enum SHARE_MEDIA {
    /**
     * Only five of the SDK's many platforms exist here.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
