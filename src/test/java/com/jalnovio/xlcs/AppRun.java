package com.jalnovio.xlcs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.bugly.crashreport.CrashReport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: starting the app's activities as Android does, and reading the log. */
class AppRun {
    /** Builds the activity that the launch intent names, as the launcher starts the app. */
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    /** Starts GameMainActivity, with Bugly's uploads kept on this machine. */
    static ActivityController<GameMainActivity> startGameMain() {
        CrashReport.setServerUrl("http://127.0.0.1:9/rqd/async");
        return Robolectric.buildActivity(GameMainActivity.class).setup();
    }

    /** Packs a channel into the installed app, where the channel readers look for it. */
    static void packChannel(String channel) {
        Bundle metaData = new Bundle();
        metaData.putString("channel", channel);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData = metaData;
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
