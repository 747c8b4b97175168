/*
 * Plain data holder with only public fields and no methods: a flag, two untyped model objects and
 * many string fields such as ids, URLs, start and end times, plus an error code and message.
 */
package com.elvivia.lib_comgrids.http;

public class BaseEvent {
    public int flag;
    /**
     * Explicitly set to 0, which is the same as the int default that the other int fields get.
     */
    public int flag1 = 0;
    public Object model;
    public boolean bl;
    public String data;
    public String data1;
    public Object model1;
    public String cId;
    public String cServerUrl;
    public String projectId;
    public String enterpriseId;
    public String companyName;
    public String typeName;
    public String cLogo;
    public String cPid;
    public String openId;
    public String phone;
    public String itemName;
    public String cAppH5Url;
    public String id;
    public String transaction;
    public String mStartTime;
    public String mEndTime;
    public String desc;
    public String cServerName;
    public int errCode;
    public String errStr;
}
