/*
 * Hosts the Unity player as the whole content view and forwards lifecycle, memory, configuration,
 * focus, key and touch events to it. onCreate publishes the instance in the static mainActivity
 * and then runs initialize, which records the consent flag and starts SDKManager. The static
 * helpers all read mainActivity, so they need onCreate to have run first. Pausing and resuming
 * happen in onPause and onResume normally, but in onStop and onStart when MultiWindowSupport
 * allows resizable windows, so in that case the player keeps running until the activity is no
 * longer visible.
 */
package com.jalnovio.xlcs;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.game.lib.SDKManager;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.MultiWindowSupport;
import com.unity3d.player.UnityPlayer;

public class GameMainActivity extends Activity implements IUnityPlayerLifecycleEvents {

    protected UnityPlayer mUnityPlayer;
    /**
     * Static reference read by initPermission, InitSdk and getProgramVersion. onCreate sets it to
     * the newest instance, and nothing here clears it.
     */
    public static Activity mainActivity  = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        // The possibly rewritten command line is stored back in the intent before UnityPlayer is
        // constructed with this activity.
        getIntent().putExtra("unity", cmdLine);
        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        Log.d("GameMainActivity", "onCreate: " );
        // Must be set before initialize, since both of its steps read mainActivity.
        mainActivity = this;
        initialize();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        SDKManager.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }
    @Override
    public void onUnityPlayerQuitted()
    {
    }
    @Override
    public void onUnityPlayerUnloaded()
    {
        // When Unity unloads, the task is sent to the background instead of the activity
        // finishing.
        moveTaskToBack(true);
    }
    protected String updateUnityCommandLineArguments(String cmdLine)
    {
        // Returns its input unchanged; subclasses can override it to edit the command line carried
        // in the unity extra.
        return cmdLine;
    }
    @Override
    protected void onNewIntent(Intent intent){
        // Replaces the stored intent so later getIntent calls see the new one, then hands it to
        // Unity.
        setIntent(intent);
        mUnityPlayer.newIntent(intent);
    }
    @Override protected void onDestroy ()
    {
        mUnityPlayer.destroy();
        super.onDestroy();
    }
    @Override protected void onStop()
    {
        super.onStop();
        if(!MultiWindowSupport.getAllowResizableWindow(GameMainActivity.this)) return;
        mUnityPlayer.pause();
    }
    @Override protected void onStart ()
    {
        super.onStart();
        if(!MultiWindowSupport.getAllowResizableWindow(GameMainActivity.this)) return;
        mUnityPlayer.resume();
    }
    @Override
    protected void onPause()
    {
        super.onPause();
        if(MultiWindowSupport.getAllowResizableWindow(GameMainActivity.this)) return;
        mUnityPlayer.pause();
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        if(MultiWindowSupport.getAllowResizableWindow(GameMainActivity.this)) return;
        mUnityPlayer.resume();
    }
    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }
    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the running-critical trim level counts as low memory; other levels go only to
        // super.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }
    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }
    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }
    @Override public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE key events go to Unity here. Single presses reach it through
        // onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }
    @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }
    @Override
    public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    private static void initialize(){

        initPermission();
        InitSdk();
    }

    public static void initPermission(){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mainActivity.getApplicationContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // SplashShowActivity reads this same default-preferences key and skips its consent dialog
        // once it is true. commit writes synchronously.
        editor.putBoolean("initPermission",true);
        editor.commit();
    }

    public static void InitSdk(){
        SDKManager.init(mainActivity);
    }

    public static String getProgramVersion()
    {
        try
        {
            PackageInfo info = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0);
            Log.i("GameMainActivity", "getProgramVersion: "+info.versionName);
            return info.versionName;
        }
        catch (Exception e)
        {
            Log.e("GameMainActivity", "getProgramVersion: " + e.getMessage());
            e.printStackTrace();
        }
        // Reached when the package lookup throws; callers then get an empty string instead of a
        // version.
        return "";
    }
}
