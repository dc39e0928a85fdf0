/*
 * Runs the payment screen for one invoice. onCreate reads the invoice id and tip from the intent,
 * asks the presenter to load the invoice, and shows a home fragment listing payment modes read
 * from a bundled JSON asset. onInvoiceLoaded computes the amount due from the invoice total, tips
 * and recorded payments. It sets dataLoaded, and picking a payment mode opens its fragment only
 * once that flag is set. When nothing is due, the invoice is closed and the flow moves to feedback
 * or back to the caller. Over the SignalR invoice hub the screen announces that it has this
 * invoice open and warns when another user opens it, holding that warning while a payment fragment
 * is on screen. Invoice state sits in public static fields, so it is shared rather than owned by
 * one activity instance.
 */
package com.cytevik.mpos.screens.payment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.InvoiceReference;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.InvoicePaymentResponse2;
import com.cytevik.mpos.model.InvoiceStatusResponse;
import com.cytevik.mpos.model.PaymentModeOption;
import com.cytevik.mpos.model.enums.AppointmentStatus;
import com.cytevik.mpos.model.enums.InvoiceAction;
import com.cytevik.mpos.model.CheckoutModel;
import com.cytevik.mpos.model.v2invoices.GroupInvoiceResult;
import com.cytevik.mpos.model.v2invoices.Payment;
import com.cytevik.mpos.screens.feedback.SimplifiedFeedbackActivity;
import com.cytevik.mpos.screens.payment.cash.PaymentCashFragment;
import com.cytevik.mpos.screens.payment.cashregister.CashRegisterActivity;
import com.cytevik.mpos.screens.payment.ccreader.CCReaderFragment;
import com.cytevik.mpos.screens.payment.creditcard.PaymentCreditCardFragment;
import com.cytevik.mpos.screens.payment.custom.PaymentCustomFragment;
import com.cytevik.mpos.screens.payment.giftcard.PaymentGiftCardFragment;
import com.cytevik.mpos.screens.payment.loyality.PaymentLoyalityFragment;
import com.cytevik.mpos.screens.payment.membership.PaymentMembershipFragment;
import com.cytevik.mpos.screens.payment.paymentpackage.PaymentPackageFragment;
import com.cytevik.mpos.signalr.InvoiceSignalRManager;
import com.cytevik.mpos.signalr.SignalRActionsListener;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.InvoiceLogger;
import com.cytevik.mpos.util.JsonUtils;
import resources2.Localizer;
import app.session.AppSession;
import logging.Logger2;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import payment.PaymentActivityCallback;
import payment.PaymentFlowCallback;
import payment.PaymentPresenterImpl;

@Instrumented
public class PaymentHomeActivity extends BaseActivity implements PaymentHomeAdapter.PaymentSelectListener, PaymentActivityCallback, PaymentFlowCallback, PaymentContract.PaymentUpdateInterface, View.OnClickListener, SignalRActionsListener {

	@BindView(R.id.posHeader)
	TextView posHeader;

	@BindView(R.id.dueAmount)
	TextView dueAmount;

	@BindView(R.id.amountPayTv)
	TextView amountPayTv;

	@BindView(R.id.posHeaderAmount)
	RelativeLayout posHeaderAmount;


	@BindView(R.id.container)
	FrameLayout container;

	@BindView(R.id.close_invoiceBtn)
	CustomTextView closeInvoiceBtn;

	/**
	 * Latest invoice result. It is replaced on every successful load and every payment response,
	 * and read when closing to get the appointment group id for feedback.
	 */
	public static GroupInvoiceResult invoiceDetails;

	/**
	 * Reset to false in onCreate so state left by an earlier instance cannot unlock payment
	 * screens, and set true only after a successful load.
	 */
	public static boolean dataLoaded = false;

	/**
	 * Taken from the "InvoiceId" intent extra. onEvent compares incoming hub payloads against it,
	 * ignoring case.
	 */
	public static String invoiceId;

	public static String guestId;

	/**
	 * Starts as the tip still to be collected, from the intent. After a load it holds only the
	 * part of that tip not already recorded on the invoice.
	 */
	public static Double invoiceTip = 0.0;

	/**
	 * Tip already recorded on the invoice price, as read on each load.
	 */
	private double tipAmount = 0;

