/*
 * Declares a response type with no fields, so instances hold no data.
 */
package com.zd.zjsj.bean;

public class PublishBoardroomResp  {
}
