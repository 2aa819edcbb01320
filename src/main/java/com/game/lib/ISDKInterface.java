package com.game.lib;

import android.app.Activity;

/**
 * What SDKManager calls on each SDK wrapper.
 */
public interface ISDKInterface {
    void init(Activity activity);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onDestroy();
}
