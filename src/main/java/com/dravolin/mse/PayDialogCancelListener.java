/*
 * Reports a cancelled pay dialog to MseVigame as a failed payment for the payId captured at
 * construction.
 */
package com.dravolin.mse;

import android.content.DialogInterface;

class PayDialogCancelListener implements DialogInterface.OnCancelListener
{
    private final int payId;

    PayDialogCancelListener(int payId)
    {
        this.payId = payId;
    }

    public void onCancel(DialogInterface dialog)
    {
        MseVigame.onPayCancelled(payId);
    }

}
