// Stand-in for the Unity engine's UnityPlayer (the engine is not rebuilt here): a message sent to
// the game is logged with tag "Unity", so a run shows what the game receives.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer
{
    public static void UnitySendMessage(String obj, String method, String msg)
    {
        Log.i("Unity", obj + " " + method + " " + msg);
    }
}
