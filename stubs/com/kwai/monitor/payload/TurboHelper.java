/*
 * Stand-in for Kuaishou's channel reader (no registry serves it): the channel packed into the app
 * is the application's meta-data entry "channel", the same entry that the HumeSDK stand-in reads;
 * null where there is none.
 */
package com.kwai.monitor.payload;

import android.content.Context;

import com.bytedance.hume.readapk.HumeSDK;

public class TurboHelper {
    public static String getChannel(Context context) {
        return HumeSDK.getChannel(context);
    }
}
