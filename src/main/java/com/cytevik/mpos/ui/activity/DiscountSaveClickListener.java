/*
 * Validates the price typed into a discount dialog. If the price is accepted, it asks the
 * activity's presenter to submit a credit request for the line item's id with the new price. Each
 * rejected input returns early, and this listener never dismisses the dialog.
 */
package com.cytevik.mpos.ui.activity;

import android.view.View;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.AppUtils;

import resources2.Localizer;

class DiscountSaveClickListener implements View.OnClickListener {
    private final DiscountEditDialogListener dialogListener;

    DiscountSaveClickListener(DiscountEditDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View view) {

        String data = dialogListener.priceInput.getText().toString().trim();

        // Blank or non-numeric input returns silently, with no message, and the dialog stays open.
        if (data.length() == 0) {
            return;
        }

        double newPrice;
        try {
            newPrice = Double.parseDouble(data);
        } catch (NumberFormatException e) {
            return;
        }
        // Exact double comparison: "10" against a current price of 10.0 shows the same-price
        // toast, while "10.001" passes.
        if (newPrice == dialogListener.currentPrice) {
            AppUtils.showToast(dialogListener.activity.getApplicationContext(), Localizer.getInstance().getString(R.string.prices_same));
            return;
        }
        // Decreases are refused only when paymentData blocks them; with a current price of 20,
        // entering 15 is rejected and 25 passes.
        if (dialogListener.activity.paymentData.isPriceDecreaseBlocked()) {
            if (newPrice < dialogListener.currentPrice) {
                AppUtils.showToast(dialogListener.activity.getApplicationContext(), Localizer.getInstance().getString(R.string.decreasing_price_not_allowed));
                return;
            }
        }
        dialogListener.activity.presenter.submitCreditRequest(dialogListener.activity.getApplicationContext(), dialogListener.activity.accessToken, dialogListener.lineItem.getDetails().getId(), newPrice);
    }
}
