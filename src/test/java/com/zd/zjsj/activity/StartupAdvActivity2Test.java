/*
 * A Robolectric test of StartupAdvActivity2 for a signed-out user with a stored ad photo. The page
 * shows a countdown on its right-now button, then opens LoginActivity and finishes, either after
 * 3000 ms of simulated time or at once when the button is tapped.
 */
package com.zd.zjsj.activity;

import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The launch-ad page that StartupPageActivity opens (no extras) once an ad photo is stored. */
@RunWith(RobolectricTestRunner.class)
public class StartupAdvActivity2Test {

    @Test
    public void countdownThenLoginAfterThreeSecondsOrOnSkip() throws Exception {
        // As StartupPageActivity leaves it: an ad photo, signed out (no customer_user_id).
        SPUtils.save("photo", "http://127.0.0.1:9/ad/launch.png");

        // The photo points at an unreachable local port; the test relies only on the countdown and
        // navigation.
        StartupAdvActivity2 page = Robolectric.buildActivity(StartupAdvActivity2.class).setup().get();
        TextView rightNow = page.findViewById(R.id.tv_right_now);
        // Waiting until the label reads 2 seconds left shows that the countdown is running.
        TestServer.await(() -> "立即进入(2秒)".contentEquals(rightNow.getText()));
        // No screen is started before the countdown ends.
        assertNull(TestServer.nextStarted());
        // Moving simulated time 3000 ms forward lets the countdown finish, which starts login and
        // finishes the page.
        TestServer.advance(3000);
        assertEquals(LoginActivity.class.getName(), TestServer.nextStarted().getComponent().getClassName());
        assertTrue(page.isFinishing());

        // A second instance is tapped without moving time forward, so login is reached through the
        // skip path alone.
        StartupAdvActivity2 skipped = Robolectric.buildActivity(StartupAdvActivity2.class).setup().get();
        skipped.findViewById(R.id.tv_right_now).performClick();
        assertEquals(LoginActivity.class.getName(), TestServer.nextStarted().getComponent().getClassName());
        assertTrue(skipped.isFinishing());
    }
}
