/*
 * Declares a request type with no fields, so instances carry no values.
 */
package com.zd.zjsj.bean;

public class SessionInfoReq {
}
