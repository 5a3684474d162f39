package com.dravolin.mse;

import com.vigame.ad.ADNative;
import com.vigame.pay.PayNative;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric has started MseApplication from the manifest; each test then starts MsePlayerActivity
 * as Android does. The statics of the bridge and the SDK stand-in outlive a test, so they are reset.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedAppTest {
    static final String TO_GAME = "PerFrameCallbackerInstance OnPlatformMessage ";

    ActivityController<MsePlayerActivity> controller;
    MsePlayerActivity activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MsePlayerActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void resetStatics() {
        ReflectionHelpers.setStaticField(MseSDKManager.class, "m_activity", null);
        ReflectionHelpers.setStaticField(MseSDKManager.class, "m_splashView", null);
        ReflectionHelpers.setStaticField(MseVigame.class, "m_activity", null);
        ReflectionHelpers.setStaticField(MseVigame.class, "m_isPayServiceAvailable", false);
        PayNative.exitGame = PayNative.moreGame = false;
        PayNative.buttonType = PayNative.marketType = PayNative.giftCtrlFlagUse = 0;
        PayNative.payResult = 1;
        ADNative.adReady = ADNative.adOpen = ADNative.adBeOpenInLevel = false;
        ADNative.videoLimitOpenNum = 0;
        ADNative.openResult = 1;
    }

    /** The messages logged under tag: "Unity" for what the game received, "Vigame" for SDK calls. */
    static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            messages.add(item.msg);
        return messages;
    }

    static String lastToGame() {
        List<String> messages = logged("Unity");
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
