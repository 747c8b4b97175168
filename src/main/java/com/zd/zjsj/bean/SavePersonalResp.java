/*
 * Declares an empty response type whose instances carry no values.
 */
package com.zd.zjsj.bean;

public class SavePersonalResp {
}
