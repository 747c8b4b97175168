/*
 * Declares an empty response type; instances carry no fields.
 */
package com.zd.zjsj.bean;

public class UpdateCompyInfoResp  {
}
