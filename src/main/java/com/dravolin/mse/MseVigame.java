/*
 * Adapter around the Vigame loader, pay, ad and analytics SDKs. MseSDKManager calls init once per
 * kept activity; init records the activity, starts the core, pay and ad modules and registers
 * callbacks. Those callbacks and the result helpers report back to Unity through
 * MseSDKManager.callUnity as "name|fields" strings. Lifecycle forwards pass the stored activity to
 * VigameLoader, so they hand over null until init has run. Query methods return SDK answers
 * directly, while anything that opens UI is posted to the activity's UI thread.
 */
package com.dravolin.mse;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dn.tgxm.gg.R;
import com.libAD.ADManager;
import com.libAD.ADParam;
import com.libVigame.VigameLoader;
import com.vigame.CoreNative;
import com.vigame.Feedback;
import com.vigame.Rank;
import com.vigame.UserAgreement;
import com.vigame.ad.ADNative;
import com.vigame.pay.PayNative;

import java.util.HashMap;

import unnamed.at;
import unnamed.ax;
import unnamed.ay;
import unnamed.cp;
import unnamed.cu;

public class MseVigame {
    private static Activity             m_activity                      = null;
    /**
     * Becomes true when the pay agent reports that its init has finished; nothing here sets it
     * back to false.
     */
    private static boolean              m_isPayServiceAvailable         = false;

    /////////////////////////////////////////////////////////////
    // CORE
    /////////////////////////////////////////////////////////////
    public static void init(Activity activity) {
        // Set first, because every forward and UI helper in this class reads it.
        m_activity = activity;

        VigameLoader.activityOnCreate(m_activity);
        CoreNative.init();
        // The pay and exit callbacks are registered before PayNative.init, and the ad callback
        // before ADNative.init, so each is in place when its init call runs.
        PayNative.setPayResultCallback(new ax.b() {
            @Override
            public void onInitPayAgentFinish(at initPayAgentResult) {
                m_isPayServiceAvailable = true;
            }

            @Override
            public void onPayFinish(ay payResult) {
                MseVigame.onPayFinish(payResult);
            }
        });

        PayNative.setGameExitCallback(new Runnable() {
            @Override
            public void run() {
                // Tells Unity an exit was requested; with no param, Unity gets just
                // "VigameExitGame".
                MseSDKManager.callUnity("VigameExitGame", null);
            }
        });

        PayNative.init();
        ADNative.setAdResultCallback(new ADManager.AdParamCallback() {

            @Override
            public void onStatusChanged(ADParam adParam, int status) {
                // Status changes are only logged.
                Log.d("VigameAds", "onStatusChanged:" + adParam.getPositionName() +
                        "->" + status);
            }

            @Override
            public void onRequestAddGameCoin(ADParam adParam, int i, int i1, String s) {
                // Coin requests are only logged and not acted on.
                Log.d("VigameAds", "onRequestAddGameCoin");
            }

            @Override
            public void onOpenResult(ADParam adParam, int result) {
                Log.d("VigameAds", "onOpenResult:" + result + ",positionName="
                        + adParam.getPositionName());
                // A result of 0 counts as a finished showing: position "video" with result 0 sends
                // "VigameAdsClose|video|1", and any other result sends a 0 flag.
                MseVigame.onAdsClose(adParam.getPositionName(), result == 0);
            }
        });
        ADNative.init();
        cu.init();
    }

    public static void onAttachBaseContext(Application application, Context base) {
        VigameLoader.applicationAttachBaseContext(application, base);
    }

    public static void onApplicationCreate(Application application) {
        VigameLoader.applicationOnCreate(application);
    }

    public static void onDestroy() {
        // Uses the activity stored by init; m_activity is not cleared after destroy.
        VigameLoader.activityOnDestroy(m_activity);
    }

    public static void onPause() {
        VigameLoader.activityOnPause(m_activity);
    }

    public static void onResume() {
        VigameLoader.activityOnResume(m_activity);
    }

    public static void onRestart() {
        VigameLoader.activityOnRestart(m_activity);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        VigameLoader.activityOnActivityResult(m_activity, requestCode, resultCode,
                data);
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        VigameLoader.activityOnWindowFocusChanged(m_activity, hasFocus);
    }

