/*
 * Empty response type that declares no fields to hold data.
 */
package com.zd.zjsj.bean;

public class ModifyPwdResp {
}
