// Stand-in for the Vigame SDK's native core (the SDK is not rebuilt here): each call logs its name
// with tag "Vigame".
package com.vigame;

import android.util.Log;

public class CoreNative {
    public static void init() {
        Log.i("Vigame", "CoreNative.init");
    }

    public static void gameExit() {
        Log.i("Vigame", "CoreNative.gameExit");
    }
}
