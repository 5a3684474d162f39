package com.dravolin.mse;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Keeps the real Bugly init out of the suite (it installs a JVM-wide crash handler that goes to
 * the network and exits the process), and records what it was given.
 */
@Implements(CrashReport.class)
public class ShadowCrashReport {
    static Context context;
    static String appId;

    @Implementation
    protected static void initCrashReport(Context context, String appId, boolean isDebug) {
        ShadowCrashReport.context = context;
        ShadowCrashReport.appId = appId;
    }
}