	/**
	 * Amount still due, rounded to two decimals. Zero or less means the invoice is fully paid.
	 */
	public static Double dueAmountValue = 0.0;

	/** Bounds CustomPayTextView checks an entered amount against; the most is what is still due. */
	public static Double minPayableAmount = 0.0;

	/**
	 * Reset to dueAmountValue on every load, so the most a payment fragment may accept follows the
	 * latest balance.
	 */
	public static Double maxPayableAmount = 0.0;

	@BindView(R.id.progressBar)
	ProgressBar progressBar;

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	@BindView(R.id.pay_rl_full_main)
	RelativeLayout payRlFullMain;

	/**
	 * Sum of amountPaid over the invoice's recorded payments, recomputed on each load.
	 */
	private double paidAmount = 0;

	private PaymentPresenterImpl presenter;

	private FragmentManager fm;
	/**
	 * Begun once in onCreate and committed by openPaymentHomeFragment. openPaymentFragment starts
	 * its own transaction instead.
	 */
	private FragmentTransaction fragmentTransaction;

	/**
	 * The loaded invoice converted to InvoicePaymentResponse2. Only the membership fragment
	 * receives it.
	 */
	private InvoicePaymentResponse2 paymentResponse;
	private Fragment currentFragment;
	/**
	 * The single same-invoice alert. A new one replaces the old, and onDestroy dismisses it if it
	 * is still showing.
	 */
	private AlertDialog alertDialog;

	/**
	 * True while a payment fragment is open. In that state onEvent records a same-invoice alert
	 * instead of showing it.
	 */
	private boolean deferInvoiceAlert;
	/**
	 * Latest deferred sender for this invoice, kept together with pendingUserName. onBackPressed
	 * shows it and then clears both.
	 */
	private String pendingInvoiceId;
	private String pendingUserName;
	/**
	 * When it equals "guest_summary", closing the invoice returns result 1048 to the caller and
	 * skips the feedback screen.
	 */
	private String launchSource;

	/**
	 * Handler for the positive button. It reports the take-control action, joins the invoice hub
	 * group again and re-announces the invoice as open, using the user name shown in the alert.
	 */
	private static void takeInvoiceControl(String invoiceId, String userName, DialogInterface dialog, int which) {
		CommonUtils.sendInvoiceUpdate("inv-multipleinvoice-takecontrol", invoiceId, userName);
		HashMap<String, String> eventData = new HashMap<>();
		eventData.put("InvoiceId", invoiceId);
		eventData.put("UserName", userName);

		InvoiceSignalRManager.get().publishEvent("InvoiceHub", "JoinInvoice", invoiceId);
		InvoiceSignalRManager.get().publishEvent("InvoiceHub", "notifyInvoiceOpen", eventData);
		dialog.dismiss();
	}

	/**
	 * Handler for the negative button. It reports the close, leaves the invoice hub group and
	 * finishes this screen.
	 */
	private void closeInvoiceWindow(String invoiceId, String userName, DialogInterface dialog, int which) {
		CommonUtils.sendInvoiceUpdate("inv-multipleinvoice-closed", invoiceId, userName);
		dialog.dismiss();
		InvoiceSignalRManager.get().publishEvent("InvoiceHub", "LeaveConnect", invoiceId);
		finish();
	}

	/**
	 * Called from the close button and automatically from onInvoiceLoaded when nothing is due on
	 * an invoice that is not yet closed.
	 */
	private void closeInvoice() {
		InvoiceReference invoiceReference = new InvoiceReference();
		invoiceReference.setInvoiceId(invoiceId);
		presenter.closeInvoice(this, invoiceReference);
	}

	/**
	 * Returns how far tipToBeCollected exceeds actual, and never a negative number. For example,
	 * 15.0 and 10.0 give 5.0, while 8.0 and 10.0 give 0.
	 */
	private double remainingAfterPayment(Double tipToBeCollected, double actual) {
		if (tipToBeCollected > actual) {
			return tipToBeCollected - actual;
		} else {
			return 0;
		}
	}

	/**
	 * Adds up amountPaid over the list and returns 0.0 for an empty list. For example, payments of
	 * 40.0 and 20.0 give 60.0.
	 */
	private Double sumPayments(List<Payment> paymentList) {
		Double totalPayedAmount = 0.0;
		for (Payment payment : paymentList) {
			totalPayedAmount = (totalPayedAmount + payment.getAmountPaid());
		}
		return totalPayedAmount;
	}

