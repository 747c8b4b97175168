/*
 * Checks two web screens by building each from an explicit intent with its extras, then reading
 * the URL the shadow WebView last loaded and the text of the title view. The second test reuses
 * one intent twice. The first run has a title and no stored user. The second has a stored
 * customer_user_id and no title extra. Between them they show the fallback title and that
 * finishing opens the login screen or the home screen, depending on that stored id.
 */
package com.zd.zjsj.h5;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.activity.HomeActivity;
import com.zd.zjsj.activity.LoginActivity;
import com.zd.zjsj.activity.WebViewActivity;
import com.zd.zjsj.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The two plain web screens, started by an explicit intent (nothing in the app starts them). */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    @Test
    public void h5ActivityShowsTheGivenPageAndTitle() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("appH5Url", "https://h5.example/a.html").putExtra("appH5Title", "活动");
        H5Activity a = Robolectric.buildActivity(H5Activity.class, i).setup().get();
        assertEquals("https://h5.example/a.html", shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("活动", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void webViewActivityShowsThePageAndClosingGoesToLoginOrHome() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("appH5Url", "https://h5.example/ad.html").putExtra("title", "广告");
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, i).setup().get();
        assertEquals("https://h5.example/ad.html", shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("广告", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // Finishing is what starts the next screen, and the shadow activity records that start for
        // the assertion below.
        a.finish();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The stored user id is what switches the close target from login to home in this second
        // round.
        SPUtils.save("customer_user_id", "u1");
        // Removing the title extra makes the screen fall back to its fixed title text.
        i.removeExtra("title");
        WebViewActivity b = Robolectric.buildActivity(WebViewActivity.class, i).setup().get();
        assertEquals("h5链接", ((TextView) b.findViewById(R.id.tv_title)).getText().toString());
        b.finish();
        assertEquals(HomeActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }
}
