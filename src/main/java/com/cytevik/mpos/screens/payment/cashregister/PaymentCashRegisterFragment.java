/*
 * Lets the user pick the session's cash register and closes the host activity with RESULT_OK once
 * a register is stored. The list comes from the session's service catalog, or from the settings
 * repository when the catalog has none, and is shown through PaymentCashRegisterAdapter. A tap
 * sends an unforced assignment request; if the reply is not a clean assignment, a dialog offers to
 * resend it with force set. When no registers exist, a register with an empty id is stored and the
 * screen closes at once.
 */
package com.cytevik.mpos.screens.payment.cashregister;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CashRegisterAssignment;
import com.cytevik.mpos.model.CashRegisterRequest;
import com.cytevik.mpos.model.InvoiceSettingsResponse;
import com.cytevik.mpos.model.Terminal2;
import com.cytevik.mpos.util.BaseFragment;

import app.session.AppSession;

import invoices.SettingsListener;
import invoices.SettingsRepository2;
import invoices.SettingsRepositoryImpl;

import resources2.Localizer;

import java.util.ArrayList;
import java.util.List;

public class PaymentCashRegisterFragment extends BaseFragment implements PaymentCashRegisterAdapter.CashRegisterClickListener, SettingsListener {

    /**
     * The arguments bundle is empty; the fragment reads everything it needs from AppSession.
     */
    public static PaymentCashRegisterFragment newInstance() {
        Bundle args = new Bundle();
        PaymentCashRegisterFragment fragment = new PaymentCashRegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private LinearLayoutManager layoutManager;
    /**
     * Created in onCreateView with this fragment as its listener, so its replies arrive in
     * onCenterSettingsLoaded, onInvoiceSettingsLoaded and setLoading.
     */
    private SettingsRepository2 presenter;

    @BindView(R.id.rvCashRegister)
    RecyclerView rvCashRegister;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private List<Terminal2> cashRegisters = new ArrayList<>();
    /**
     * Last tapped register, kept so the force dialog can resend the request for it.
     */
    private Terminal2 selectedCashRegister;

    /**
     * Both tests are on the same argument, so exactly one branch runs: a list installs a new
     * adapter, null stores an empty selection and finishes.
     */
    private void setupCashRegisterList(List<Terminal2> cashRegisters) {
        if (cashRegisters != null) {
            PaymentCashRegisterAdapter adapter = new PaymentCashRegisterAdapter(cashRegisters, this);
            this.layoutManager = new LinearLayoutManager(getActivity());
            rvCashRegister.setLayoutManager(layoutManager);
            rvCashRegister.setAdapter(adapter);
        }
        // Without any registers, store an empty selection and close the screen
        if (cashRegisters == null) {
            Terminal2 reg = new Terminal2();
            reg.setId("");
            AppSession.getInstance().selectClient(reg, getActivity());
            // RESULT_OK tells the caller a selection was stored, even when its id is empty.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }



    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cashregister_fragment, container, false);
        ButterKnife.bind(this, view);

        // A null list here means nothing is cached and triggers a fetch; an empty list means
        // cached but none exist.
        if (AppSession.getInstance().getServiceCatalog() != null) {
            cashRegisters = AppSession.getInstance().getServiceCatalog().getCashRegisters();
        }
        else{
            cashRegisters = null;
        }


        presenter = new SettingsRepositoryImpl(this);

        // Load the registers from the server when the session has none cached
        if(cashRegisters == null){
            presenter.fetchCenterSettings(getActivity());
        }
        else {
            setupCashRegisterList(cashRegisters);
        }
        // Only a cached empty list reaches this branch. It has already gone through
        // setupCashRegisterList, so an empty adapter is installed before the activity finishes.
        if(cashRegisters != null && cashRegisters.size()<1) {
            Terminal2 reg = new Terminal2();
            reg.setId("");
            AppSession.getInstance().selectClient(reg, getActivity());
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCashRegisterClicked(Terminal2 cashRegister) {
        this.selectedCashRegister = cashRegister;
        // The first attempt is never forced, so the user is asked before taking over a register.
        sendCashRegisterRequest(cashRegister, false);

    }

    /**
     * Builds the request from the session's center id and the register's id; the reply arrives in
     * onInvoiceSettingsLoaded.
     */
    private void sendCashRegisterRequest(Terminal2 cashRegister, boolean isForced) {
        CashRegisterRequest request = new CashRegisterRequest();
        request.setCenterId(AppSession.getInstance().getCenterId());
        request.setCashRegisterId(cashRegister.getId());
        request.setForce(isForced);
        presenter.fetchInvoiceSettings(getActivity(), request);
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must choose. Cancel only
     * closes it and leaves the list open for another pick.
     */
    private void showAlreadyInUseDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setCancelable(false);
        builder.setTitle(Localizer.getInstance().getString(R.string.cash_register));
        builder.setMessage(Localizer.getInstance().getString(R.string.cash_register_already_in_use_dialog));
        builder.setPositiveButton(Localizer.getInstance().getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Take over the register even though it is in use elsewhere
                sendCashRegisterRequest(selectedCashRegister, true);
                dialog.dismiss();
            }
        }).setNegativeButton(Localizer.getInstance().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onInvoiceSettingsLoaded(CashRegisterAssignment response) {
        // Success needs both an assigned register and no error. Any other reply, including an
        // assignment that carries an error, shows the takeover dialog.
        if (response.isRegisterAssigned() && response.getError() == null) {
            Terminal2 reg = new Terminal2();
            // The stored register is a new Terminal2 holding only the id from the server, not the
            // object that was tapped.
            reg.setId(response.getCashRegisterId());
            AppSession.getInstance().selectClient(reg, getActivity());
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {

            showAlreadyInUseDialog(response.getError() != null ? response.getError().getErrorMessage() : null);

        }
    }

    @Override
    public void onCenterSettingsLoaded(InvoiceSettingsResponse response) {
        // Reached only when the session had no cached list. The fetched list goes through the same
        // null handling as a cached one, and an empty one closes the screen as an empty cached one
        // does.
        List<Terminal2> fetched = response.getInvoiceSettings().getCashRegisters();
        // Example: a fetched list of three registers fills the adapter; an empty fetched list
        // becomes null and closes the screen, as a null one does.
        setupCashRegisterList(fetched != null && fetched.isEmpty() ? null : fetched);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // GONE while idle, so the bar takes no space when nothing is loading.
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
