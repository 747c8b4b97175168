/*
 * Declares an empty response type; instances carry no fields or data.
 */
package com.zd.zjsj.bean;

public class PublishActivityResp  {
}
