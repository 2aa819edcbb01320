/*
 * Loads the msaoaidsec native library when the process starts, before any activity is created.
 */
package com.jalnovio.xlcs;

import android.app.Application;
import android.util.Log;

public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        System.loadLibrary("msaoaidsec");
        Log.d("GameApplication", "onCreate");
    }
}
