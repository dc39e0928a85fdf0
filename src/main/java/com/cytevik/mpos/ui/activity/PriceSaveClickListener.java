/*
 * Validates the price typed into a price edit dialog. If the price is accepted, it submits a
 * credit request through the activity's presenter with the invoice item's id and the new price.
 * The baseline price is read from the item's pricing details on every click.
 */
package com.cytevik.mpos.ui.activity;

import android.view.View;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.AppUtils;

import resources2.Localizer;

class PriceSaveClickListener implements View.OnClickListener {
    final PriceEditDialogListener dialogListener;


    PriceSaveClickListener(PriceEditDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View view) {

        String data = dialogListener.priceInput.getText().toString().trim();
        // Blank or unparsable input is ignored without a message, and the dialog stays open.
        if (data.length() == 0) {
            return;
        }

        double newPrice;
        try {
            newPrice = Double.parseDouble(data);
        } catch (NumberFormatException e) {
            return;
        }
        // Exact comparison with the item's current price; "12.50" parses equal to 12.5 and shows
        // the same-price toast.
        if(newPrice==dialogListener.invoiceItem.getDetails().getPricing().getPrice().getValue()){
            AppUtils.showToast(dialogListener.activity.getApplicationContext(), Localizer.getInstance().getString(R.string.prices_same));
            return;
        }
        // Applies only when paymentData blocks decreases; with a price of 30, entering 29.99 is
        // rejected.
        if(dialogListener.activity.paymentData.isPriceDecreaseBlocked()) {
            if(newPrice < dialogListener.invoiceItem.getDetails().getPricing().getPrice().getValue()) {
                AppUtils.showToast(dialogListener.activity.getApplicationContext(), Localizer.getInstance().getString(R.string.decreasing_price_not_allowed));
                return;
            }
        }
        // The same item details supply the id submitted here as the price compared above.
        dialogListener.activity.presenter.submitCreditRequest(dialogListener.activity.getApplicationContext(), dialogListener.activity.accessToken, dialogListener.invoiceItem.getDetails().getId(), newPrice);
    }
}
