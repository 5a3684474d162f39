/*
 * Exercises MseVigame's panel, more-game, ad and analytics calls against the SDK classes, which
 * log each call under "Vigame" and answer from static fields that LaunchedAppTest resets after
 * each test. An opened ad reports ADNative.openResult right away through the callback set at
 * activity start, so a whole ad show runs inside one call. What the game is told is read as the
 * last "Unity" entry.
 */
package com.dravolin.mse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vigame.ad.ADNative;
import com.vigame.pay.PayNative;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The SDK panels, more game, ads and analytics. */
public class MseVigameTest extends LaunchedAppTest {
    @Test
    public void panelsOpenOnUiThread() throws InterruptedException {
        // Opens all four panels from another thread, as the game would, which must only post them
        // to the main thread.
        Thread game = new Thread(() -> {
            MseVigame.openNotice();
            MseVigame.openRank();
            MseVigame.openUserAgreement();
            MseVigame.openFeedback();
        });
        game.start();
        game.join();
        List<String> panels = Arrays.asList("cp.open", "Rank.open", "UserAgreement.open", "Feedback.open");
        // Before the looper runs, not even the first panel has opened.
        assertFalse(logged("Vigame").contains("cp.open"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("Vigame").containsAll(panels));
    }

    @Test
    public void moreGameOpensOnlyWhenOffered() {
        assertFalse(MseVigame.isNeedMoreGameButton());
        // With PayNative.moreGame false, openMoreGame must not reach the SDK.
        MseVigame.openMoreGame();
        assertFalse(logged("Vigame").contains("PayNative.openMoreGame"));
        PayNative.moreGame = true;
        assertTrue(MseVigame.isNeedMoreGameButton());
        MseVigame.openMoreGame();
        assertTrue(logged("Vigame").contains("PayNative.openMoreGame"));
    }

    @Test
    public void showAdsNotReadyClosesAtOnce() {
        // With ADNative.adReady false the ad is never opened, and the game gets a close with
        // result 0 at once.
        MseVigame.showAds("home");
        assertEquals(TO_GAME + "VigameAdsClose|home|0", lastToGame());
        assertFalse(logged("Vigame").contains("ADNative.openAd home"));
    }

    @Test
    public void readyAdOpensAndOnlyResultZeroIsFinished() {
        ADNative.adReady = true;
        // openAd calls onOpenResult in the same call with openResult; 0 is a finished show and is
        // reported to the game as 1.
        ADNative.openResult = 0;
        MseVigame.showAds("home");
        assertTrue(logged("Vigame").contains("ADNative.openAd home"));
        assertEquals(TO_GAME + "VigameAdsClose|home|1", lastToGame());
        // Any other result, here 2, is reported as 0.
        ADNative.openResult = 2;
        MseVigame.showAds("home");
        assertEquals(TO_GAME + "VigameAdsClose|home|0", lastToGame());
    }

    @Test
    public void adQueriesFollowSdkAndReadyTellsGame() {
        ADNative.adReady = ADNative.adOpen = ADNative.adBeOpenInLevel = true;
        ADNative.videoLimitOpenNum = 5;
        assertTrue(MseVigame.isAdsReady("home"));
        assertTrue(MseVigame.isAdOpen("home"));
        assertEquals(5, MseVigame.getVideoShowLimit());
        assertTrue(MseVigame.canAdOpenInStage("home", 3));
        // The position and stage reach the SDK unchanged, "home" and 3.
        assertTrue(logged("Vigame").contains("ADNative.isAdBeOpenInLevel home 3"));
        MseVigame.onAdsReady("home");
        assertEquals(TO_GAME + "VigameAdsReady|home", lastToGame());
    }

    @Test
    public void trackEventsReachAnalyticsWithTheirMaps() {
        // The count of entries already logged lets the six new ones be sliced out whatever
        // start-up logged before them.
        int before = logged("Vigame").size();
        MseVigame.trackEvent("start");
        MseVigame.trackEvent("level", "3");
        MseVigame.trackEvent("buy", "item", "sword");
        // Extra strings are put into the map as key/value pairs, so a repeated key keeps its last
        // value, "shield"; the next line prints a before b in HashMap's toString.
        MseVigame.trackEvent("buy", "item", "sword", "item", "shield");
        MseVigame.trackEvent("buy", "a", "sword", "b", "2");
        // trackEventValue puts its label under the event name as key, giving {score=best}, and
        // passes 90 as the value.
        MseVigame.trackEventValue("score", "best", 90);
        assertEquals(Arrays.asList("cu.event start", "cu.event level 3", "cu.event buy {item=sword}",
                "cu.event buy {item=shield}", "cu.event buy {a=sword, b=2}",
                "cu.eventValue score {score=best} 90"), logged("Vigame").subList(before, before + 6));
    }
}
