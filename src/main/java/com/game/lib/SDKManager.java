package com.game.lib;

import android.app.Activity;

import com.game.lib.Bugly.BuglySDK;
import com.game.lib.appLog.AppLogUtil;
import com.game.lib.appLog.KSApplogUtil;
import com.game.lib.oaid.OAIDSdk;

/**
 * Holds one instance of each SDK wrapper, where the game's scripts reach them, and starts them.
 */
public class SDKManager {
    public static boolean DebugOpen = false;

    public static BuglySDK buglySDK = new BuglySDK();
    public static AppLogUtil appLogUtil = new AppLogUtil();
    public static KSApplogUtil ksApplogUtil = new KSApplogUtil();
    public static OAIDSdk oaidSdk = new OAIDSdk();
    private static final ISDKInterface[] sdks = {buglySDK, appLogUtil, ksApplogUtil, oaidSdk};

    public static void init(Activity activity) {
        for (ISDKInterface sdk : sdks) {
            sdk.init(activity);
        }
        // init only stores the activity; Init reads it, so it runs after.
        appLogUtil.Init();
        ksApplogUtil.Init();
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (ISDKInterface sdk : sdks) {
            sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
