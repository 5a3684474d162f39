/*
 * Application entry point that passes the base-context attach and the create callback to
 * MseSDKManager, each after the framework's own work has run.
 */
package com.dravolin.mse;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

public class MseApplication extends MultiDexApplication
{
    @Override
    public void onCreate()
    {
        super.onCreate();

        // 3rd sdks
        MseSDKManager.onCreateApplication(this);
    }

    @Override
    public void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);

        // 3rd sdks
        MseSDKManager.onAttachBaseContext(this, base);
    }
}
