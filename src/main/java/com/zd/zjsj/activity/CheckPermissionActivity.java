/*
 * Base activity for runtime permission checks. A subclass calls hasPermission or
 * requestPermissions and gets the result through onGrant or onDenied. Below API 23, onGrant runs
 * at once. Otherwise only the permissions that are missing, or that still call for a rationale,
 * are sent to the system under PERMISSION_CODE. onRequestPermissionsResult then calls one of the
 * two callbacks, and after a denial it may offer the app settings page. The boolean return value
 * only tells whether everything was already in place; in every case the callbacks carry the
 * outcome.
 */
package com.zd.zjsj.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;

import com.elvivia.lib_comview.utils.LogUtils;
import com.zd.zjsj.R;

import java.util.ArrayList;
import java.util.List;

public abstract class CheckPermissionActivity extends BaseActivity {
    /**
     * onRequestPermissionsResult matches results to this request code and ignores all other codes.
     */
    private static final int PERMISSION_CODE = 101;
    protected boolean hasPermission = false;

    public boolean hasPermission(String permission) {
        // Below API 23 there is no runtime prompt, so onGrant runs synchronously before true is
        // returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onGrant();
            return true;
        }
        return hasPermission(new String[]{permission});
    }

    public boolean hasPermission(String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onGrant();
            return true;
        }
        return requestPermissions(this, permissions);
    }

    /**
     * Unlike hasPermission, this method has no API-level check and goes straight to
     * requestPermissions.
     */
    public boolean requestPermission(Context context, String permission) {
        return requestPermissions(context, new String[]{permission});
    }

    /**
     * @param context     检查权限所用的上下文
     * @param permissions 请求的权限集合(请求单个权限也可以使用{@link #requestPermission(Context, String)})
     * @return 是否已具有全部权限
     */
    public boolean requestPermissions(Context context, String[] permissions) {
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            // A permission goes back into the request if it is not granted, or if the system says
            // a rationale should be shown. The grant check uses the given context, but the
            // rationale check uses this activity.
            if (PermissionChecker.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                //权限未被授权 || 权限被禁止的情况下
                needRequest.add(permission);
            }
        }
        // An empty permissions array also ends up here, so onGrant runs and true is returned.
        if (needRequest.isEmpty()) {//若全部权限都被允许的情况下
            onGrant();
            return true;
        }

        //待申请权限集合不为空
        LogUtils.LogD("DDW"," request");
        // Only the missing permissions are asked for. The method returns false, and the outcome
        // arrives later in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this,
                needRequest.<String>toArray(new String[needRequest.size()]), PERMISSION_CODE);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_CODE) {
            // verifyPermissions returns true for an empty grantResults array, so such a result
            // goes to onGrant.
            if (!verifyPermissions(grantResults)) {//若有任一权限未被允许则回调
                onDenied();//权限申请被拒绝回调
                // Set to true as soon as any permission in the result reports no rationale to
                // show; the loop stops at the first such permission.
                boolean shouldShow = false;
                for (String permission : permissions) {
                    //存在不再显示申请说明的权限时提示去设置页
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        shouldShow = true;
                        break;
                    }
                }
                showRequestPermissionDialog(shouldShow);
            } else {//成功申请权限的情况下
                onGrant();
            }

        }
    }

    protected abstract void onDenied();

    protected abstract void onGrant();

    /**
     * 当权限被永久禁止的情况下弹框
     */
    protected void showRequestPermissionDialog(boolean shouldShow) {
        // When shouldShow is false, no dialog is shown and onDenied is the only reaction.
        if (shouldShow) {
            // The dialog cannot be cancelled, so it closes only through the Cancel or Settings
            // button.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.permission_remind)
                    .setMessage(R.string.permission_msg)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showAppSettings();
                        }
                    }).setCancelable(false)
                    .show();
        }
    }

    /**
     * 显示权限设置界面
     */
    private void showAppSettings() {
        // The "package:" URI with this app's package name opens this app's own details page in
        // system settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);//返回app设置页
        intent.setData(Uri.parse("package:" + getPackageName()));//通过包名打开权限设置页
        startActivity(intent);
    }

    /**
     * 权限是否全部通过
     *
     * @param grantResults 权限授权状态数组
     */
    public boolean verifyPermissions(int[] grantResults) {
        // Returns false at the first result that is not PERMISSION_GRANTED; if there are no
        // results, it returns true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


}
