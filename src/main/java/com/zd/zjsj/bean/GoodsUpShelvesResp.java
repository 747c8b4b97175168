package com.zd.zjsj.bean;

/**
 * Item of the up/down shelf reply; callers only check the result code.
 */
public class GoodsUpShelvesResp {
}
