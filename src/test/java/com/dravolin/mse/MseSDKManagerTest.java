/*
 * Calls the static device and UI helpers of MseSDKManager once the activity has started, and
 * checks their effects through Robolectric shadows of the main looper, vibrator, started intents,
 * toasts, telephony and window. The Bugly init is checked through the fields ShadowCrashReport
 * records in place of real crash reporting. A message to the game is read back with lastToGame,
 * which returns the last "Unity" log entry.
 */
package com.dravolin.mse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Locale;

/** The device and UI helpers, called as the game calls them once the app started. */
public class MseSDKManagerTest extends LaunchedAppTest {
    /**
     * The application Robolectric built from the manifest; it is used to fetch services and for
     * the identity check on the context passed to Bugly.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void removeSplashFromGameThreadIsPostedAndRunsOnce() throws InterruptedException {
        ViewGroup content = activity.findViewById(android.R.id.content);
        Thread game = new Thread(MseSDKManager::removeSplash);
        game.start();
        game.join();
        // Called from a thread that is not the main thread, removal must not touch the views
        // directly: after join the splash is still the one child.
        assertEquals(1, content.getChildCount());
        // Idling the main looper runs the posted removal; a second call, now on the main thread
        // with no splash left, must leave the count at 0 without failing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, content.getChildCount());
        MseSDKManager.removeSplash();
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void initBuglyGetsApplicationAndAppId() {
        MseSDKManager.initBugly("app-7");
        // assertSame needs the very application object, not only an equal context.
        assertSame(app, ShadowCrashReport.context);
        assertEquals("app-7", ShadowCrashReport.appId);
    }

    @Test
    public void shakeDeviceVibratesByMode() {
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // Pairs of mode and expected millis: 0, 1 and 2 give 10, 20 and 80, and 7, a mode past
        // those, expects 500.
        int[][] modeAndMillis = {{0, 10}, {1, 20}, {2, 80}, {7, 500}};
        for (int[] pair : modeAndMillis) {
            MseSDKManager.shakeDevice(pair[0]);
            // getMilliseconds reports the latest vibrate, so each pair checks only its own call.
            assertEquals(pair[1], shadowOf(vibrator).getMilliseconds());
        }
    }

    @Test
    public void shareImageOpensChooserForFile() {
        MseSDKManager.shareImage("/sdcard/shot.png");
        // The chooser is started from the activity, so it is read from the activity's shadow.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Mse", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The wrapped ACTION_SEND intent carries a file Uri built from the given path; the file
        // need not exist.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(new File("/sdcard/shot.png")), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Share", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void showToastIsLong() {
        MseSDKManager.showToast("saved");
        // ShadowToast keeps the latest toast, so its text and LENGTH_LONG duration belong to this
        // call.
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void countryFromSimUpperCasedElseFromLocale() {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimCountryIso("us");
        // onCreateApplication reads the country again, so it is called after each change; the
        // lower-case "us" from the SIM must come back as "US".
        MseSDKManager.onCreateApplication(app);
        assertEquals("US", MseSDKManager.getCountry());

        shadowOf(tm).setSimCountryIso("");
        Locale.setDefault(Locale.FRANCE);
        // With an empty SIM country, the default locale, here FRANCE, gives "FR".
        MseSDKManager.onCreateApplication(app);
        assertEquals("FR", MseSDKManager.getCountry());
    }

    @Test
    public void keepScreenOnSetsWindowFlag() {
        MseSDKManager.keepScreenOn();
        int flags = activity.getWindow().getAttributes().flags;
        // Only the FLAG_KEEP_SCREEN_ON bit is tested, so other window flags do not matter.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void callUnityJoinsParamOnlyWhenGiven() {
        // The message is TO_GAME plus the method, then "|" and the param when the param is
        // non-empty: "a|b" gives "Ping|a|b", while "" and null both give only the method.
        MseSDKManager.callUnity("Ping", "a|b");
        assertEquals(TO_GAME + "Ping|a|b", lastToGame());
        MseSDKManager.callUnity("Ping", "");
        assertEquals(TO_GAME + "Ping", lastToGame());
        MseSDKManager.callUnity("Pong", null);
        assertEquals(TO_GAME + "Pong", lastToGame());
    }
}
