/*
 * Hosts the membership checkout flow for one invoice in a single fragment container. onCreate
 * reads the checkout model and ids from the launching Intent, picks the membership to process, and
 * shows either a terms-and-signature fragment, when that membership has terms text, or the card
 * selection fragment directly. showCardSelection later swaps in card selection with a slide
 * animation and a back-stack entry. openAddCardScreen launches card entry, and a successful result
 * reloads the card list.
 */
package com.cytevik.mpos.screens.memberships;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.enums.MembershipKind;
import com.cytevik.mpos.model.v2invoices.AppliedBenefits;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.MembershipInvoiceItem;
import com.cytevik.mpos.screens.payment.addcreditcard.PaymentAddCreditCardActivity;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;

import java.util.List;

import resources2.Localizer;

public class MembershipDetailsActivity extends BaseActivity implements MembershipDetailsView {
    @BindView(R.id.iv_toolbar_back)
    ImageView back;
    @BindView(R.id.tv_toolbar_title)
    CustomTextView toolbar_title;

    private MembershipInvoiceItem invoice;
    private Invoice checkoutModel;
    private String invoiceId, linkedInvoiceId;
    SignatureTNCFragment signatureFragment;
    CardSelectionFragment cardSelectionFragment;

    /**
     * A recurring membership is preferred only when there are at least two entries: [one-time,
     * recurring] returns the second, while a single entry is returned without checking its kind.
     * With no recurring match it falls back to the first entry; an empty list throws
     * IndexOutOfBoundsException.
     */
    private MembershipInvoiceItem findRecurringInvoice(List<AppliedBenefits> list) {
        if (list.size() > 1) {
            for (int i = 0; i < list.size(); i++)
                if (list.get(i).getAppointmentMembership().getMembership().getMembershipType() == MembershipKind.RECURRINGMEMBERSHIP.getMType())
                    return list.get(i).getAppointmentMembership();
        }
        return list.get(0).getAppointmentMembership();
    }


    @Override
    public void openAddCardScreen() {
        Intent intent = new Intent(this, PaymentAddCreditCardActivity.class);
        // 1041 is the request code that onActivityResult checks to recognise this screen's result.
        startActivityForResult(intent, 1041);
    }

    @Override
    public void showCardSelection(MembershipInvoiceItem invoice) {
        // Tip and setup flag are read from the launching Intent again, defaulting to 0.0 and
        // false, so both paths into card selection pass the same values.
        cardSelectionFragment = CardSelectionFragment.newInstance(invoice, checkoutModel, invoiceId, linkedInvoiceId, getIntent().getDoubleExtra("invoiceTipToBePaid",0.0),getIntent().getBooleanExtra("isSetupMembership",false));
        FragmentTransaction manager = getSupportFragmentManager().beginTransaction();
        manager.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left,
                R.anim.slide_from_right, R.anim.slide_to_left);
        // The back-stack entry lets back return to the previous fragment, using the pop animations
        // set above.
        manager.replace(R.id.membership_holder, cardSelectionFragment)
                .addToBackStack(null).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, including a cancelled screen, shows the failure toast.
        // The card list reloads only if the card selection fragment has been created.
        if (requestCode == 1041){
            if (resultCode == Activity.RESULT_OK) {
                CommonUtils.showSuccessToast(this, Localizer.getInstance().getString(R.string.your_card_has_been_added_successfully));
                if (cardSelectionFragment != null){
                    cardSelectionFragment.reloadCards();
                }
            }
            else {
                CommonUtils.showErrorToast(this, Localizer.getInstance().getString(R.string.failed_to_add_new_card));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.iv_toolbar_back})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_toolbar_back) {
            onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_details);

        ButterKnife.bind(this);

        toolbar_title.setText(Localizer.getInstance().getString(R.string.membership_details));

        // The checkout model must be in the Intent, because findRecurringInvoice dereferences it
        // on the next line.
        checkoutModel = getIntent().getParcelableExtra("invoiceCheckOutModel");
        invoice = findRecurringInvoice(checkoutModel.getInvoiceMemberships());
        invoiceId = getIntent().getStringExtra("InvoiceId");
        // A missing linked id becomes an empty string, so the fragments never receive null for it.
        linkedInvoiceId = getIntent().getStringExtra("LinkedInvoiceId") != null ?
                getIntent().getStringExtra("LinkedInvoiceId") : "";
        // Non-empty terms text decides the first screen. This transaction adds no back-stack
        // entry, so back from the first fragment leaves the activity.
        if (invoice != null && (invoice.getMembership().getTermsandConditions() != null && invoice.getMembership().getTermsandConditions().length() > 0)) {
            signatureFragment = SignatureTNCFragment.newInstance(invoice, checkoutModel.getGuest());
             getSupportFragmentManager().beginTransaction()
                    .replace(R.id.membership_holder, signatureFragment).commit();
        } else {
            cardSelectionFragment = CardSelectionFragment.newInstance(invoice, checkoutModel, invoiceId, linkedInvoiceId, getIntent().getDoubleExtra("invoiceTipToBePaid",0.0),getIntent().getBooleanExtra("isSetupMembership",false));
             getSupportFragmentManager().beginTransaction().replace(R.id.membership_holder, cardSelectionFragment).commit();
        }
    }
}
