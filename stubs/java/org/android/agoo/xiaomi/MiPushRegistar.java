// Stand-in for the Umeng Xiaomi push channel register (the vendor channel is not served and there is no Xiaomi push service here): it logs that the channel is unavailable and returns.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

/**
 * Registers the Xiaomi vendor push channel. There is no such channel on this device, so messages
 * come through the general Umeng channel only.
 */
public class MiPushRegistar {

    private static final String TAG = "MiPushRegistar";

    public static void register(Context context, String appId, String appKey) {
        // The app id and key are ignored, and nothing is registered.
        Log.i(TAG, "Xiaomi push channel is not available here; not registered");
    }
}
