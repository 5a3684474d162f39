/*
 * Unity player activity that forwards its lifecycle, new intents, activity results and focus
 * changes to MseSDKManager as static calls. Each callback runs the superclass first and then
 * relays, except onDestroy, which relays first and then lets the superclass tear down.
 */
package com.dravolin.mse;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

/**
 * Unity host activity. Every lifecycle callback is relayed to MseSDKManager, which holds the first
 * live activity created.
 */
public class MsePlayerActivity extends UnityPlayerActivity
{

    /////////////////////////////////////////////////////////////
    // ACTIVITY LIFE CYCLE
    /////////////////////////////////////////////////////////////
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Unity's own setup runs first, so the splash view the manager adds and the SDK init it
        // starts come after the player's activity setup.
        super.onCreate(savedInstanceState);

        // 3rd sdks
        MseSDKManager.onCreateActivity(this, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        MseSDKManager.onNewIntent(intent);
    }

    @Override
    public void onDestroy()
    {
        // Relayed before super.onDestroy, so the SDK layer gets its destroy callback while this
        // activity has not yet been torn down.
        MseSDKManager.onDestroy();

        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MseSDKManager.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MseSDKManager.onResume();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // 3rd sdks
        MseSDKManager.onStart();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();

        // 3rd sdks
        MseSDKManager.onRestart();
    }

    @Override
    public void onStop()
    {
        super.onStop();

        // 3rd sdks
        MseSDKManager.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // 3rd sdks
        MseSDKManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        MseSDKManager.onWindowFocusChanged(hasFocus);
    }
}
