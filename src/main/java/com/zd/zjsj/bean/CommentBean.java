package com.zd.zjsj.bean;

/**
 * Row of the comment list (CommentAdapter); no field is bound yet.
 */
public class CommentBean {
}
