/*
 * Empty response type; deserialising into it keeps no data.
 */
package com.zd.zjsj.http.response;

public class MyStyleResp {
}
