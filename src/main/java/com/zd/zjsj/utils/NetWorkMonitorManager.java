package com.zd.zjsj.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.zd.zjsj.common.MyApplication;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Tells registered objects about connectivity changes. A registered object receives them through
 * its public method {@code onNetWorkStateChange(NetWorkState)}, found by reflection; objects
 * without that method are ignored.
 */
public class NetWorkMonitorManager {
    private static final String METHOD_NAME = "onNetWorkStateChange";
    private static NetWorkMonitorManager instance;

    private final Context mContext;
    private final List<Object> mObservers = new ArrayList<>();

    /**
     * The receiver is registered without a Handler, so onReceive and every observer callback run
     * on the main thread.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The sticky broadcast delivered at registration reports the current state, not a
            // change.
            if (isInitialStickyBroadcast()) {
                return;
            }
            notifyObservers(getNetWorkState());
        }
    };

    private NetWorkMonitorManager(Context context) {
        mContext = context;
        // Registered once on the application context; the receiver stays registered for the life
        // of the singleton.
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized NetWorkMonitorManager getInstance() {
        if (instance == null) {
            instance = new NetWorkMonitorManager(MyApplication.getgAppContext());
        }
        return instance;
    }

    /** Registering the same object twice has no further effect. */
    public void register(Object observer) {
        // contains uses equals, so two observers that are equal to each other count as one.
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void unregister(Object observer) {
        mObservers.remove(observer);
    }

    private NetWorkState getNetWorkState() {
        int apnType = NetStateUtils.getAPNType(mContext);
        if (apnType == NetStateUtils.APN_TYPE_DISCONNECT) {
            return NetWorkState.NONE;
        } else if (apnType == NetStateUtils.APN_TYPE_WIFI) {
            return NetWorkState.WIFI;
        }
        // Any connected type other than WiFi, mobile data included, is reported as GPRS.
        return NetWorkState.GPRS;
    }

    private void notifyObservers(NetWorkState state) {
        // A copy, so an observer may unregister itself from inside the callback.
        for (Object observer : new ArrayList<>(mObservers)) {
            try {
                // getMethod finds only public methods, inherited ones included. The parameter type
                // must be exactly NetWorkState.
                Method method = observer.getClass().getMethod(METHOD_NAME, NetWorkState.class);
                method.invoke(observer, state);
            } catch (NoSuchMethodException e) {
                // Not interested in network changes.
            } catch (Exception e) {
                // An exception thrown inside the observer arrives wrapped in
                // InvocationTargetException. It is only logged, so the remaining observers are
                // still notified.
                e.printStackTrace();
            }
        }
    }
}
