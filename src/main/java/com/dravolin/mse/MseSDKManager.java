/*
 * Static hub between the host app, the Vigame SDK layer and Unity. Application and activity
 * callbacks arrive here, are recorded in shared static fields and are mostly passed on to
 * MseVigame. The helpers below read those fields and post UI work to the held activity's thread.
 * onCreateApplication must run before getCountry returns a real code. onCreateActivity must run
 * before any helper that touches the activity, since those helpers use it without a null check.
 */
package com.dravolin.mse;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.dn.tgxm.gg.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.Locale;

public class MseSDKManager
{
    /**
     * Country code set in onCreateApplication; empty before then.
     */
    private static String               m_country                       = "";
    private static Vibrator             m_vibrator                      = null;
    /**
     * Splash overlay while it is attached; set back to null once removeSplash's posted work has
     * run.
     */
    private static FrameLayout          m_splashView                    = null;
    private static Application          m_app                           = null;
    /**
     * The activity kept by onCreateActivity; every UI helper posts its work through it.
     */
    private static Activity             m_activity                      = null;

    /////////////////////////////////////////////////////////////
    // APPLICATION
    /////////////////////////////////////////////////////////////
    public static void onAttachBaseContext(Application application, Context base)
    {
        MseVigame.onAttachBaseContext(application, base);
    }

    public static void onCreateApplication(Application application)
    {
        m_app = application;
        m_vibrator = (Vibrator) m_app.getSystemService(Context.VIBRATOR_SERVICE);

        // get country from simcard first, if not fetch from locale.
        TelephonyManager tm = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        // A null or empty SIM code falls back to the default locale's country. For example, a
        // device without a SIM in a US locale yields "US".
        String iso = tm.getSimCountryIso();
        if (iso == null || iso.isEmpty())
        {
            m_country = Locale.getDefault().getCountry();
        }
        else
        {
            // SIM codes come back lowercase, so "fr" becomes "FR" to match the locale form;
            // Locale.ROOT keeps the case mapping independent of the device language.
            m_country = iso.toUpperCase(Locale.ROOT);
        }

        // Vigame's application hook runs after the vibrator and country are recorded.
        MseVigame.onApplicationCreate(application);
    }

    /////////////////////////////////////////////////////////////
    // ACTIVITY LIFE CYCLE
    /////////////////////////////////////////////////////////////
    public static void onCreateActivity(Activity activity, Bundle savedInstanceState)
    {
        // Only the first live activity is kept. A later onCreate neither shows a second splash nor
        // runs SDK init again while it lives; once it is destroyed, a relaunch takes its place.
        if (m_activity != null && !m_activity.isDestroyed())
            return;

        // Stored before showSplash and MseVigame.init, since both read this activity.
        m_activity = activity;
        showSplash();

        MseVigame.init(m_activity);
    }

    public static void onNewIntent(Intent intent)
    {

    }

    public static void onDestroy()
    {
        MseVigame.onDestroy();
    }

    public static void onPause()
    {
        MseVigame.onPause();
    }

    public static void onResume()
    {
        MseVigame.onResume();
    }

    public static void onStart()
    {
    }

    public static void onRestart()
    {
        MseVigame.onRestart();
    }

    public static void onStop()
    {

    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        MseVigame.onActivityResult(requestCode, resultCode, data);
    }

    public static void onWindowFocusChanged(boolean hasFocus)
    {
        MseVigame.onWindowFocusChanged(hasFocus);
    }

    /////////////////////////////////////////////////////////////
    // CUSTOM HELPERS
    /////////////////////////////////////////////////////////////
    public static void showSplash()
    {
        // The overlay is added as the last child of the window's content view, so it draws above
        // what is already there. addView without params gives it the content FrameLayout's default
        // MATCH_PARENT size, so the image fills the content.
        ViewGroup group = m_activity.findViewById(android.R.id.content);

        m_splashView = new FrameLayout(m_activity);
        group.addView(m_splashView);

        ImageView imageView = new ImageView(m_activity);
        imageView.setImageResource(R.drawable.game_splash);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        m_splashView.addView(imageView);
    }

    public static void removeSplash()
    {
        // Nothing to remove when no splash is attached, for example after an earlier removal has
        // run.
        if (m_splashView == null)
            return;

        // View changes are posted to the UI thread because this can be called from outside it.
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup group = m_activity.findViewById(android.R.id.content);
                group.removeView(m_splashView);
                m_splashView = null;
            }
        });
    }

    public static void onNativeCall(String method, String param)
    {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void initBugly(final String appId)
    {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("MseSDKManager", "Bugly init... appId: " + appId);
                // The third argument turns the SDK's debug mode off; the application context is
                // passed rather than the activity.
                CrashReport.initCrashReport(m_app, appId, false);
            }
        });
    }

    public static void shakeDevice(final int mode)
    {
        // Without a vibrator service there is no vibration at all.
        if (m_vibrator == null)
            return;

        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int duration;
                // The mode picks the length in milliseconds: 0 gives 10, 1 gives 20, 2 gives 80,
                // and any other value, negative included, gives 500.
                switch (mode)
                {
                    case 0:
                        duration = 10;
                        break;
                    case 1:
                        duration = 20;
                        break;
                    case 2:
                        duration = 80;
                        break;
                    default:
                        duration = 500;
                        break;
                }
                m_vibrator.vibrate(duration);
            }
        });
    }

    public static void shareImage(String imageFile)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");

        Uri imageUri = Uri.fromFile(new File(imageFile));
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser is titled with the activity's title.
        m_activity.startActivity(Intent.createChooser(intent, m_activity.getTitle()));
    }

    public static void showToast(final String str)
    {
        m_activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The toast is shown with the application context, posted on the UI thread.
                Toast.makeText(m_app, str, Toast.LENGTH_LONG).show();
            }
        });

    }

    public static String getCountry()
    {
        // Returns "" if onCreateApplication has not run.
        return m_country;
    }

    public static void keepScreenOn()
    {
        // Keeps the screen on while this activity's window is visible; nothing here clears the
        // flag.
        m_activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    //////////////////////////////////////////////////////////////////////////
    /// COMMUNICATION TO UNITY
    //////////////////////////////////////////////////////////////////////////
    public static void callUnity(final String method, final String param)
    {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unity receives one string on the PerFrameCallbackerInstance object's
                // OnPlatformMessage. It is the method alone when param is null or empty, otherwise
                // method|param. For example, ("VigameAdsClose", "video|1") sends
                // "VigameAdsClose|video|1".
                if (param == null || param.isEmpty())
                    UnityPlayer.UnitySendMessage("PerFrameCallbackerInstance", "OnPlatformMessage", method);
                else
                    UnityPlayer.UnitySendMessage("PerFrameCallbackerInstance", "OnPlatformMessage", method + "|" + param);
            }
        });
    }
}
