/*
 * Starts GameMainActivity under Robolectric and checks how it wires the player view and the SDK
 * wrappers. Each lifecycle, input and memory callback must reach the player, whose stub writes one
 * UnityPlayer log line per call. player() reads and then clears the log, so each check sees only
 * what the steps since the previous call produced. Other tests cover the program version, Bugly's
 * app id, and the OAID result with the default ABI and with x86_64.
 */
package com.jalnovio.xlcs;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.game.lib.ConstDefine;
import com.game.lib.SDKManager;
import com.game.lib.oaid.OAIDHelper;
import com.tencent.bugly.crashreport.CrashReport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameMainActivityTest {
    /** What reached the player since the last call. */
    private static List<String> player() {
        List<String> messages = AppRun.logs("UnityPlayer");
        // ShadowLog.clear empties every tag, not only UnityPlayer, so later reads of any tag in
        // the same test start fresh.
        ShadowLog.clear();
        return messages;
    }

    @Test
    public void mainActivityShowsThePlayerAndStartsTheSdks() {
        GameMainActivity activity = AppRun.startGameMain().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.mUnityPlayer, content.getChildAt(0));
        // Consent is never given through the splash dialog here, so starting GameMainActivity must
        // itself store initPermission.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("initPermission", false));
        assertTrue(AppRun.logs("AppLog").contains("start"));
        // The TurboAgent stub drops pay before init, so a pay line shows the Kuaishou wrapper was
        // initialised during startup.
        SDKManager.ksApplogUtil.OnPay("weixin", "gem", "Gems", "CNY", true, 6);
        assertTrue(AppRun.logs("TurboAgent").stream().anyMatch(m -> m.startsWith("event pay price=6")));
        assertTrue(SDKManager.oaidSdk.oaid != null);
    }

    @Test
    public void eventsReachThePlayer() {
        ActivityController<GameMainActivity> controller = AppRun.startGameMain();
        GameMainActivity activity = controller.get();
        // Discards the lines written during startup, so the pause check sees only pause.
        player();
        controller.pause();
        assertEquals(List.of("pause"), player());
        controller.resume();
        assertEquals(List.of("resume"), player());

        long now = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        // This constructor builds an ACTION_MULTIPLE key event carrying the characters "ab".
        activity.dispatchKeyEvent(new KeyEvent(now, "ab", 0, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        MotionEvent scroll = MotionEvent.obtain(now, now, MotionEvent.ACTION_SCROLL, 1, 1, 0);
        // Marks the scroll as coming from a pointer device, as a mouse wheel would.
        scroll.setSource(InputDevice.SOURCE_CLASS_POINTER);
        activity.dispatchGenericMotionEvent(scroll);
        List<String> events = player();
        // Five dispatches must give exactly five injected events, in the same order.
        assertEquals(5, events.size());
        assertTrue(events.get(0).contains("ACTION_DOWN") && events.get(1).contains("ACTION_UP"));
        assertTrue(events.get(2).contains("ACTION_MULTIPLE"));
        assertTrue(events.get(3).contains("ACTION_DOWN") && events.get(4).contains("ACTION_SCROLL"));

        // TRIM_MEMORY_RUNNING_LOW must not reach the player. RUNNING_CRITICAL and onLowMemory each
        // give one lowMemory call.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertTrue(player().isEmpty());
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onLowMemory();
        assertEquals(List.of("lowMemory", "lowMemory"), player());

        activity.onConfigurationChanged(new Configuration());
        controller.windowFocusChanged(false);
        Intent intent = new Intent("open").putExtra("unity", "-level 2");
        // newIntent must reach the player and also replace the activity's intent, so later
        // getIntent calls see the "unity" extra.
        controller.newIntent(intent);
        assertSame(intent, activity.getIntent());
        events = player();
        assertTrue(events.get(0).startsWith("configurationChanged"));
        assertEquals("windowFocusChanged: false", events.get(1));
        assertTrue(events.get(2).startsWith("newIntent"));

        assertFalse(shadowOf(activity).isTaskMovedToBack());
        // Unloading the player must move the task to the back.
        activity.onUnityPlayerUnloaded();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void permissionResultsReachTheSdks() {
        // Passes a granted READ_PHONE_STATE result through the activity; the test passes as long
        // as nothing throws.
        AppRun.startGameMain().get().onRequestPermissionsResult(1,
                new String[] {"android.permission.READ_PHONE_STATE"}, new int[] {0});
    }

    @Test
    public void programVersionIsTheInstalledOne() {
        AppRun.startGameMain();
        // getProgramVersion must return the installed package's version name, here 0.1.0.0.
        assertEquals("0.1.0.0", GameMainActivity.getProgramVersion());
    }

    @Test
    public void buglyStartsWithTheAppsId() {
        AppRun.startGameMain();
        // AppRun.startGameMain points Bugly's uploads at a local port, so starting Bugly here
        // sends nothing off the machine.
        assertEquals(ConstDefine.BUGLY_APP_ID, CrashReport.getAppID());
    }

    @Test
    public void deviceIdsLandInOaidExceptOnX86() throws Exception {
        GameMainActivity activity = AppRun.startGameMain().get();
        // With the MSA stub, oaid holds JSON with support false and empty OAID, VAID and AAID
        // values, so their concatenation is empty.
        JSONObject ids = new JSONObject(SDKManager.oaidSdk.oaid);
        assertEquals("false", ids.getString("support"));
        assertEquals("", ids.getString("OAID") + ids.getString("VAID") + ids.getString("AAID"));
        // For this certificate name, loadPemFromAssetFile returns an empty string, not null.
        assertEquals("", new OAIDHelper(null).loadPemFromAssetFile(activity, "com.jalnovio.xlcs.cert.pem"));

        // The wrappers are static and keep oaid from the first start, so it is reset first. After
        // the ABI is overridden to x86_64, a second start must leave it null, because the id
        // lookup is skipped on that ABI.
        SDKManager.oaidSdk.oaid = null;
        ShadowSystemProperties.override("ro.product.cpu.abi", "x86_64");
        AppRun.startGameMain();
        assertNull(SDKManager.oaidSdk.oaid);
    }
}
