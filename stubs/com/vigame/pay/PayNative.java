// Stand-in for the Vigame SDK's billing (billing services are not rebuilt here): each call logs its
// name and arguments with tag "Vigame", and the callbacks are called the way the SDK would call them.
package com.vigame.pay;

import android.util.Log;

import unnamed.at;
import unnamed.ax;
import unnamed.ay;

public class PayNative {
    // What the real SDK learns from its server, with the "nothing offered" defaults; tests may set them.
    public static boolean exitGame = false;
    public static boolean moreGame = false;
    public static int buttonType = 0;
    public static int marketType = 0;
    public static int giftCtrlFlagUse = 0;
    // There is no billing here, so every order answers unpaid (non-zero); only a test sets 0, paid.
    public static int payResult = 1;

    private static ax.b payResultCallback;
    private static Runnable gameExitCallback;

    public static void setPayResultCallback(ax.b callback) {
        Log.i("Vigame", "PayNative.setPayResultCallback");
        payResultCallback = callback;
    }

    public static void setGameExitCallback(Runnable callback) {
        Log.i("Vigame", "PayNative.setGameExitCallback");
        gameExitCallback = callback;
    }

    public static void init() {
        Log.i("Vigame", "PayNative.init");
        payResultCallback.onInitPayAgentFinish(new at());
    }

    public static void orderPay(int payId) {
        Log.i("Vigame", "PayNative.orderPay " + payId);
        payResultCallback.onPayFinish(new ay(payId, payResult));
    }

    public static void orderPay(int payId, int price, int payType, String userData) {
        Log.i("Vigame", "PayNative.orderPay " + payId + " " + price + " " + payType + " " + userData);
        payResultCallback.onPayFinish(new ay(payId, payResult));
    }

    public static int getButtonType(int payId) {
        Log.i("Vigame", "PayNative.getButtonType " + payId);
        return buttonType;
    }

    public static int getMarketType() {
        Log.i("Vigame", "PayNative.getMarketType");
        return marketType;
    }

    public static int getGiftCtrlFlagUse(int payId) {
        Log.i("Vigame", "PayNative.getGiftCtrlFlagUse " + payId);
        return giftCtrlFlagUse;
    }

    public static boolean isExitGame() {
        Log.i("Vigame", "PayNative.isExitGame");
        return exitGame;
    }

    // The SDK's exit panel, confirmed: the game-exit callback runs.
    public static void openExitGame() {
        Log.i("Vigame", "PayNative.openExitGame");
        gameExitCallback.run();
    }

    public static boolean isMoreGame() {
        Log.i("Vigame", "PayNative.isMoreGame");
        return moreGame;
    }

    public static void openMoreGame() {
        Log.i("Vigame", "PayNative.openMoreGame");
    }
}
