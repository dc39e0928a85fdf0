/*
 * Shows the price breakdown of one Appointment2 passed in the intent extra
 * "guest_service_price_data". onCreate binds the views with ButterKnife, fills an ordered map of
 * labels to string values, and inflates one row per entry into holderLytLl, with the final sale
 * price as the total. The toolbar's home button acts as back.
 */
package com.cytevik.mpos.screens.guest.serviceprice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Appointment2;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;

import app.analytics.Analytics;

import resources2.Localizer;

import java.util.LinkedHashMap;

public class ServicePriceGuestActivity extends BaseActivity {

    /**
     * Formatted invoice label, computed in onCreate and again when the invoice row is built.
     */
    String invoiceNumber;
    private Appointment2 servicePriceData;
    @BindView(R.id.holder_lyt_ll)
    LinearLayout holderLytLl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Insertion order fixes the row order. The keys also choose each row's formatting in onCreate,
     * so renaming a key changes how its row is shown.
     */
    private LinkedHashMap<String, String> priceDetails = new LinkedHashMap<String, String>();
    @BindView(R.id.totalprice)
    CustomTextView totalprice;

    private void fillPriceDetails(Appointment2 service) {
        // Numbers are stored as strings by concatenation and are parsed back with
        // Double.parseDouble when the rows are built.
        priceDetails.put("Invoice No.", service.getInvoiceNo());
        priceDetails.put("Quantity", "" + service.getQuantity());
        priceDetails.put("Cost", "" + service.getSalePrice());
        priceDetails.put("Discount", "" + service.getDiscount());
        priceDetails.put("Redemption", "" + service.getRedemptions());
        priceDetails.put("Taxes", "" + service.getTaxes());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_price_guest_activity);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        Analytics.getInstance().trackEvent("Sale Price");
        // The extra must be present; a null value would throw on the next line.
        servicePriceData = getIntent().getParcelableExtra("guest_service_price_data");
        invoiceNumber = Localizer.getInstance().getFormattedString(R.string.invoice_number_withPrice, servicePriceData.getInvoiceNo());
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(Localizer.getInstance().getString(R.string.price_details_lable));
        fillPriceDetails(servicePriceData);
        String total = CommonUtils.formatCurrencyAmount(servicePriceData.getFinalSalePrice());
        String totalValue = Localizer.getInstance().getFormattedString(R.string.total_price, total);
        totalprice.setText(totalValue);

        // "Quantity" is shown as stored. Every other value is parsed and shown as currency, and a
        // zero value dims its row to 40% opacity; for example, a discount of "0.0" shows as
        // formatted currency at alpha 0.4. A non-numeric invoice number fails to parse, the
        // exception is only printed, and the row text is set further down.
        for (String key : priceDetails.keySet()) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means layout attributes on the row's root that need a
            // parent are not applied; addView supplies default layout params.
            View v = inflater.inflate(R.layout.item_serviceprice_guest, null);
            CustomTextView tv = v.findViewById(R.id.itemName);
            CustomTextView itemPrice = v.findViewById(R.id.itemPrice);
            LinearLayout itemPrice_full_ll = v.findViewById(R.id.itemPrice_full_ll);
            tv.setText(key);

            if ((key.toString().trim().toString().equalsIgnoreCase("Quantity"))) {
                itemPrice.setText(priceDetails.get(key));
            } else {
                try {
                    double price = Double.parseDouble(priceDetails.get(key));
                    itemPrice.setText(CommonUtils.formatCurrencyAmount(price));
                    if(price == 0.00){
                        itemPrice_full_ll.setAlpha((float) 0.4);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // Overwrites whatever the parse step wrote, so the invoice row always ends with the
            // formatted invoice label, while any dimming from a zero parse remains.
            if ((key.trim().toString().equalsIgnoreCase("Invoice No."))) {
                invoiceNumber = Localizer.getInstance().getFormattedString(R.string.invoice_number_withPrice, servicePriceData.getInvoiceNo());
                itemPrice.setText(invoiceNumber);
            }
            holderLytLl.addView(v);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the close icon set in onCreate and behaves like back.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
