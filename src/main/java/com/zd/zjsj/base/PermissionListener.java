/*
 * Callback pair for a permission request: one method signals success, the other receives the names
 * of the permissions that were refused.
 */
package com.zd.zjsj.base;

import java.util.List;

public interface PermissionListener {
    public void onGranted();

    // 可能有部分权限获取不允许
    public void onDenied(List<String> deniedPermission);
}
