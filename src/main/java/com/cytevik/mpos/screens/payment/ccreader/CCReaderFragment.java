/*
 * Takes a card payment through a reader for the invoice held in PaymentHomeActivity's static
 * fields. Pressing the button disables it and asks the presenter to initiate a payment for the
 * typed amount. An error-free reply launches the mpos UI transaction screen, with fee, currency
 * and metadata built from the returned gateway settings. When that screen returns, its transaction
 * is converted into the app's model and sent to the presenter to be added to the invoice. A
 * checkout with no error updates the host and closes the screen. Failure callbacks and
 * unrecognised reader results re-enable the button so the user can retry.
 */
package com.cytevik.mpos.screens.payment.ccreader;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.AddPaymentCreditCardRequestModel;
import com.cytevik.mpos.model.CheckoutModel;
import com.cytevik.mpos.model.ClearingDetails;
import com.cytevik.mpos.model.InitiatePaymentCreditCardRequestModel;
import com.cytevik.mpos.model.InitiatePaymentCreditCardResponseModel;
import com.cytevik.mpos.model.InvoiceTransaction;
import com.cytevik.mpos.model.PaymentGateway;
import com.cytevik.mpos.screens.payment.PaymentContract;
import com.cytevik.mpos.screens.payment.PaymentHomeActivity;
import com.cytevik.mpos.ui.activity.PayworksTransactionHelperActivity;
import com.cytevik.mpos.ui.custom.CustomPayTextView;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.CurrencyUtilities;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.SharedPrefUtils;
import com.cytevik.mpos.util.Utilities;

import io.mpos.accessories.AccessoryFamily;
import io.mpos.accessories.parameters.AccessoryParameters;
import io.mpos.provider.ProviderMode;
import io.mpos.transactions.Currency;
import io.mpos.transactions.Transaction;
import io.mpos.transactions.parameters.TransactionParameters;
import io.mpos.ui.shared.MposUi;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

public class CCReaderFragment extends BaseFragment implements CCReaderContract.CCReaderView, View.OnClickListener, CustomPayTextView.CustomPayTextListener {
    /**
     * Ties onActivityResult back to the transaction screen started in openCardReader.
     */
    private static final int REQUEST_CODE = 1001;
    /**
     * Host activity, cast in onAttach; it sets the toolbar title and receives the checkout model.
     */
    private PaymentContract.PaymentUpdateInterface paymentUpdateInterface;
    private CCReaderContract.CCReaderPresenter mPresenter;
    @BindView(R.id.ccreader_btn)
    CustomTextView ccreaderBtn;
    @BindView(R.id.payment_ccreader_full)
    RelativeLayout paymentCcreaderFull;
    @BindView(R.id.payCustomText)
    CustomPayTextView payCustomText;
    private BluetoothAdapter BTAdapter;
    private Set<BluetoothDevice> pairedDevices;
    private SharedPreferences preferences;
    private String centerName;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Gateway name from the initiate response, kept until the add-payment request is built after
     * the reader returns.
     */
    private String creditCardGateWay;
    private boolean isBluetoothConnected = true;
    /**
     * Set in openCardReader and reused in onActivityResult to tag the recorded transaction with
     * its mode.
     */
    private ProviderMode paymentMode;

    public CCReaderFragment() {
    }

