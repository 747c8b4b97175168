/*
 * Checks AgreementH5Activity.showActivity. With no merchant id stored, it starts the agreement
 * screen, which loads the bundled agreement page into its web view; tapping 同意 there starts the
 * target class passed in and finishes. With merchant_id stored, it starts the target directly.
 * caller is a plain Activity, and shadowOf(caller).getNextStartedActivity reads what it started.
 */
package com.zd.zjsj.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.zd.zjsj.R;
import com.zd.zjsj.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 互利免责协议: shown before the target screen unless a merchant id is stored; 同意 opens the target. */
@RunWith(RobolectricTestRunner.class)
public class AgreementH5ActivityTest {
    /**
     * Used only to open the asset file and confirm the loaded page really holds the agreement
     * title.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** The screen that starts it (MyNoticeListActivity in the app). */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void agreementIsShownAndAgreeingOpensTheTarget() throws Exception {
        AgreementH5Activity.showActivity(caller, PublishBoardroomActivity.class);
        // With no merchant_id stored, the caller starts the agreement screen rather than the
        // target.
        Intent i = shadowOf(caller).getNextStartedActivity();
        assertEquals(AgreementH5Activity.class.getName(), i.getComponent().getClassName());

        AgreementH5Activity a = Robolectric.buildActivity(AgreementH5Activity.class, i).setup().get();
        assertEquals("file:///android_asset/web/agreement.html",
                shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
        // The shadow web view only records the URL it was given, so the asset is read directly to
        // check its contents.
        try (InputStream in = app.getAssets().open("web/agreement.html")) {
            // The \A delimiter makes next() return the whole stream as one string.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("互利免责协议"));
        }

        a.findViewById(R.id.tv_agree).performClick();
        assertEquals(PublishBoardroomActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aStoredMerchantSkipsTheAgreement() {
        SPUtils.save("merchant_id", "m1");
        AgreementH5Activity.showActivity(caller, PublishBoardroomActivity.class);
        assertEquals(PublishBoardroomActivity.class.getName(), shadowOf(caller).getNextStartedActivity().getComponent().getClassName());
    }
}
