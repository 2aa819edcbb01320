/*
 * Initialises the TurboAgent analytics library and forwards payment amounts to it. init(activity)
 * must run before Init(), since Init builds its config from the stored activity's application
 * context, using the channel read by TurboHelper. A static flag set at the end of Init gates OnPay
 * and GetKSChannel, which do nothing or return an empty string until then.
 */
package com.game.lib.appLog;

import android.app.Activity;
import android.util.Log;

import com.game.lib.ConstDefine;
import com.game.lib.ISDKInterface;
import com.game.lib.SDKManager;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.kwai.monitor.payload.TurboHelper;

public class KSApplogUtil implements ISDKInterface {
    private Activity mainActivity;
    private static boolean HasInit = false;
    public void Init(){
        // GetKSChannel() would still return "" here because HasInit is not yet set
        TurboAgent.init(TurboConfig
                .TurboConfigBuilder.create(mainActivity.getApplicationContext())
                .setAppId(ConstDefine.KS_APPLOG_ID)
                .setAppName(ConstDefine.BUGLY_APP_Name)
                .setAppChannel(TurboHelper.getChannel(mainActivity.getApplicationContext()))
                .setEnableDebug(SDKManager.DebugOpen)
                .build());
        HasInit = true;
    }

    public void OnPay(String channel, String productID, String productName, String currenctType, boolean orderIsConsumed, int price){
        if(!HasInit)
            return;
        // Of all the arguments, only price is passed to TurboAgent.onPay.
        TurboAgent.onPay(price);
    }

    @Override
    public void init(Activity activity) {
        mainActivity = activity;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }


    public String GetKSChannel(){
        if(!HasInit)
            return "";
        // The channel is read again from TurboHelper, not taken from the value given to TurboAgent
        // in Init.
        String channel = TurboHelper.getChannel(mainActivity.getApplicationContext());
        Log.d("GetKSChannel", "GetChanel: "+ channel);
        return channel;
    }
    @Override
    public void onDestroy() {

    }
}