	/**
	 * The order of steps matters: the intent extras must be read before loadInvoice and before the
	 * home fragment opens, because later callbacks use the static invoiceId. Without a cash
	 * register, CashRegisterActivity starts with request 4001, and onActivityResult finishes this
	 * screen unless it returns RESULT_OK.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment);

		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		setTitle(Localizer.getInstance().getString(R.string.payment_title));

		presenter = new PaymentPresenterImpl(this);
		fm = getSupportFragmentManager();
		fragmentTransaction = fm.beginTransaction();
		Intent intent = getIntent();
		invoiceId = intent.getStringExtra("InvoiceId");
		guestId = intent.getStringExtra("guestId");
		invoiceTip = intent.getDoubleExtra("invoiceTipToBePaid", 0);
		dataLoaded = false;
		launchSource = intent.getStringExtra("launch_source");

		InvoiceReference invoiceReference = new InvoiceReference();
		invoiceReference.setInvoiceId(invoiceId);

		// An empty or missing id skips loading, so dataLoaded stays false and no payment mode can
		// be opened.
		if (!TextUtils.isEmpty(invoiceId)) {
			presenter.loadInvoice(this, invoiceId);
		}

		CommonUtils.hideKeyboardFromActivity(this);

		closeInvoiceBtn.setOnClickListener(this);
		openPaymentHomeFragment();

		if (AppSession.getInstance().getCashRegister() == null) {
			Intent cashRegisterIntent = new Intent(PaymentHomeActivity.this, CashRegisterActivity.class);
			startActivityForResult(cashRegisterIntent, 4001);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (alertDialog != null && alertDialog.isShowing()) {
			alertDialog.dismiss();
		}
	}

	/**
	 * Worked example: a final total of 100.0, an invoice tip of 10.0 and an intent tip of 15.0
	 * give invoiceTip 5.0 and a total of 115.0. With 60.0 already paid, the due amount is 55.00.
	 * The tip is read again from the intent extra, not from invoiceTip, so repeated loads do not
	 * shrink it twice. An error result only shows its message in a snackbar, and a null result is
	 * ignored.
	 */
	@Override
	public void onInvoiceLoaded(GroupInvoiceResult groupInvoiceResult) {
		if (groupInvoiceResult != null && groupInvoiceResult.getError() == null) {
			invoiceDetails = groupInvoiceResult;
			paymentResponse = CommonUtils.convertViaJson(InvoicePaymentResponse2.class, groupInvoiceResult);

			dataLoaded = true;

			List<Payment> paymentList = groupInvoiceResult.getAppointmentDetails().getPayments();

			paidAmount = sumPayments(paymentList);

			tipAmount = groupInvoiceResult.getAppointmentDetails().getPrice().getTip();

			invoiceTip = remainingAfterPayment(getIntent().getDoubleExtra("invoiceTipToBePaid", 0), tipAmount);

			Double totalAmount = this.invoiceDetails.getAppointmentDetails().getPrice().getFinalTotal() + tipAmount + invoiceTip;
			Double remainingAmount = (totalAmount - paidAmount);

			// Rounds the amount by formatting it to two decimals and parsing it back. The paid
			// checks below then compare the rounded value.
			dueAmountValue = Double.parseDouble(CommonUtils.formatDecimalAmount(2, remainingAmount));
			maxPayableAmount = dueAmountValue;

			String amount = CommonUtils.formatCurrencyValue(2, remainingAmount + "");
			dueAmount.setText(Localizer.getInstance().getFormattedString(R.string.due_amount, amount));

			amountPayTv.setText(Localizer.getInstance().getFormattedString(R.string.paid_amount, CommonUtils.formatCurrencyAmount(paidAmount)));

			if (dueAmountValue <= 0) {
				posHeaderAmount.setBackgroundColor(getResources().getColor(R.color.payment_header_paid));

			}

			// Fully paid but still open: the close button is shown disabled and the close request
			// is sent straight away.
			if (dueAmountValue <= 0 && groupInvoiceResult.getAppointmentDetails().getInvoiceStatus() != AppointmentStatus.Closed.getStatusVal()) {
				posHeaderAmount.setBackgroundColor(getResources().getColor(R.color.payment_header_paid));
				closeInvoiceBtn.setVisibility(View.VISIBLE);
				closeInvoiceBtn.setEnabled(false);
				closeInvoice();
			}

			// An invoice that is already closed only shows the disabled button and is not closed
			// again.
			if (groupInvoiceResult.getAppointmentDetails().getInvoiceStatus() == AppointmentStatus.Closed.getStatusVal()) {
				closeInvoiceBtn.setVisibility(View.VISIBLE);
				closeInvoiceBtn.setEnabled(false);
			}

			// The home fragment is found by the tag given in openPaymentHomeFragment and gets the
			// same result, if it is attached.
			PaymentHomeFragment home = (PaymentHomeFragment) getSupportFragmentManager().findFragmentByTag("fragment_home_payment");
			if (home != null) {
				home.onInvoiceLoaded(groupInvoiceResult);
			}
		} else if (groupInvoiceResult != null) {
			CommonUtils.showDismissSnackbar(payRlFullMain, groupInvoiceResult.getError().getErrorMessage());
		}
	}