    public static void openNotice() {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cp.open();
            }
        });
    }

    public static void openRank() {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Rank.open();
            }
        });
    }

    public static void openUserAgreement() {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserAgreement.open();
            }
        });
    }

    public static void openFeedback() {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Feedback.open();
            }
        });
    }

    /////////////////////////////////////////////////////////////
    // PAY
    /////////////////////////////////////////////////////////////
    public static void onPayFinish(ay payResult) {
        // Unity's flag is the reverse of the SDK code: result 0 becomes 1 and anything else
        // becomes 0. For example, payId 12 with result 0 gives "12|1".
        String msg = "" + payResult.getPayId() + "|"
                + (payResult.getPayResult() == 0 ? 1 : 0);
        MseSDKManager.callUnity("VigamePayFinish", msg);
    }

    public static void onPayCancelled(int payId) {
        // Uses the same format as onPayFinish with a failure flag, so a cancelled pay dialog reads
        // as a failed payment, for example "12|0".
        String msg = payId + "|0";
        MseSDKManager.callUnity("VigamePayFinish", msg);
    }

    public static int getPayButtonType(final int payId) {
        return PayNative.getButtonType(payId);
    }

    public static boolean openExitGamePanel() {
        // Returns true as soon as the panel is posted, and the panel opens later on the UI thread.
        // False tells the caller that no SDK exit panel will open.
        if (PayNative.isExitGame()) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PayNative.openExitGame();
                }
            });

            return true;
        }
        return false;
    }

    public static void exitGame() {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The core is told of the exit first, then the activity finishes, then
                // System.exit(0) ends the whole process.
                CoreNative.gameExit();
                m_activity.finish();
                System.exit(0);
            }
        });
    }

    public static int getMarketType() {
        return PayNative.getMarketType();
    }

    public static int getGiftCtrlFlagUse(final int payId) {
        return PayNative.getGiftCtrlFlagUse(payId);
    }

    public static void pay(final int payId, final int price) {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Lists the pay_types array. Tapping an item goes to PayDialogClickListener with
                // this payId and price, while cancelling the dialog reports the payment as failed
                // through onPayCancelled.
                new AlertDialog.Builder(m_activity)
                        .setItems(R.array.pay_types, new PayDialogClickListener(payId, price))
                        .setOnCancelListener(new PayDialogCancelListener(payId))
                        .show();
            }
        });
    }

    public static boolean isPayServiceAvailable() {
        // Stays false until the pay agent's init-finished callback has fired.
        return m_isPayServiceAvailable;
    }

    /////////////////////////////////////////////////////////////
    // MORE GAME
    /////////////////////////////////////////////////////////////
    public static boolean isNeedMoreGameButton() {
        return PayNative.isMoreGame();
    }

    public static void openMoreGame() {
        // Does nothing when the SDK says no more-games button is needed.
        if (!isNeedMoreGameButton())
            return;

        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PayNative.openMoreGame();
            }
        });
    }

    /////////////////////////////////////////////////////////////
    // ADS
    /////////////////////////////////////////////////////////////
    public static void onAdsClose(final String pos, final boolean showFinish) {
        // The same "position|flag" form is used for both SDK results and refusals made here.
        String msg = pos + "|" + (showFinish ? 1 : 0);
        MseSDKManager.callUnity("VigameAdsClose", msg);
    }

    public static void onAdsReady(final String pos) {
        MseSDKManager.callUnity("VigameAdsReady", pos);
    }

    public static boolean isAdsReady(String pos) {
        return ADNative.isAdReady(pos);
    }

    public static void showAds(final String pos) {
        // An ad that is not ready is reported to Unity at once as closed without finishing, so
        // Unity still gets a close message instead of waiting.
        if (!isAdsReady(pos)) {
            onAdsClose(pos, false);
            return;
        }

        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ADNative.openAd(pos);
            }
        });
    }

    public static boolean isAdOpen(String pos) {
        return ADNative.isAdOpen(pos);
    }

    public static int getVideoShowLimit() {
        return ADNative.getVideoLimitOpenNum();
    }

    public static boolean canAdOpenInStage(String pos, int stage) {
        // Asks the ad SDK whether this position may open at the given stage number.
        return ADNative.isAdBeOpenInLevel(pos, stage);
    }

    /////////////////////////////////////////////////////////////
    // ANALYTICS
    /////////////////////////////////////////////////////////////
    public static void trackEvent(String eventName) {
        cu.event(eventName);
    }

    public static void trackEvent(String eventName, String label) {
        cu.event(eventName, label);
    }

    public static void trackEvent(String eventName, String key, String value) {
        // A new one-entry map is built on each call.
        HashMap<String, String> keyValue = new HashMap<String, String>();
        keyValue.put(key, value);
        cu.event(eventName, keyValue);
    }

    public static void trackEvent(String eventName, String key1, String value1, String key2, String value2) {
        HashMap<String, String> keyValue = new HashMap<String, String>();
        keyValue.put(key1, value1);
        // Key2 is put after key1, so if the two keys are equal only value2 is sent.
        keyValue.put(key2, value2);
        cu.event(eventName, keyValue);
    }

    public static void trackEventValue(String eventName, String label, int value) {
        HashMap<String, String> keyValue = new HashMap<String, String>();
        // The map holds a single entry keyed by the event name with the label as its value, and it
        // is sent along with the numeric value.
        keyValue.put(eventName, label);
        cu.eventValue(eventName, keyValue, value);
    }
}
