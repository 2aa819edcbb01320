/*
 * Stand-in for ByteDance AppLog (no registry serves the SDK): a small replacement that reports
 * each event as one log line, tag AppLog, with its JSON params and the app id and channel of init.
 */
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AppLog {
    private static final String TAG = "AppLog";
    private static boolean encryptAndCompress;
    private static InitConfig config;
    private static boolean started;

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void init(Context context, InitConfig initConfig, Activity activity) {
        config = initConfig;
        Log.i(TAG, "init: app " + config.appId + ", channel " + config.channel
                + ", encryptAndCompress " + encryptAndCompress);
    }

    public static void start() {
        started = true;
        Log.i(TAG, "start");
    }

    public static void onEventV3(String event, JSONObject params) {
        if (config == null || !started) {
            Log.w(TAG, "not started, event dropped: " + event);
            return;
        }
        Log.i(TAG, "event " + event + " " + params + " (app " + config.appId + ", channel " + config.channel + ")");
    }
}
