/*
 * Launches the app through its launch intent, which must give SplashShowActivity, and checks the
 * consent flow around its privacy dialog. A first launch shows accept and decline buttons and two
 * agreement links. Accepting stores initPermission and starts GameMainActivity once; declining
 * finishes the splash and stores nothing. Each link opens a second dialog with that agreement.
 * Once consent is stored, a later launch skips the dialog.
 */
package com.jalnovio.xlcs;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.unity3d.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashShowActivityTest {
    /**
     * The same default shared preferences the activity writes. Each test starts without
     * initPermission unless it writes the value first.
     */
    private final SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private SplashShowActivity launch() throws Exception {
        // The cast fails if the launch intent names any activity other than SplashShowActivity.
        return (SplashShowActivity) AppRun.launch().get();
    }

    private static TextView view(AlertDialog dialog, int id) {
        return dialog.findViewById(id);
    }

    private static void assertStarted(SplashShowActivity splash, Class<?> activity) {
        // Robolectric removes the intent that getNextStartedActivity returns, so a later check
        // sees null unless another activity was started.
        assertEquals(activity.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstLaunchShowsThePrivacyDialog() throws Exception {
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The four texts are Agree and Disagree on the buttons, then the Privacy Agreement and
        // User Agreement links.
        assertEquals("同意", view(dialog, R.id.but_ok).getText().toString());
        assertEquals("不同意", view(dialog, R.id.but_return).getText().toString());
        assertEquals("《隐私协议》", view(dialog, R.id.YinSi).getText().toString());
        assertEquals("《用户协议》", view(dialog, R.id.YongHu).getText().toString());
    }

    @Test
    public void acceptStoresConsentAndStartsTheGameOnce() throws Exception {
        SplashShowActivity splash = launch();
        view(ShadowAlertDialog.getLatestAlertDialog(), R.id.but_ok).performClick();
        assertTrue(preferences.getBoolean("initPermission", false));
        assertStarted(splash, GameMainActivity.class);
        // A second jump after accepting must start nothing, so the game starts only once.
        splash.jumpToMainActivity();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void declineClosesTheSplashAndStoresNothing() throws Exception {
        SplashShowActivity splash = launch();
        view(ShadowAlertDialog.getLatestAlertDialog(), R.id.but_return).performClick();
        assertTrue(splash.isFinishing());
        // Declining must not even write false, so the key stays absent and the next launch asks
        // again.
        assertFalse(preferences.contains("initPermission"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void linksShowTheirAgreementInASecondDialog() throws Exception {
        SplashShowActivity splash = launch();
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        // links and titles are paired by index: the privacy link opens the privacy agreement, the
        // user link the user agreement.
        int[] links = {R.id.YinSi, R.id.YongHu};
        String[] titles = {"隐私协议", "用户协议"};
        for (int i = 0; i < links.length; i++) {
            view(privacy, links[i]).performClick();
            AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(titles[i], view(agreement, R.id.tx_title).getText().toString());
            // each agreement text opens with its own title
            assertTrue(view(agreement, R.id.tx_msg).getText().toString().startsWith(titles[i] + "\n"));
            // Its ok button closes only the agreement, leaving the consent dialog showing for the
            // next link.
            view(agreement, R.id.but_ok).performClick();
            assertFalse(agreement.isShowing());
            assertTrue(privacy.isShowing());
        }
        // initAssets gives null for an asset name that does not exist.
        assertNull(splash.initAssets("missing.txt"));
    }

    @Test
    public void laterLaunchGoesStraightToTheGame() throws Exception {
        // commit writes synchronously, so consent is stored before the launch reads it.
        preferences.edit().putBoolean("initPermission", true).commit();
        SplashShowActivity splash = launch();
        // No dialog is shown at all, so stored consent skips the privacy prompt and the game
        // starts at once.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertStarted(splash, GameMainActivity.class);
    }
}
