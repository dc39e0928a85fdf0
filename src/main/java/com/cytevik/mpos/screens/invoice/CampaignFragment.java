/*
 * Campaigns page of the discounts dialog. onCreateView asks CampaignPresenter for the campaigns.
 * onGetDiscountsSuccess stores them in campaigns and lists them, and typing in the search box
 * swaps that list for a filtered one the presenter builds from the stored campaigns. A tap on a
 * campaign in either list sets selectedCampaignId through onItemClick, and the apply or unapply
 * button sends that id with the invoice id. A success hands the returned invoice to the parent
 * CampDiscountFragment, failures show toasts, and showProgress disables both buttons while a
 * request runs.
 */
package com.cytevik.mpos.screens.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.ApplyDiscountRequestModel;
import com.cytevik.mpos.model.Discount;
import com.cytevik.mpos.model.GetDiscountsResponseModel;
import com.cytevik.mpos.model.invoice.ApplyDiscountResponse;
import com.cytevik.mpos.model.invoice.UnapplyCampaignRequest;
import com.cytevik.mpos.model.invoice.UnapplyCampaignResponse;
import com.cytevik.mpos.util.CommonUtils;

import java.util.List;

import app.session.AppSession;
import resources2.Localizer;

/**
 * The campaigns page of the invoice's discounts dialog: the campaigns the center offers this guest
 * on the invoice's date, searchable by name; the one ticked is applied to or removed from the invoice.
 */
public class CampaignFragment extends Fragment implements CampaignContract.CampaignView, CampaignAdapter.ItemClickListener {

    private static final String ARG_INVOICE_ID = "InvoiceId";
    private static final String ARG_GUEST_ID = "GuestId";
    private static final String ARG_SALE_DATE = "SaleDate";

    RecyclerView rv_campaign;
    RecyclerView rv_search_campaign;
    Button btn_apply;
    Button btn_unapply;
    SearchView searchView;

    private Unbinder unbinder;
    private CampaignPresenter presenter;
    private List<Discount> campaigns;
    /**
     * The last campaign tapped in either list; it stays null until a tap, and onClick sends
     * nothing while it is null.
     */
    private String selectedCampaignId;
    /**
     * Read once from the arguments; both the apply and the unapply requests carry it.
     */
    private String invoiceId;

    public static CampaignFragment newInstance(String invoiceId, String guestId, String saleDate) {
        Bundle args = new Bundle();
        args.putString(ARG_INVOICE_ID, invoiceId);
        args.putString(ARG_GUEST_ID, guestId);
        args.putString(ARG_SALE_DATE, saleDate);
        CampaignFragment fragment = new CampaignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice_campaign, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new CampaignPresenter(this);
        invoiceId = getArguments().getString(ARG_INVOICE_ID);
        rv_campaign.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_search_campaign.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; the list already
                // follows each keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                showSearchResults(newText);
                return true;
            }
        });
        // The presenter hands its ids on in RestClient's order: token, center, guest, date, invoice.
        presenter.getDiscounts(getActivity(), AppSession.getInstance().getCenterId(), getArguments().getString(ARG_GUEST_ID),
                getArguments().getString(ARG_SALE_DATE), invoiceId, AppSession.getInstance().getAccessToken());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void showSearchResults(String text) {
        // Search results appear only for non-empty text after the campaigns have loaded. For
        // example, typing before the load answers, or clearing the box, shows the full list and
        // hides the search list.
        boolean searching = !TextUtils.isEmpty(text) && campaigns != null;
        if (searching) {
            // Rebuilt on every change from the whole stored list, so deleting characters widens
            // the results again.
            rv_search_campaign.setAdapter(new CampaignAdapter(getActivity(), presenter.getCampaignsForSearchString(campaigns, text), this));
        }
        rv_search_campaign.setVisibility(searching ? View.VISIBLE : View.GONE);
        rv_campaign.setVisibility(searching ? View.GONE : View.VISIBLE);
    }

    public void onClick(View v) {
        // Both buttons come through here, so this selection check covers apply and unapply alike.
        if (selectedCampaignId == null) {
            CommonUtils.showErrorToast(getActivity(), Localizer.getInstance().getString(R.string.select_campaign));
            return;
        }
        String token = AppSession.getInstance().getAccessToken();
        if (v.getId() == R.id.apply_campaign_btn) {
            ApplyDiscountRequestModel request = new ApplyDiscountRequestModel();
            request.setInvoiceId(invoiceId);
            // For apply the campaign id goes into the request's discount id field; for unapply it
            // goes into the campaign id field.
            request.setDiscountId(selectedCampaignId);
            presenter.applyCampaign(getActivity(), token, request);
        } else if (v.getId() == R.id.unapply_campaign_btn) {
            UnapplyCampaignRequest request = new UnapplyCampaignRequest();
            request.setInvoiceId(invoiceId);
            request.setCampaignId(selectedCampaignId);
            presenter.unapplyCampaign(getActivity(), token, request);
        }
    }

    @Override
    public void onItemClick(String campaignId) {
        selectedCampaignId = campaignId;
    }

    @Override
    public void onGetDiscountsSuccess(GetDiscountsResponseModel discountsResponseModel) {
        // Kept so that searching can filter locally without another request.
        campaigns = discountsResponseModel.getDiscounts();
        rv_campaign.setAdapter(new CampaignAdapter(getActivity(), campaigns, this));
    }

    @Override
    public void onGetDiscountsFailure() {
        CommonUtils.showErrorToast(getActivity(), Localizer.getInstance().getString(R.string.oops_something_went_wrong));
    }

    @Override
    public void onApplyCampaignSuccess(ApplyDiscountResponse response) {
        ((CampDiscountFragment) getParentFragment()).onInvoiceUpdated(response.getInvoice());
    }

    @Override
    public void onApplyCampaignFailure() {
        // Apply failures carry no message, so the generic error toast is reused.
        onGetDiscountsFailure();
    }

    @Override
    public void onUnapplyCampaignSuccess(UnapplyCampaignResponse response) {
        ((CampDiscountFragment) getParentFragment()).onInvoiceUpdated(response.getInvoice());
    }

    @Override
    public void onUnapplyCampaignFailure(String errorMessage) {
        // Unlike apply, the unapply failure shows the message the presenter passes on.
        CommonUtils.showErrorToast(getActivity(), errorMessage);
    }

    @Override
    public void showProgress(boolean show) {
        // Both buttons are disabled while a request runs, so the same campaign cannot be sent
        // twice meanwhile.
        btn_apply.setEnabled(!show);
        btn_unapply.setEnabled(!show);
    }

    @Override
    public boolean isFinished() {
        // True when there is no activity, the activity is finishing or the fragment is detached,
        // i.e. when results should not touch the views.
        return getActivity() == null || getActivity().isFinishing() || !isAdded();
    }
}
