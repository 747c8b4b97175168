/*
 * Drives the app from its launcher screen through each screen it opens and prints each screen's
 * visible text. start points the app at the server address, builds the startup activity and
 * accepts its first dialog. It then loops: each turn moves the main looper's clock on, takes the
 * next started intent and builds that activity from the same intent. print, texts and collect turn
 * a window's view tree into one line, and a login screen reached along the way is filled from the
 * login property and submitted.
 */
package com.zd.zjsj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zd.zjsj.activity.LoginActivity;
import com.zd.zjsj.activity.StartupPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: Robolectric, the app's host here, launches the manifest's launcher activity with
 * HttpUrl.BASE_URL pointed at -Dbase.url, and prints what each screen shows. With -Dlogin=account/password it
 * then signs in on the login screen as a user would. Run only by name (mvn test -Dtest=StartApp ...); it is not a
 * test of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // BASE_URL is assigned before initH5 and reset, so anything those calls build reads this
        // address.
        com.zd.zjsj.http.HttpUrl.BASE_URL = System.getProperty("base.url", "http://127.0.0.1:8080/");
        com.zd.zjsj.http.HttpUrl.initH5();
        com.zd.zjsj.http.RetrofitFactory.reset();
        Activity activity = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
        print(activity);
        // Only the most recent dialog is checked, and clicking its tv_confirm lets the startup
        // screen go on.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[dialog] " + texts(dialog.getWindow().getDecorView()));
            System.out.println("-> 同意");
            dialog.findViewById(R.id.tv_confirm).performClick();
        }
        // Sixty turns of 100 ms give the looper about 6 s of simulated time, and the 50 ms real
        // sleep lets responses on OkHttp threads arrive between turns.
        for (int i = 0; i < 60; i++) {
            TestServer.advance(100);
            Thread.sleep(50);
            Intent next = TestServer.nextStarted();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> cls =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(cls, next).setup().get();
                print(activity);
                // The default is empty, which has no slash, so no login is tried; only the first
                // two slash-separated parts are used.
                String login = System.getProperty("login", "");
                if (activity instanceof LoginActivity && login.contains("/")) {
                    System.out.println("-> 登录 " + login);
                    ((TextView) activity.findViewById(R.id.et_account)).setText(login.split("/")[0]);
                    ((TextView) activity.findViewById(R.id.et_pwd)).setText(login.split("/")[1]);
                    ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
                    activity.findViewById(R.id.tv_login).performClick();
                }
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("[" + activity.getClass().getSimpleName() + "] "
                + texts(activity.getWindow().getDecorView()));
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint, so a label "A" followed by an empty field with hint "B" gives "
            // | A | (B)", which is trimmed to "| A | (B)".
            if (text != null && text.length() > 0) {
                out.append(" | ").append(text);
            } else if (hint != null && hint.length() > 0) {
                out.append(" | (").append(hint).append(')');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
