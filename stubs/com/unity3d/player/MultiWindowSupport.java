/*
 * Stand-in for the Unity engine's multi-window setting (the engine is not rebuilt here): it allows
 * no resizable window, so the player pauses and resumes with onPause and onResume.
 */
package com.unity3d.player;

import android.app.Activity;

public class MultiWindowSupport {
    public static boolean getAllowResizableWindow(Activity activity) {
        return false;
    }
}