	@Override
	public void showTitle(String title) {
		setTitle(title);
	}

	@Override
	public void showMessage(String msg) {

	}

	@Override
	public void setLoading(boolean isLoading) {
		progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
	}


	/**
	 * The payment modes come from a JSON asset parsed by Gson through a TypeToken for the list
	 * type. The home fragment is put on the back stack, so the stack holds exactly one entry when
	 * only home is showing, and onBackPressed relies on that count.
	 */
	private void openPaymentHomeFragment() {
		Type listType = new TypeToken<List<PaymentModeOption>>() {
		}.getType();
		List<PaymentModeOption> paymentModeItemList = GsonInstrumentation.fromJson(new Gson(), JsonUtils.loadJSONFromAsset(JsonUtils.PAYMENT_ITEM_FILE), listType);
		AppLog.info("openPaymentFragment>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		PaymentHomeFragment fragment = PaymentHomeFragment.newInstance(paymentModeItemList);
		fragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left,
				R.anim.slide_from_right, R.anim.slide_to_left);
		fragmentTransaction.replace(R.id.container, fragment, "fragment_home_payment");
		fragmentTransaction.addToBackStack("fragment_home_payment");
		fragmentTransaction.commit();
	}

	/**
	 * Picks the fragment by payment mode id and puts it on top of home on the back stack. Each
	 * mode gets its own tag, and only the membership fragment is given invoice data.
	 */
	private void openPaymentFragment(PaymentModeOption paymentModeOption, int position) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		// Set only once data is loaded, so SignalR alerts are held while a payment screen is
		// open.
		if (dataLoaded) {
			deferInvoiceAlert = true;

			switch (paymentModeOption.getPaymentModeId()) {
				case "cash":
					currentFragment = PaymentCashFragment.newInstance();
					fragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left,
							R.anim.slide_from_right, R.anim.slide_to_left);
					fragmentTransaction.replace(R.id.container, currentFragment, "fragment_cash_payment");
					fragmentTransaction.addToBackStack("fragment_cash_payment");
					break;
				case "loyality":
					currentFragment = PaymentLoyalityFragment.newInstance();
					fragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left,
							R.anim.slide_from_right, R.anim.slide_to_left);
					fragmentTransaction.replace(R.id.container, currentFragment, "fragment_loyality_payment");
					fragmentTransaction.addToBackStack("fragment_loyality_payment");
					break;
				case "gift_card":
					currentFragment = PaymentGiftCardFragment.newInstance();
					fragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left,
							R.anim.slide_from_right, R.anim.slide_to_left);
					fragmentTransaction.replace(R.id.container, currentFragment, "fragment_giftcard_payment");
					fragmentTransaction.addToBackStack("fragment_giftcard_payment");
					break;
				case "custom":
					currentFragment = PaymentCustomFragment.newInstance();
					fragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left,
							R.anim.slide_from_right, R.anim.slide_to_left);
					fragmentTransaction.replace(R.id.container, currentFragment, "fragment_custom_payment");
					fragmentTransaction.addToBackStack("fragment_custom_payment");
					break;
				case "membership":
					currentFragment = PaymentMembershipFragment.newInstance(paymentResponse);
					fragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left,
							R.anim.slide_from_right, R.anim.slide_to_left);
					fragmentTransaction.replace(R.id.container, currentFragment, "fragment_membership_payment");
					fragmentTransaction.addToBackStack("fragment_membership_payment");
					break;
				case "package":
					currentFragment = PaymentPackageFragment.newInstance();
					fragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left,
							R.anim.slide_from_right, R.anim.slide_to_left);
					fragmentTransaction.replace(R.id.container, currentFragment, "fragment_pakage_payment");
					fragmentTransaction.addToBackStack("fragment_pakage_payment");
					break;

				case "creditcard":
					currentFragment = PaymentCreditCardFragment.newInstance();
					fragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left,
							R.anim.slide_from_right, R.anim.slide_to_left);
					fragmentTransaction.replace(R.id.container, currentFragment, "fragment_creditcard_payment");
					fragmentTransaction.addToBackStack("fragment_creditcard_payment");
					break;

				case "creditcard_reader":
					currentFragment = CCReaderFragment.newInstance();
					fragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left,
							R.anim.slide_from_right, R.anim.slide_to_left);
					fragmentTransaction.replace(R.id.container, currentFragment, "fragment_ccreader_payment");
					fragmentTransaction.addToBackStack("fragment_ccreader_payment");
					break;
			}
			fragmentTransaction.commit();
		} else {
			// Before the invoice has loaded, the user only gets a "data loading" snackbar and no
			// screen changes.
			CommonUtils.showDismissSnackbar(payRlFullMain, Localizer.getInstance().getString(R.string.pay_data_loading));
		}

	}

	@Override
	public void onPaymentSelected(PaymentModeOption paymentModeItem, int pos) {
		openPaymentFragment(paymentModeItem, pos);
	}

	/**
	 * Turns the payment result into a GroupInvoiceResult through JSON and runs the normal load
	 * path. Totals and the header then refresh, and the invoice may close automatically.
	 */
	@Override
	public void onPaymentResponse(InvoicePaymentResponse2 paymentResponse) {
		GroupInvoiceResult response = CommonUtils.convertViaJson(GroupInvoiceResult.class, paymentResponse);
		invoiceDetails = response;
		onInvoiceLoaded(response);
	}

	// The card-reader fragment hands its payment result and title on through these.
	@Override
	public void updateCheckoutModel(CheckoutModel checkoutModel) {
		onInvoiceLoaded(CommonUtils.convertViaJson(GroupInvoiceResult.class, checkoutModel));
	}

	@Override
	public void updatedBalanceText(String str, String str2) {
	}

	@Override
	public void updatetoolbar(String str) {
		showTitle(str);
	}

	/**
	 * Acts only on a response with no error that reports the invoice as closed. It marks
	 * appointments for refresh, then either returns 1048 for a "guest_summary" launch or opens
	 * feedback when the centre setting asks for it. Finally it finishes and logs the close with
	 * the given origin.
	 */
	@Override
	public void onInvoiceClosed(InvoiceStatusResponse invoiceStatusResponse, String origin) {
		if (invoiceStatusResponse != null && invoiceStatusResponse.getError() == null && invoiceStatusResponse.isInvoiceClosed()) {
			closeInvoiceBtn.setEnabled(false);
			BaseActivity.shouldRefreshAppointments = true;
			if (launchSource != null && launchSource.equals("guest_summary")) {
				setResult(1048);
			} else {
				if (AppSession.getInstance().getCenterFeatureSettings() != null && AppSession.getInstance().getCenterFeatureSettings().isCollectFeedback()) {
					Intent feedbackScreen = new Intent(this, SimplifiedFeedbackActivity.class);
					feedbackScreen.putExtra("feedbackApptID", invoiceDetails.getAppointmentDetails().getAppointmentGroupId());
					startActivity(feedbackScreen);
				}
			}
			finish();
			InvoiceLogger.logInvoiceEvent(this, origin, InvoiceAction.CloseInvoice);
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.close_invoiceBtn) {
			closeInvoice();
		}
	}

	/**
	 * Request 4001 is the cash register picker started in onCreate. Any result other than
	 * RESULT_OK ends the payment screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 4001) {
			if (resultCode != RESULT_OK) {
				finish();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Leaving a payment screen ends the deferral and shows any alert for this invoice held
		// back while it was open.
		if (fm.getBackStackEntryCount() > 1) {
			deferInvoiceAlert = false;
			fm.popBackStack();
			if (pendingInvoiceId != null && pendingUserName != null) {
				showSameInvoiceAlert(pendingInvoiceId, pendingUserName);
			}
			pendingInvoiceId = null;
			pendingUserName = null;
		} else {
			finish();
		}
	}

	/**
	 * Replaces any alert already showing. The alert cannot be cancelled, so the user must either
	 * take control or close the window. It is shown only if the activity is not destroyed, but the
	 * "blocked" update is sent either way.
	 */
	private void showSameInvoiceAlert(final String invoiceId, final String userName) {

		if (alertDialog != null && alertDialog.isShowing()) {
			alertDialog.dismiss();
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(Localizer.getInstance().getString(R.string.same_invoice_alert_title)).setCancelable(false);

		final String message = Localizer.getInstance().getFormattedString(R.string.same_invoice_alert_message, userName);

		builder.setMessage(message);
		builder.setPositiveButton(Localizer.getInstance().getString(R.string.take_control), (dialog, which) -> {
			takeInvoiceControl(invoiceId, userName, dialog, which);
		}).setNegativeButton(Localizer.getInstance().getString(R.string.close_invoice_window), (dialog, which) -> {
			closeInvoiceWindow(invoiceId, userName, dialog, which);
		});
		alertDialog = builder.create();
		if(!isDestroyed()) {
			alertDialog.show();
		}

		CommonUtils.sendInvoiceUpdate("inv-multipleinvoice-blocked", invoiceId, userName);
	}

	/**
	 * On connecting, the screen joins the hub group for this invoice and announces it open under
	 * the current employee's joined name, or an empty name if there is no employee. It then
	 * subscribes to NotifyInvoiceOpen so that onEvent receives other users' announcements.
	 */
	@Override
	public void onConnect(String hub, String clientId) {
		InvoiceSignalRManager.get().publishEvent("InvoiceHub", "JoinInvoice", invoiceId);

		AppSession appSession = AppSession.getInstance();
		if (appSession != null) {
			Employee currentApp = appSession.getEmployee();
			String userName = currentApp != null ? CommonUtils.joinNameParts(currentApp.getFirstName(), currentApp.getLastName()) : "";
			HashMap<String, String> eventData = new HashMap<>();
			eventData.put("InvoiceId", invoiceId);
			eventData.put("UserName", userName);
			InvoiceSignalRManager.get().publishEvent("InvoiceHub", "notifyInvoiceOpen", eventData);
			InvoiceSignalRManager.get().subscribeToEvent("NotifyInvoiceOpen", "InvoiceHub");
		}
	}

	@Override
	public void onDisconnected(String hub) {
		Logger2.log("onDisconnected() %s", hub);
	}

	@Override
	public void onException(String hub, String exception) {
		Logger2.log("onException() %s ", exception);
	}

	/**
	 * Handles only the first argument, parsed to a map. Payloads with an empty invoice id or a
	 * different invoice are ignored. The alert is shown through runOnUiThread, and any pending
	 * sender is dropped because the alert appears at once.
	 */
	@Override
	public void onEvent(String hub, String method, JsonElement[] args) {
		final Object obj = CommonUtils.parseFirstJsonObjectToMap(args);
		// Only map payloads are handled. While deferred, the latest sender of this invoice is
		// stored.
		if (obj instanceof HashMap) {
			final HashMap<String, String> map = (HashMap<String, String>) obj;
			final String invoiceId = map.get("InvoiceId");
			final String userName = map.get("UserName");

			// While a payment screen is open the alert waits until the user goes back
			if (deferInvoiceAlert) {
				if (!TextUtils.isEmpty(invoiceId) && invoiceId.equalsIgnoreCase(PaymentHomeActivity.invoiceId)) {
					pendingInvoiceId = invoiceId;
					pendingUserName = userName;
				}
			} else {
				if (!TextUtils.isEmpty(invoiceId) && invoiceId.equalsIgnoreCase(PaymentHomeActivity.invoiceId)) {
					pendingInvoiceId = null;
					pendingUserName = null;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showSameInvoiceAlert(invoiceId, userName);
						}
					});
				}
			}
		}
	}

	/**
	 * The toolbar up arrow goes through onBackPressed, so deferred alerts are handled the same way
	 * as with the hardware back button.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
