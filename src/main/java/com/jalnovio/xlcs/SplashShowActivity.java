/*
 * Gates entry to the game behind a privacy consent dialog. onCreate reads the initPermission flag
 * from default shared preferences. When the flag is true it goes straight to GameMainActivity.
 * Otherwise it shows a non-cancelable dialog: OK saves the flag and jumps, return finishes this
 * activity, and two link buttons open read-only dialogs with agreement text loaded from assets.
 * GameMainActivity.onCreate also writes the flag, so every entry into the main activity marks
 * consent as given.
 */
package com.jalnovio.xlcs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class SplashShowActivity extends Activity {
    private static final String TAG = "SplashShowActivity";

    FrameLayout container;
    /**
     * Created once in onCreate and used by the OK handler to write the flag.
     */
    private SharedPreferences.Editor editor;
    // 标识是否已跳转过，保证跳转只执行一次
    boolean hasHandleJump = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("SplashAdShowActivity", "onCreate: ");
        setContentView(com.unity3d.player.R.layout.splash_show);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPreferences.edit();
        // Defaults to false, so a first launch or cleared app data shows the dialog.
        boolean isInit = sharedPreferences.getBoolean("initPermission",false);
       Log.d(TAG,"isInit: "+isInit);
        if(!isInit)
            showDialog();
        else
            jumpToMainActivity();
    }

    private void showDialog(){

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View dialog = LayoutInflater.from(this).inflate(com.unity3d.player.R.layout.dialog_privacy_show2, null);
        // Zero spacing on all four sides lets the inflated layout fill the dialog.
        alertDialog.setView(dialog, 0, 0, 0, 0);
        TextView btn_ok = dialog.findViewById(com.unity3d.player.R.id.but_ok);
        TextView btn_return = dialog.findViewById(com.unity3d.player.R.id.but_return);
        TextView btnYinSi = dialog.findViewById(com.unity3d.player.R.id.YinSi);
        TextView btnYongHu = dialog.findViewById(com.unity3d.player.R.id.YongHu);
        // Not cancelable, so back or an outside tap cannot dismiss it; the user must press OK or
        // return.
        alertDialog.setCancelable(false);
        alertDialog.show();
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putBoolean("initPermission",true);
                // Committed before jumping, so the flag is already written when GameMainActivity
                // starts.
                editor.commit();
                jumpToMainActivity();
            }
        });
        btn_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing closes only this activity. The flag stays false, so the dialog appears
                // again on the next launch.
                finish();
            }
        });
        btnYinSi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The YinSi button opens PrivatyAgreement.txt and YongHu opens UserAgreement.txt.
                // The asset names must match these strings exactly.
                ShowPrivacyAgreement("PrivatyAgreement.txt","隐私协议");
            }
        });
        btnYongHu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowPrivacyAgreement("UserAgreement.txt","用户协议");
            }
        });
    }

    private void ShowPrivacyAgreement(String fileName, String title){
        // Null if the asset cannot be opened; the dialog then shows empty message text.
        String result = initAssets(fileName);
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View dialog = LayoutInflater.from(this).inflate(com.unity3d.player.R.layout.privacy_agreement, null);
        TextView tv_title = dialog.findViewById(com.unity3d.player.R.id.tx_title);
        tv_title.setText(title);
        TextView tv_msg = dialog.findViewById(com.unity3d.player.R.id.tx_msg);
        tv_msg.setText(result);
        alertDialog.setView(dialog, 0, 0, 0, 0);
        TextView btn_ok = dialog.findViewById(com.unity3d.player.R.id.but_ok);
        alertDialog.setCancelable(false);
        alertDialog.show();
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses only this agreement dialog; the consent dialog underneath stays open.
                alertDialog.dismiss();

            }
        });
    }

    /**
     * 跳转到主界面
     */
    public void jumpToMainActivity() {
        // 小保险：确保跳转只会执行一次
            if (!hasHandleJump) {
                // Set before startActivity, so a second call, such as a repeated OK tap, returns
                // early.
                hasHandleJump = true;
            } else {
                return;
            }
            Intent intent = new Intent(this, GameMainActivity.class);
            startActivity(intent);
    }


    public String initAssets(String address) {
        String result = null;

        try (InputStream is = getAssets().open(address)) {
            // try-with-resources closes the stream once getString has read it, even when reading
            // fails.
            result = getString(is);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                // Each line gets back the newline that readLine removed, so non-empty text ends
                // with a newline.
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            // After a read failure, the lines already appended are still returned.
            e.printStackTrace();
        }
        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
