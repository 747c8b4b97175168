// Stand-in for the Umeng OPPO push channel register (the vendor channel is not served and there is no OPPO push service here): it logs that the channel is unavailable and returns.
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

/**
 * Registers the OPPO vendor push channel. There is no such channel on this device, so messages
 * come through the general Umeng channel only.
 */
public class OppoRegister {

    private static final String TAG = "OppoRegister";

    public static void register(Context context, String appKey, String appSecret) {
        // The app key and secret are ignored, and nothing is registered.
        Log.i(TAG, "OPPO push channel is not available here; not registered");
    }
}
