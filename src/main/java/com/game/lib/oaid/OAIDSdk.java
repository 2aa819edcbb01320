/*
 * On init, starts an OAIDHelper with the certificate, SDK-init, logging and ActiveX-close flags
 * all true, and stores the JSON identifier string it delivers in the public oaid field.
 */
package com.game.lib.oaid;

import android.app.Activity;
import android.util.Log;

import com.game.lib.ISDKInterface;

public class OAIDSdk implements ISDKInterface {

    private Activity mainActivity;
    /**
     * Null until the helper's callback runs, which may happen after init returns or not at all.
     */
    public String  oaid;
    @Override
    public void init(Activity activity) {
        mainActivity = activity;
        OAIDHelper oaidHelper = new OAIDHelper(new OAIDHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(String id) {
                oaid = id;
                Log.d("OAIDHelper", "OnIdsAvalid: "+id);
            }
        });
        oaidHelper.getDeviceIds(mainActivity.getApplicationContext() , true, true, true, true);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onDestroy() {

    }

}
