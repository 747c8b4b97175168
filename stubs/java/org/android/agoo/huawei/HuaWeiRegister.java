// Stand-in for the Umeng Huawei push channel register (the vendor channel is not served and there is no Huawei push service here): it logs that the channel is unavailable and returns.
package org.android.agoo.huawei;

import android.app.Application;
import android.util.Log;

/**
 * Registers the Huawei vendor push channel. There is no such channel on this device, so messages
 * come through the general Umeng channel only.
 */
public class HuaWeiRegister {

    private static final String TAG = "HuaWeiRegister";

    public static void register(Application application) {
        Log.i(TAG, "Huawei push channel is not available here; not registered");
    }
}
