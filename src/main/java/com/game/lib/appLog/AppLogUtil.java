/*
 * Reports install, activation and purchase events through the AppLog analytics library. A caller
 * must run init(activity) to store the activity before Init(), because Init reads that activity's
 * application context. Init configures and starts AppLog, registers four registration sources and
 * sends two activation events. It then sets a static flag that OnPay and GetChanelID check, so
 * before Init finishes they do nothing or return an empty string.
 */
package com.game.lib.appLog;

import android.app.Activity;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.bytedance.hume.readapk.HumeSDK;
import com.game.lib.ConstDefine;
import com.game.lib.ISDKInterface;
import com.game.lib.SDKManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLogUtil implements ISDKInterface {
    private Activity mainActivity;
    /**
     * Static, so it is shared by every instance: once one instance finishes Init, the checks pass
     * on all of them, though each still reads its own mainActivity.
     */
    private static boolean HasInit = false;
    public void Init(){
        InitConfig config = new InitConfig(ConstDefine.DY_APPLOG_ID, ConstDefine.DEFAULT_CHANNEL_ID);
        config.setUriConfig(0);
        config.setImeiEnable(false);
        config.setAutoTrackEnabled(false);
        config.setLogEnable(SDKManager.DebugOpen);
        AppLog.setEncryptAndCompress(true);
        config.setEnablePlay(true);
        AppLog.init(mainActivity.getApplicationContext(), config,mainActivity);
        AppLog.start();
        GameReportHelper.onEventRegister("weixin", true);//微信注册事件
        GameReportHelper.onEventRegister("zhifubao", true);//支付宝注册事件
        GameReportHelper.onEventRegister("default", true);
        GameReportHelper.onEventRegister("active", true);
        ReportActive();
        Report("active");
        // Set last, so a throw anywhere above leaves reporting disabled.
        HasInit = true;
    }

    public void OnPay(String channel, String productID, String productName, String currenctType, boolean orderIsConsumed, int price){
        if(!HasInit)
            return;
        // The quantity is fixed at 1 and the currency symbol at ¥, while price is passed through
        // unchanged.
        GameReportHelper.onEventPurchase(channel, productID, productName, 1, currenctType, "¥", orderIsConsumed, price);
    }

    private void Report(String origin_event){
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("origin_event",origin_event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException from put is only printed, so the event is still sent, then with an empty
        // object.
        AppLog.onEventV3("game_addiction",eventObject);
    }

    private void ReportActive(){
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("message","success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3("active",eventObject);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }
    public String GetChanelID(){
        if(!HasInit)
            return "";
        String channel = HumeSDK.getChannel(mainActivity.getApplicationContext());
        Log.d("CHANEL", "GetChanel: "+ channel);
        return channel;
    }
    @Override
    public void init(Activity activity) {
        mainActivity = activity;

    }

    @Override
    public void onDestroy() {

    }

}
