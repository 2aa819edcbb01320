/*
 * Stand-in for Kuaishou TurboAgent (no registry serves the SDK): a small replacement that reports
 * each event as one log line, tag TurboAgent, with the app id and channel of init.
 */
package com.kwai.monitor.log;

import android.util.Log;

public class TurboAgent {
    private static final String TAG = "TurboAgent";
    private static TurboConfig config;

    public static void init(TurboConfig turboConfig) {
        config = turboConfig;
        Log.i(TAG, "init: app " + config.appId + " (" + config.appName + "), channel " + config.appChannel);
    }

    public static void onPay(int price) {
        if (config == null) {
            Log.w(TAG, "not initialised, pay dropped: " + price);
            return;
        }
        Log.i(TAG, "event pay price=" + price + " (app " + config.appId + ", channel " + config.appChannel + ")");
    }
}
