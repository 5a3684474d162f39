// Stand-in for the Vigame SDK's ads (ad services are not rebuilt here): each call logs its name and
// arguments with tag "Vigame", and an opened ad reports its open result the way the SDK would.
package com.vigame.ad;

import android.util.Log;

import com.libAD.ADManager;
import com.libAD.ADParam;

public class ADNative {
    // What the real SDK learns from its server, with the "nothing offered" defaults; tests may set them.
    public static boolean adReady = false;
    public static boolean adOpen = false;
    public static int videoLimitOpenNum = 0;
    public static boolean adBeOpenInLevel = false;
    // The open result of an ad: 0 is a finished show, so the default is not 0.
    public static int openResult = 1;

    private static ADManager.AdParamCallback adResultCallback;

    public static void setAdResultCallback(ADManager.AdParamCallback callback) {
        Log.i("Vigame", "ADNative.setAdResultCallback");
        adResultCallback = callback;
    }

    public static void init() {
        Log.i("Vigame", "ADNative.init");
    }

    public static boolean isAdReady(String pos) {
        Log.i("Vigame", "ADNative.isAdReady " + pos);
        return adReady;
    }

    public static void openAd(String pos) {
        Log.i("Vigame", "ADNative.openAd " + pos);
        adResultCallback.onOpenResult(new ADParam(pos), openResult);
    }

    public static boolean isAdOpen(String pos) {
        Log.i("Vigame", "ADNative.isAdOpen " + pos);
        return adOpen;
    }

    public static int getVideoLimitOpenNum() {
        Log.i("Vigame", "ADNative.getVideoLimitOpenNum");
        return videoLimitOpenNum;
    }

    public static boolean isAdBeOpenInLevel(String pos, int level) {
        Log.i("Vigame", "ADNative.isAdBeOpenInLevel " + pos + " " + level);
        return adBeOpenInLevel;
    }
}
