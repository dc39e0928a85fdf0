/*
 * Shows a dialog that cannot be cancelled and collects a billing address, then reports it to a
 * ReviewCallback along with a default card reader. The constructor starts a slot reservation, and
 * its reply arrives in onReservation. It fills the field list at once from countries and items
 * cached in AppSession. If either is missing, it runs loadTherapists, onTherapists, loadServices
 * and onServices, and builds the adapter at the end of that chain. show() then wires Submit and
 * Skip; both call the callback and dismiss, so setReviewCallback must be called before the user
 * taps either button.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.form.callback.ReviewCallback;
import app.payment.model.CardReaderInfo;
import app.payment.model.CardReadersResponse;
import app.session.AppSession;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.BillingDetailsConfig;
import com.cytevik.mpos.model.CustomerInfo;
import com.cytevik.mpos.model.enums.PaymentAction;
import com.cytevik.mpos.model.enums.TransactionSource;
import com.cytevik.mpos.model.v2invoices.Country;
import com.cytevik.mpos.model.v2invoices.NamedCode;
import com.cytevik.mpos.util.AppUtils;

import java.util.ArrayList;

import resources2.Localizer;

public class AvsDialog extends AlertDialog implements BookingRepository.TherapistsCallback, BookingRepository.ServicesCallback, BookingRepository.ReservationCallback {
    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * dialog's context here.
     */
    private Context dialogContext = getContext();
    private ArrayList<Country> countries;
    private AvsDialogAdapter adapter;
    private ReviewCallback reviewCallback;
    private View layout;
    private CardReadersResponse cardReadersResponse;
    private RelativeLayout progressBar;
    /**
     * Supplies both the billing field list and the settings to every adapter this dialog builds,
     * on either path.
     */
    BillingDetailsConfig billingConfig;
    public AvsDialog(Context context, BillingDetailsConfig billingConfig) {
        super(context);
        // Neither the back key nor a touch outside closes the dialog; only Submit with valid input
        // or Skip ends it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.billingConfig = billingConfig;
        layout = LayoutInflater.from(dialogContext).inflate(R.layout.avs_screen_dialog_layout, null);
        setView(layout, 10, 10, 10, 10);
        // Sent before the field list is ready. The card readers come back in onReservation and are
        // kept for findDefaultCardReader, so a button tapped before that reply reports no reader.
        BookingRepository.getInstance().reserveSlot(getContext(), TransactionSource.MOBILEPOS.getSource(), PaymentAction.SAVECARD.getAction(), this);
        countries = AppSession.getInstance().getInvoiceList();
        ArrayList<NamedCode> services = AppSession.getInstance().getItemList();
        // The adapter is built here only if both the country list and the item list are cached. If
        // either is null, both are loaded again through onTherapists and then onServices.
        if (countries == null || services == null) {
            BookingRepository.getInstance().loadTherapists(dialogContext, this);
        }else{
            // The staff's center country id goes to the adapter under the name therapistId, just
            // as onTherapists passes it to loadServices on the other path.
            int therapistId = AppSession.getInstance().getStaffInfo().getCenterCountryId();
            RecyclerView recyclerView = layout.findViewById(R.id.rv_avs_fields);
            progressBar = layout.findViewById(R.id.avs_progress_bar);
            adapter = new AvsDialogAdapter(dialogContext,billingConfig.getListBillingDetails(), billingConfig, countries, services,therapistId, progressBar);
            recyclerView.setLayoutManager(new LinearLayoutManager(dialogContext));
            recyclerView.setAdapter(adapter);
        }
        // These empty listeners only make AlertDialog create the buttons; show() replaces their
        // click handling.
        setButton(BUTTON_POSITIVE, Localizer.getInstance().getString(R.string.submit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        setButton(BUTTON_NEGATIVE, Localizer.getInstance().getString(R.string.skip), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    /**
     * Returns the first reader whose source equals 1, or null when no reservation reply has
     * arrived yet or no reader matches.
     */
    private CardReaderInfo findDefaultCardReader(){
        if (cardReadersResponse == null)
            return null;
        for(CardReaderInfo reader:cardReadersResponse.getCardReaders()){
            if(reader.getReaderSource() == 1)
                return reader;
        }
        return null;
    }
    /**
     * Reached only with a non-null address from the adapter's validation, after which the dialog
     * closes.
     */
    private void submitAddress(CustomerInfo customerInfo) {
        reviewCallback.onFormSaved(customerInfo,  findDefaultCardReader());
        dismiss();
    }
    @Override
    public void onServices(ArrayList<NamedCode> services, int therapistId) {
        // Builds the same adapter as the constructor's cached path, using the services just loaded
        // and the countries stored earlier by onTherapists.
        if (layout != null) {
            RecyclerView recyclerView = layout.findViewById(R.id.rv_avs_fields);
            progressBar = layout.findViewById(R.id.avs_progress_bar);
            adapter = new AvsDialogAdapter(dialogContext,billingConfig.getListBillingDetails(), billingConfig, countries, services,therapistId, progressBar);
            recyclerView.setLayoutManager(new LinearLayoutManager(dialogContext));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onTherapists(ArrayList<Country> countries) {
        // Countries are stored first so that onServices, which runs after loadServices replies,
        // can hand them to the adapter.
        this.countries = countries;
        int therapistId = AppSession.getInstance().getStaffInfo().getCenterCountryId();
        BookingRepository.getInstance().loadServices(dialogContext, this, therapistId);
    }

    @Override
    public void onReservation(CardReadersResponse cardReadersResponse) {
        this.cardReadersResponse = cardReadersResponse;
    }

    @Override
    public void show() {
        super.show();
        // getButton returns the buttons only after super.show(). Setting the button's own listener
        // replaces the dialog's default handler, which would dismiss on every tap, so an invalid
        // form leaves the dialog open.
        getButton(BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the adapter has been built, a tap on Submit does nothing.
                if (adapter != null) {
                    CustomerInfo customerInfo=adapter.validatedAddress();
                    // A null result shows the mandatory-fields alert and keeps the dialog open;
                    // any other result is submitted.
                    if (customerInfo != null) {
                        submitAddress(customerInfo);
                    } else
                        AppUtils.showAlertDialog(dialogContext, Localizer.getInstance().getString(R.string.please_fill_mandatory_fields), null);
                }
            }
        });
        getButton(BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip reports no address but still passes the default reader, if one has been
                // found by then.
                reviewCallback.onFormSaved(null,findDefaultCardReader());
                dismiss();
            }
        });
    }

    /**
     * Both Submit and Skip call this callback, so it must be set before the dialog is shown to the
     * user.
     */
    public void setReviewCallback(ReviewCallback reviewCallback) {
        this.reviewCallback=reviewCallback;
    }
}
