/*
 * Shows the membership's HTML terms in a WebView beside a signature pad built in code. Saving
 * needs both a ticked agree box and a drawn signature. A valid save encodes the pad's bitmap as
 * Base64 and sends it through SignatureTNCPresenter for the membership item and the guest. On
 * success the hosting activity, which must implement MembershipDetailsView, is told to show card
 * selection.
 */
package com.cytevik.mpos.screens.memberships;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import app.payment.model.SignatureRequest;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.membership.AddSignatureResponse;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.MembershipInvoiceItem;
import com.cytevik.mpos.ui.activity.CaptureSignatureActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.ui.custom.ZenCheckBox;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.CommonUtils;

import resources2.Localizer;

/**
 * The membership's terms and the guest's signature, shown first by MembershipDetailsActivity when
 * the membership has terms. A saved signature moves the activity on to card selection.
 */
public class SignatureTNCFragment extends BaseFragment implements SignatureTNCContract.SignatureTNCView {
    /**
     * Keys for the two parcelable arguments. newInstance must be used, because onCreateView reads
     * both.
     */
    private static final String ARG_INVOICE = "invoice";
    private static final String ARG_GUEST = "guest";

    WebView webView;
    ImageView ivSignatureWatermark;
    LinearLayout mContent;
    Button btnSave;
    ZenCheckBox cbAgree;
    RelativeLayout rlSignaturePad;
    CardView cv_tnc;
    CustomTextView cvExpand;
    ImageView ivSignature;
    RelativeLayout rl_loader;

    /**
     * Supplies the terms text and the invoiceItemId the signature is saved under, and is passed on
     * to card selection.
     */
    private MembershipInvoiceItem invoice;
    private Guest guest;
    /**
     * Created in onCreateView and added to mContent in code instead of being declared in the
     * layout.
     */
    private CaptureSignatureActivity.SignaturePad signaturePad;
    private SignatureTNCPresenter presenter;

    public static SignatureTNCFragment newInstance(MembershipInvoiceItem invoice, Guest guest) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_INVOICE, invoice);
        args.putParcelable(ARG_GUEST, guest);
        SignatureTNCFragment fragment = new SignatureTNCFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signature_tnc, container, false);
        ButterKnife.bind(this, view);
        invoice = getArguments().getParcelable(ARG_INVOICE);
        guest = getArguments().getParcelable(ARG_GUEST);
        presenter = new SignatureTNCPresenter(this);
        // The terms are HTML text loaded directly with UTF-8 encoding, not a URL.
        webView.loadData(invoice.getMembership().getTermsandConditions(), "text/html", "UTF-8");
        // Null attributes, as for a view built in code. The pad fills mContent in both directions.
        signaturePad = new CaptureSignatureActivity.SignaturePad(getActivity(), null);
        mContent.addView(signaturePad, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        return view;
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_iagree) {
            // Tapping anywhere on the row toggles the box, not only the box itself.
            cbAgree.setChecked(!cbAgree.isChecked());
        } else if (id == R.id.cv_expand) {
            // The terms take the whole screen while the signature pad is hidden.
            rlSignaturePad.setVisibility(rlSignaturePad.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.btn_signature_clear) {
            // Clears the drawing, so the empty check on save fails again until the guest signs.
            signaturePad.clear();
        } else if (id == R.id.btn_signature_save) {
            // Checks run in order: agreement first, then signature. A guest missing both sees only
            // the terms message.
            if (!cbAgree.isChecked()) {
                CommonUtils.showErrorToast(getActivity(), Localizer.getInstance().getString(R.string.please_accept_terms_and_conditions));
            } else if (signaturePad.isEmpty()) {
                CommonUtils.showErrorToast(getActivity(), Localizer.getInstance().getString(R.string.please_add_signature));
            } else {
                SignatureRequest request = new SignatureRequest();
                // The pad's drawing becomes a bitmap, then a Base64 string for the request body.
                request.setSignature(CommonUtils.bitmapToBase64(signaturePad.toBitmap()));
                // The presenter's third argument fills the request's invoiceItemId path part.
                presenter.saveSignature(getActivity(), AppGlobals.getInstance().getAccessToken(),
                        invoice.getInvoiceItemId(), guest.getId(), request);
            }
        }
    }

    @Override
    public void showProgress(boolean isShow) {
        // GONE while idle, so the loader overlay takes no space.
        rl_loader.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onApiFailure() {
        CommonUtils.showErrorToast(getActivity(), Localizer.getInstance().getString(R.string.oops_something_went_wrong));
    }

    @Override
    public void onApiFailure(Error error) {
        // Shows the message carried by the error.
        CommonUtils.showErrorToast(getActivity(), error.getMessage());
    }

    /**
     * The response body is not read; success alone moves the activity on with the same membership
     * item.
     */
    @Override
    public void updateUiWithSignatureResponse(AddSignatureResponse signatureResponse) {
        ((MembershipDetailsView) getActivity()).showCardSelection(invoice);
    }
}
