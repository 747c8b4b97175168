/*
 * Declares a request type with no fields or methods, so instances carry no values.
 */
package com.zd.zjsj.bean;

public class ParkCityListReq {
}
