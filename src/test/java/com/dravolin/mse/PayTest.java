/*
 * Opens the pay dialog through MseVigame.pay and drives it with ShadowAlertDialog.
 * PayNative.orderPay answers at once through the pay callback with PayNative.payResult, which is
 * 1, unpaid, unless a test sets 0. The game's VigamePayFinish message carries the payId, then 1
 * for paid and 0 otherwise.
 */
package com.dravolin.mse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vigame.pay.PayNative;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** The pay dialog and its results, the pay queries, and the exit panel. */
public class PayTest extends LaunchedAppTest {
    private ShadowAlertDialog openPayDialog() {
        // payId 12 with price 600; each call opens a new dialog, so the latest one is returned.
        MseVigame.pay(12, 600);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void payOffersThreeTypesAndReportsUnpaid() {
        ShadowAlertDialog dialog = openPayDialog();
        assertEquals(Arrays.asList("Pay type 10", "Pay type 11", "Default pay"), Arrays.asList(dialog.getItems()));
        dialog.clickOnItem(0);
        // Item 0 orders with pay type 10, and the trailing space shows an empty user data string.
        assertTrue(logged("Vigame").contains("PayNative.orderPay 12 600 10 "));
        assertEquals(TO_GAME + "VigamePayFinish|12|0", lastToGame());
    }

    @Test
    public void eachItemOrdersItsWayAndPaidGivesOne() {
        openPayDialog().clickOnItem(1);
        assertTrue(logged("Vigame").contains("PayNative.orderPay 12 600 11 "));
        // With payResult 0 the SDK answers paid.
        PayNative.payResult = 0;
        openPayDialog().clickOnItem(2);
        // List.contains needs the whole entry, and "PayNative.orderPay 12" is what the
        // one-argument overload logs, so the default item orders by payId alone.
        assertTrue(logged("Vigame").contains("PayNative.orderPay 12"));
        assertEquals(TO_GAME + "VigamePayFinish|12|1", lastToGame());
    }

    @Test
    public void cancelReportsUnpaid() {
        MseVigame.pay(12, 600);
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        // Dialog.cancel delivers its cancel through a message, so the looper must idle before the
        // unpaid result reaches the game.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TO_GAME + "VigamePayFinish|12|0", lastToGame());
    }

    @Test
    public void payQueriesFollowSdk() {
        PayNative.buttonType = 2;
        PayNative.marketType = 3;
        PayNative.giftCtrlFlagUse = 1;
        // Each query passes the payId on and returns PayNative's field unchanged.
        assertEquals(2, MseVigame.getPayButtonType(12));
        assertEquals(3, MseVigame.getMarketType());
        assertEquals(1, MseVigame.getGiftCtrlFlagUse(12));
    }

    @Test
    public void exitPanelOpensOnlyWhenOfferedAndConfirmTellsGame() {
        // With exitGame false the panel is not opened and the caller gets false.
        assertFalse(MseVigame.openExitGamePanel());
        assertFalse(logged("Vigame").contains("PayNative.openExitGame"));
        PayNative.exitGame = true;
        assertTrue(MseVigame.openExitGamePanel());
        // openExitGame runs the game-exit callback set at start, which sends VigameExitGame to the
        // game.
        assertEquals(TO_GAME + "VigameExitGame", lastToGame());
    }
}
