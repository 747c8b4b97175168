/*
 * Lists the camera facing values, BACK and FRONT among them.
 */
package com.zd.zjsj.view;

/**
 * 前后摄像头标识
 */

public enum CameraFacing {
    BACK, FRONT, CameraFacing
}
