/*
 * Declares a response type with no fields or methods, so it carries no data.
 */
package com.zd.zjsj.bean;

public class UpdatePwdResp  {
}
