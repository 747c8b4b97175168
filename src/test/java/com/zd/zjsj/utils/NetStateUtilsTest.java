/*
 * Checks under Robolectric that NetStateUtils.getAPNType maps each mobile subtype to a generation
 * constant, by faking a connected mobile network and a roaming flag on the shadowed system
 * services before each call.
 */
package com.zd.zjsj.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The link type that the home screen's and the H5 pages' network checks read. */
@RunWith(RobolectricTestRunner.class)
public class NetStateUtilsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Installs a connected TYPE_MOBILE network of the given subtype, sets roaming, then reads the
     * result; each call overwrites the previous state, so assertions can run in sequence.
     */
    private int mobile(int subtype, boolean roaming) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
                        subtype, true, NetworkInfo.State.CONNECTED));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setIsNetworkRoaming(roaming);
        return NetStateUtils.getAPNType(app);
    }

    @Test
    public void mobileLinksAreReportedByTheirGeneration() {
        // Roaming does not change the result: LTE while roaming still reads as 4G, like EVDO_A
        // roaming as 3G.
        assertEquals(NetStateUtils.APN_TYPE_4G, mobile(TelephonyManager.NETWORK_TYPE_LTE, true));
        // NR is expected to report the 4G constant too.
        assertEquals(NetStateUtils.APN_TYPE_4G, mobile(TelephonyManager.NETWORK_TYPE_NR, false));
        assertEquals(NetStateUtils.APN_TYPE_3G, mobile(TelephonyManager.NETWORK_TYPE_HSPAP, false));
        assertEquals(NetStateUtils.APN_TYPE_3G, mobile(TelephonyManager.NETWORK_TYPE_EVDO_A, true));
        assertEquals(NetStateUtils.APN_TYPE_2G, mobile(TelephonyManager.NETWORK_TYPE_EDGE, false));
    }
}
