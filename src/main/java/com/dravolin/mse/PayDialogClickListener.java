package com.dravolin.mse;

import android.content.DialogInterface;

import com.vigame.pay.PayNative;

/**
 * Item 0 orders with code 10 and item 1 with code 11, both passing price. Item 2 orders by
 * payId alone. Any other index does nothing.
 */
class PayDialogClickListener implements DialogInterface.OnClickListener
{
    private final int payId;
    private final int price;

    PayDialogClickListener(int payId, int price)
    {
        this.payId = payId;
        this.price = price;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        switch (which)
        {
            case 0:
                PayNative.orderPay(payId, price, 10, "");
                break;

            case 1:
                PayNative.orderPay(payId, price, 11, "");
                break;

            case 2:
                PayNative.orderPay(payId);
                break;

        }
    }

}
