/*
 * Empty request type that declares no fields and carries no data.
 */
package com.zd.zjsj.bean;

public class IndustryInfoReq1 {
}
