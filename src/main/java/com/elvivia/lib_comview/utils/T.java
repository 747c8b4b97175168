/*
 * Shows custom-layout Toast messages through one shared instance. show records the style type,
 * drops repeats of the same text within two seconds, then papaw fills the layout for that type and
 * showMessage hands the Toast to the main thread. The instance, its static context and its
 * last-message state are shared by every caller, so each getInstance call changes the context the
 * next toast uses.
 */
package com.elvivia.lib_comview.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvivia.lib_comview.R;

/**
 * 功能描述: Toast
 */

public class T {
    /**
     * Replaced on every getInstance call and used when inflating and creating each toast.
     */
    private static Context mContext;
    private static T toastCommom;
    /**
     * Time of the last shown toast; updated only when a toast is actually shown.
     */
    private long lastToastTime = 0L;
    private String lastToastStr = "";
    /**
     * Style selector: 0 or any unknown value is plain text, while 1, 2 and 3 add an icon.
     */
    private int mType = 0;//0表示默认的


    private T() {
    }

    /**
     * Creates the single instance lazily and rebinds the static context on every call, including
     * the first.
     */
    public static T getInstance(Context mContext1) {
        if (toastCommom == null) {
            toastCommom = new T();
        }
        T.mContext = mContext1;
        return toastCommom;
    }

    public void show(String data) {
        show(data, 0);
    }

    public void show(String tvData, int switchType) {
        // The type is stored before the empty check, so even an ignored call changes the style.
        this.mType = switchType;
        if (TextUtils.isEmpty(tvData)) {
            return;
        }

        if (lastToastStr.equals(tvData)) {//与上次吐吐吐内容相同
            // Suppresses repeats: if the last toast showed at 10000 ms and the same text arrives
            // at 11500 ms, it is skipped and 500 ms remaining is logged.
            if ((System.currentTimeMillis() - lastToastTime) > 2000L) {//大于2000ms才可以吐吐吐，过于频繁，防止吐吐吐一下子停不下来了
                lastToastTime = System.currentTimeMillis();
                papaw(tvData);
            } else {
                LogUtils.LogE("missmo", "相同泡泡过于频繁，距离下次泡泡时间：" + (lastToastTime - System.currentTimeMillis() + 2000L) + "ms");

            }
        } else {
            // Different text always shows at once and restarts the two-second window.
            lastToastTime = System.currentTimeMillis();
            papaw(tvData);
        }


    }


    /**
     * Remembers the text for repeat checks, inflates the toast layout and shows either the plain
     * text view or the icon row, depending on mType.
     */
    private void papaw(String tvData) {
        lastToastStr = tvData;
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_toast, null);
        LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear);
        TextView specialTv = (TextView) view.findViewById(R.id.specialTv);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        ImageView img = (ImageView) view.findViewById(R.id.img);

        switch (mType) {
            case 0:
            default:
                // Plain style hides the icon row and uses the single text view.
                linear.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
                tv.setText("" + tvData);
                break;
            case 1:
                // Types 1, 2 and 3 share this layout and differ only in the icon drawable.
                linear.setVisibility(View.VISIBLE);
                tv.setVisibility(View.GONE);
                specialTv.setText("" + tvData);
                img.setImageResource(R.drawable.ic_svstatus_success);
                break;
            case 2:
                linear.setVisibility(View.VISIBLE);
                tv.setVisibility(View.GONE);
                specialTv.setText("" + tvData);
                img.setImageResource(R.drawable.ic_svstatus_error);
                break;
            case 3:
                linear.setVisibility(View.VISIBLE);
                tv.setVisibility(View.GONE);
                specialTv.setText("" + tvData);
                img.setImageResource(R.drawable.ic_svstatus_info);
                break;
        }
        showMessage(view, Toast.LENGTH_SHORT);
    }

    /**
     * Builds the Toast inside a Runnable posted to the main looper from a new thread, so it is
     * created on the main thread whichever thread calls show. Any exception, here or inside the
     * Runnable, is printed and swallowed.
     */
    private void showMessage(final View view, final int length) {
        try {
            //任务处理类 Runnable
            Runnable runnable = new Runnable() {
                public void run() {
                    try {
                        //设置Toast的显示时长
                        Toast toast = Toast.makeText(mContext, "", length);
                        toast.setView(view);

                        switch (mType) {
                            case 0:
                                // Plain toasts sit 200 px above the bottom; every icon type is
                                // centred vertically.
                                toast.setGravity(Gravity.BOTTOM, 0, 200);
                                break;
                            default:
                                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                                break;
                        }
                        toast.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            //创建一个线程.Thread
            Thread t = new Thread() {
                public void run() {
                    try {
                        //Handler是处理者负责Message对象的去向
                        new Handler(Looper.getMainLooper()).post(runnable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            //启动线程
            t.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
