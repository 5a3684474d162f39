// Stand-in for the Vigame SDK's loader (ad, billing and analytics services are not rebuilt here):
// each call logs its name and arguments with tag "Vigame".
package com.libVigame;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class VigameLoader {
    public static void applicationAttachBaseContext(Application application, Context base) {
        Log.i("Vigame", "VigameLoader.applicationAttachBaseContext " + application + " " + base);
    }

    public static void applicationOnCreate(Application application) {
        Log.i("Vigame", "VigameLoader.applicationOnCreate " + application);
    }

    public static void activityOnCreate(Activity activity) {
        Log.i("Vigame", "VigameLoader.activityOnCreate " + activity);
    }

    public static void activityOnDestroy(Activity activity) {
        Log.i("Vigame", "VigameLoader.activityOnDestroy " + activity);
    }

    public static void activityOnPause(Activity activity) {
        Log.i("Vigame", "VigameLoader.activityOnPause " + activity);
    }

    public static void activityOnResume(Activity activity) {
        Log.i("Vigame", "VigameLoader.activityOnResume " + activity);
    }

    public static void activityOnRestart(Activity activity) {
        Log.i("Vigame", "VigameLoader.activityOnRestart " + activity);
    }

    public static void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i("Vigame", "VigameLoader.activityOnActivityResult " + activity + " " + requestCode + " "
                + resultCode + " " + data);
    }

    public static void activityOnWindowFocusChanged(Activity activity, boolean hasFocus) {
        Log.i("Vigame", "VigameLoader.activityOnWindowFocusChanged " + activity + " " + hasFocus);
    }
}
