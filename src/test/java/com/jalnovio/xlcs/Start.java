package com.jalnovio.xlcs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Set;

/**
 * Starts the app as its host would, under Robolectric: launches the activity that the launch
 * intent names, then prints the app's log lines and the texts on the screen that it shows.
 * Not part of the test run: README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** Tags that the host (Robolectric's framework and androidx.test) writes, not the app. */
    private static final Set<String> HOST_TAGS = Set.of("OverlayConfig", "LifecycleMonitor");

    @Test
    public void start() throws Exception {
        Activity activity = AppRun.launch().get();
        System.out.println("== log");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (!HOST_TAGS.contains(item.tag)) System.out.println(item.tag + ": " + item.msg);
        }
        System.out.println("== screen: " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("== dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