    public static CCReaderFragment newInstance() {
        Bundle args = new Bundle();
        CCReaderFragment fragment = new CCReaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement
        // PaymentUpdateInterface, so only such activities can host this fragment.
        paymentUpdateInterface = (PaymentContract.PaymentUpdateInterface) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payment_ccreader_fragment, container, false);
        // Binding must happen before the listeners and the amount below touch the bound views.
        ButterKnife.bind(this, view);
        paymentUpdateInterface.updatetoolbar(getString(R.string.cc_reader));
        // A new presenter is created each time the view is created, with this fragment as its
        // view.
        mPresenter = new CCReaderPresenter(this);
        ccreaderBtn.setOnClickListener(this);
        payCustomText.setCustomPayTextListner(this);
        // The pay field starts with the invoice's due amount from PaymentHomeActivity.
        payCustomText.setPayAmount(PaymentHomeActivity.dueAmountValue);
        return view;
    }


    private void callCCReaderSetupCall() {
        // Builds the initiate request from the invoice id, the typed amount and the invoice tip.
        // The cash register id is added only when one is selected.
        InitiatePaymentCreditCardRequestModel initiatePaymentCreditCardRequestModel = new InitiatePaymentCreditCardRequestModel();
        initiatePaymentCreditCardRequestModel.setInvoiceId(PaymentHomeActivity.invoiceId);
        initiatePaymentCreditCardRequestModel.setAmount(payCustomText.getAmount());
        initiatePaymentCreditCardRequestModel.setTipAmount(PaymentHomeActivity.invoiceTip);
        if (AppGlobals.getInstance().getSelectedCashRegister() != null) {
            initiatePaymentCreditCardRequestModel.setCashRegisterId(AppGlobals.getInstance().getSelectedCashRegister().getId());
        }
        // The reply arrives later in getPaymentIntitiateResult, which opens the reader.
        mPresenter.callIntitiatePaymentCreditCard(getActivity(), initiatePaymentCreditCardRequestModel);
    }


    private void openCardReader(InitiatePaymentCreditCardResponseModel initiatePaymentCreditCardResponseModel, double amount) {

        // The center name is read here for the statement descriptor built below.
        preferences = SharedPrefUtils.getPreferences();
        PaymentGateway paymentGatewaySetting = AppGlobals.getInstance().getPaymentGatewaySettings();
        centerName = preferences.getString("CenterName", null);
        preferences.getString("CenterId", null);
        // The mode comes from the gateway settings cached in AppGlobals, such as those stored by
        // PaymentCashRegisterPresenter.callInvoiceSetting. The merchant identifier and secret come
        // from this initiate response.
        paymentMode = Utilities.getPaymentMode(paymentGatewaySetting.getMode());
        MposUi ui = MposUi.initialize(getActivity(),
                paymentMode,
                initiatePaymentCreditCardResponseModel.getGatewaySettings().getMerchantIdentifier(),
                initiatePaymentCreditCardResponseModel.getGatewaySettings().getMerchantSecretKey());
        ui.getConfiguration().getAppearance()
                .setColorPrimary(getResources().getColor(R.color.colorPrimary))
                .setColorPrimaryDark(getResources().getColor(R.color.colorPrimaryDark))
                .setTextColorPrimary(Color.WHITE);

        // Mock mode pairs with a mocked accessory so no physical reader is needed. Every other
        // mode uses the MIURA_MPI accessory family over Bluetooth.
        if (paymentMode == ProviderMode.MOCK) {
            AccessoryParameters accessoryParameters =
                    new AccessoryParameters.Builder(AccessoryFamily.MOCK).mocked()
                            .build();
            ui.getConfiguration().setTerminalParameters(accessoryParameters);
        } else {
            AccessoryParameters accessoryParameters =
                    new AccessoryParameters.Builder(AccessoryFamily.MIURA_MPI).bluetooth()
                            .build();
            ui.getConfiguration().setTerminalParameters(accessoryParameters);
        }
        creditCardGateWay = initiatePaymentCreditCardResponseModel.getCreditCardGateway();
        // The payable amount and the application fee are built from strings that Utilities
        // produces and are rounded half up to two decimals. For example, 12.345 becomes 12.35.
        BigDecimal payableString = new BigDecimal(Utilities.getPayableAmountString(amount));
        BigDecimal applicationFeeString = new BigDecimal(Utilities.getApplicationFeeString(amount,
                initiatePaymentCreditCardResponseModel.getGatewaySettings().getApplicationFeePercent().doubleValue(),
                initiatePaymentCreditCardResponseModel.getGatewaySettings().getPerTransactionCharge().doubleValue()));
        payableString = payableString.setScale(2, BigDecimal.ROUND_HALF_UP);
        applicationFeeString = applicationFeeString.setScale(2, BigDecimal.ROUND_HALF_UP);
        // The currency comes from the appointment price's currency id, and the same id goes into
        // the metadata. invoiceDetails must already be loaded.
        Currency paymentCurrency = CurrencyUtilities.getPayworksCurrency(PaymentHomeActivity.invoiceDetails.getAppointmentDetails().getPrice().getCurrencyId());

        // The initiate response's order id becomes the custom identifier. callCCReaderPaymentCall
        // later sends it back as the invoice transaction identifier.
        Intent intent = ui.createTransactionIntent(new TransactionParameters.Builder()
                .charge(payableString, paymentCurrency)
                .autoCapture(true)
                .applicationFee(applicationFeeString)
                .subject(Utilities.getSubjectForCreditCardPayment(PaymentHomeActivity.invoiceDetails.getAppointmentDetails(), RoleManager.getInstance().isCanAccessAppointmentBook()))
                .statementDescriptor(Utilities.getStatementDescriptorForCreditCardPayment(centerName, PaymentHomeActivity.invoiceId))
                .metadata(Utilities.getMetadataForCreditCardPayment(amount,
                        initiatePaymentCreditCardResponseModel.getGatewaySettings().getApplicationFeePercent().doubleValue(),
                        initiatePaymentCreditCardResponseModel.getGatewaySettings().getPerTransactionCharge().doubleValue(),
                        PaymentHomeActivity.invoiceDetails.getAppointmentDetails().getPrice().getCurrencyId().intValue()))
                .customIdentifier(initiatePaymentCreditCardResponseModel.getOrderId())
                .build());
        // The intent returned by the library is pointed at PayworksTransactionHelperActivity and
        // keeps its extras. The result comes back to onActivityResult with REQUEST_CODE.
        intent.setClass(getActivity(), PayworksTransactionHelperActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    public void showCircularProgressBar(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getPaymentIntitiateResult(InitiatePaymentCreditCardResponseModel initiatePaymentCreditCardResponseModel) {
        // Only an error-free response opens the reader, using the amount currently in the pay
        // field; a response with an error changes nothing here.
        if (initiatePaymentCreditCardResponseModel.getError() == null) {
            openCardReader(initiatePaymentCreditCardResponseModel, payCustomText.getAmount());
        }
    }

    @Override
    public void getPaymentIntitiateResultError() {
        // Re-enables the button so the user can try initiating again.
        ccreaderBtn.setEnabled(true);
    }

    @Override
    public void getAddPaymentCCReaderResult(CheckoutModel checkoutModel) {
        // A null model, or one with an error, leaves the screen open. Only a checkout with no
        // error updates the host, clears the amount and goes back.
        if (checkoutModel != null) {
            if (checkoutModel.getError() == null) {
                paymentUpdateInterface.updateCheckoutModel(checkoutModel);
                payCustomText.clearAmount();
                getActivity().onBackPressed();
            }
        }
        // The button is re-enabled on every outcome, including after the back press.
        ccreaderBtn.setEnabled(true);
    }

    @Override
    public void handleError(String message) {
        // Shows the message in a snackbar on the root layout and re-enables the button for a
        // retry.
        Utilities.snackBar(paymentCcreaderFull, message);
        ccreaderBtn.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // The transaction is read from the initialized MposUi instance rather than from the
            // result intent. It can be null, which the error branch checks.
            Transaction transaction = MposUi.getInitializedInstance().getTransaction();
            // 2001: transaction approved, 2004: transaction error
            if (resultCode == 2001) {
                // Approved and failed transactions are both recorded on the server and differ only
                // in the type string. The button stays disabled until the presenter's result or
                // error arrives.
                callCCReaderPaymentCall(transaction, "transaction.succeeded", paymentMode);
            } else if (resultCode == 2004) {
                if (transaction != null) {
                    callCCReaderPaymentCall(transaction, "transaction.failed", paymentMode);
                } else {
                    ccreaderBtn.setEnabled(true);
                }
            } else {
                // Any other result code only re-enables the button.
                ccreaderBtn.setEnabled(true);
            }
        }
    }

    private void callCCReaderPaymentCall(Transaction paymentCreditCardResponseModel, String type, ProviderMode paymentMode) {
        // Without clearing details, the authorization code and transaction identifier are sent as
        // empty strings.
        ClearingDetails clearingDetails = new ClearingDetails();
        if (paymentCreditCardResponseModel.getClearingDetails() != null) {
            clearingDetails.setAuthorizationCode(paymentCreditCardResponseModel.getClearingDetails().getAuthorizationCode());
            clearingDetails.setTransactionIdentifier(paymentCreditCardResponseModel.getClearingDetails().getTransactionIdentifier());
        } else {
            clearingDetails.setAuthorizationCode("");
            clearingDetails.setTransactionIdentifier("");
        }
        // The class is named in full because the library's Transaction is imported; this is the
        // app's own model that goes to the server.
        com.cytevik.mpos.model.Transaction transaction = new com.cytevik.mpos.model.Transaction();
        transaction.setAmount(paymentCreditCardResponseModel.getAmount().doubleValue());
        transaction.setClearingDetails(clearingDetails);
        transaction.setCustomIdentifier(paymentCreditCardResponseModel.getCustomIdentifier());
        transaction.setIdentifier(paymentCreditCardResponseModel.getIdentifier());
        // Mode, status and type are sent as enum constant names.
        transaction.setMode(paymentMode.name());
        transaction.setStatus(paymentCreditCardResponseModel.getStatus().name());
        transaction.setType(paymentCreditCardResponseModel.getType().name());

        InvoiceTransaction invoiceTransaction = new InvoiceTransaction();
        // The created timestamp is treated as seconds and multiplied by 1000, because Date expects
        // milliseconds. For example, 1500000000 becomes 1500000000000.
        Date date = new Date(paymentCreditCardResponseModel.getCreatedTimestamp() * 1000L);
        invoiceTransaction.setCreated(Utilities.getDateString(date, "yyyy-MM-dd'T'HH:mm:ss"));
        invoiceTransaction.setIdentifier(paymentCreditCardResponseModel.getCustomIdentifier());
        invoiceTransaction.setType(type);
        invoiceTransaction.setTransaction(transaction);

        AddPaymentCreditCardRequestModel addPaymentCreditCardRequestModel = new AddPaymentCreditCardRequestModel();
        addPaymentCreditCardRequestModel.setInvoiceId(PaymentHomeActivity.invoiceId);
        // The amount comes from the transaction rather than the pay field. The cash register id is
        // again added only when one is selected.
        addPaymentCreditCardRequestModel.setAmount(paymentCreditCardResponseModel.getAmount().doubleValue());
        addPaymentCreditCardRequestModel.setCreditCardGateway(creditCardGateWay);
        addPaymentCreditCardRequestModel.setTipAmount(PaymentHomeActivity.invoiceTip);
        addPaymentCreditCardRequestModel.setTransaction(invoiceTransaction);
        if (AppGlobals.getInstance().getSelectedCashRegister() != null) {
            addPaymentCreditCardRequestModel.setCashRegisterId(AppGlobals.getInstance().getSelectedCashRegister().getId());
        }
        mPresenter.callAddPaymentCCReader(getActivity(), addPaymentCreditCardRequestModel);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ccreader_btn:
                callCCReaderSetupCall();
                // The button is disabled after the request is sent, so repeat taps are blocked
                // until a callback enables it again.
                ccreaderBtn.setEnabled(false);
                break;
        }
    }

    /**
     * Enables the start button only for a valid amount, the same as onAmountValidated.
     */
    public void isAmountValid(boolean isAmountValid) {
        ccreaderBtn.setEnabled(isAmountValid);
    }

    /**
     * The reader can be started only for an amount the pay field accepts.
     */
    @Override
    public void onAmountValidated(boolean isValidated) {
        ccreaderBtn.setEnabled(isValidated);
    }
}
