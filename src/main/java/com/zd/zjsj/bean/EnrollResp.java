/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.zd.zjsj.bean;

public class EnrollResp {

}
