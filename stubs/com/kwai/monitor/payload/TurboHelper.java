/*
 * Stand-in for Kuaishou's channel reader (no registry serves it): the channel packed into the app
 * is the application's meta-data entry "channel"; null where there is none.
 */
package com.kwai.monitor.payload;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class TurboHelper {
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.containsKey("channel")
                    ? String.valueOf(info.metaData.get("channel")) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
