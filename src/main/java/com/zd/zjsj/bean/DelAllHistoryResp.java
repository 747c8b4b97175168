package com.zd.zjsj.bean;

/**
 * Reply to clearing the search history; callers only check that it succeeded.
 */
public class DelAllHistoryResp {
}
