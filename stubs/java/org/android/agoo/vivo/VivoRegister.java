// Stand-in for the Umeng vivo push channel register (the vendor channel is not served and there is no vivo push service here): it logs that the channel is unavailable and returns.
package org.android.agoo.vivo;

import android.content.Context;
import android.util.Log;

/**
 * Registers the vivo vendor push channel. There is no such channel on this device, so messages
 * come through the general Umeng channel only.
 */
public class VivoRegister {

    private static final String TAG = "VivoRegister";

    public static void register(Context context) {
        Log.i(TAG, "vivo push channel is not available here; not registered");
    }
}
