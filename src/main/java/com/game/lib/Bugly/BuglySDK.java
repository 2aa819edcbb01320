/*
 * Wraps the Bugly crash reporter behind ISDKInterface. init stores the activity and starts crash
 * reporting with the configured app ID, with debug output following SDKManager.DebugOpen. The
 * permission and destroy callbacks do nothing.
 */
package com.game.lib.Bugly;

import android.app.Activity;

import com.game.lib.ConstDefine;
import com.game.lib.ISDKInterface;
import com.game.lib.SDKManager;
import com.tencent.bugly.crashreport.CrashReport;

public class BuglySDK implements ISDKInterface {
    private Activity mainActivity;
    @Override
    public void init(Activity activity) {
        mainActivity = activity;
        CrashReport.initCrashReport(mainActivity.getApplicationContext(), ConstDefine.BUGLY_APP_ID, SDKManager.DebugOpen);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onDestroy() {

    }

}
