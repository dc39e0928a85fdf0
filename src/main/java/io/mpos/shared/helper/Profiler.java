/*
 * Collects a process-wide timeline of begin, end and error measurement items for one session and
 * sends it through the provider's transaction processor. beginMeasurement, endMeasurement and
 * endMeasurementWithError all go through addToProfilerItems, which trims repeated
 * accessory-connect attempts and merges any error text into a status summary. The singleton holds
 * one trigger source, and resetFromTriggerSource and persistFromTriggerSource act only when called
 * with that same source; a call from the other source is ignored. Provider, transaction and
 * accessory are held weakly, so their getters may return null once those objects are released.
 */
package io.mpos.shared.helper;

import io.mpos.internal.processor.TransactionProcessor2;
import io.mpos.accessories.Accessory;
import io.mpos.errors.MposError;
import io.mpos.platform.DeviceInformation;
import io.mpos.shared.accessories.modules.listener.GenericOperationSuccessFailureListener;
import io.mpos.shared.provider.AbstractProvider;
import io.mpos.shared.provider.DefaultProvider;
import io.mpos.transactions.Transaction;
import io.mpos.transactions.TransactionMode;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

public class Profiler {

	/**
	 * Separator placed between successive error texts in mStatusDetails.
	 */
	private static final char STATUS_DETAILS_DELIMITER = '|';
	/**
	 * Created by getInstance on its first call and reused after that.
	 */
	private static Profiler sharedProfiler = null;
	/**
	 * Held through a WeakReference, like the provider and transaction, so the profiler does not
	 * keep the accessory alive. The getter returns null if it was never set, was cleared by a
	 * reset, or has been collected.
	 */
	private WeakReference<Accessory> mAccessory;
	private String mAccessoryIdentifier;
	private String mPhoneInfo;
	/**
	 * Copy-on-write list: getProfileItems hands out this live list, and an iteration sees a
	 * snapshot even while items are added or the list is cleared.
	 */
	private List<ProfilerItem> mProfileItems;
	private WeakReference<DefaultProvider> mProvider;
	/**
	 * UTC time of the last reset, in the same format as item timepoints.
	 */
	private String mReferenceTimestamp;
	/**
	 * Becomes ERROR as soon as an item with non-empty error text is added, and goes back to OK
	 * only through setStatus or a reset.
	 */
	private Status mStatus;
	private String mStatusDetails;
	private WeakReference<Transaction> mTransaction;
	private TriggerSource mTriggerSource;
	/**
	 * Picks the online or offline processor in persistFromTriggerSource. The two-argument reset
	 * sets it, and the one-argument reset puts it back to ONLINE.
	 */
	private TransactionMode mMode = TransactionMode.ONLINE;

	private Profiler() {
		mProfileItems = new CopyOnWriteArrayList<ProfilerItem>();
		mStatus = Status.OK;
		mTriggerSource = TriggerSource.PROVIDER;
		// The source was just set to PROVIDER, so this reset always applies and initialises items,
		// status and timestamp.
		resetFromTriggerSource(mTriggerSource);
		mReferenceTimestamp = getCurrentUtcString();
	}

	/**
	 * Pruning runs before the append, so the look-back sees only earlier items.
	 */
	private void addToProfilerItems(final ProfilerItem item) {
		this.checkAndDeleteAccessoryConnectErrorRepetition(item);
		this.updateStatusDetails(item.getError());

		this.mProfileItems.add(item);
	}

	/**
	 * Keeps at most two consecutive accessory-connect attempts near the end of the list. Only a
	 * new ACCESSORY_CONNECT BEGIN triggers it, and the loop then inspects at most the last five
	 * items, as limit runs from 4 down to 0. Example: [BEGIN0, ERR1, BEGIN2, ERR3] plus a new
	 * BEGIN counts index 2 first and index 0 second, removes indices 2 and 3, and leaves [BEGIN0,
	 * ERR1, BEGIN] after the append.
	 */
	private void checkAndDeleteAccessoryConnectErrorRepetition(final ProfilerItem item) {
		if (item.getCategory() == Category.ACCESSORY_CONNECT && item.getAction() == Action.BEGIN) {
			int i = this.mProfileItems.size() - 1;
			int occurenceCount = 0;
			int occurenceStartIndex = -1;
			int limit = 4;

			// look back over the most recent items for repeated connect attempts
			while (i >= 0 && limit >= 0) {
				--limit;
				final ProfilerItem previousItem = this.mProfileItems.get(i);
				if (previousItem.getCategory() == Category.ACCESSORY_CONNECT
						&& previousItem.getAction() == Action.BEGIN) {
					++occurenceCount;
					if (occurenceCount == 1) {
						occurenceStartIndex = i;
					} else if (occurenceCount == 2) {
						// The rest of the walk only visits indices below the cleared range, so
						// get(i) stays in bounds, and a third match changes nothing. Error text
						// already merged from the removed items stays in mStatusDetails.
						this.mProfileItems.subList(occurenceStartIndex, this.mProfileItems.size()).clear();
					}
				}
				--i;
			}
		}
	}

	/**
	 * Current time in UTC with millisecond precision; used for item timepoints and the reference
	 * timestamp.
	 */
	static String getCurrentUtcString() {
		DateFormat df = TimeHelper.createDateTimeFormat("yyyy-MM-dd HH:mm:ss.SSS");
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
		return df.format(new Date());
	}

	public static Profiler getInstance() {
		if (sharedProfiler == null) {
			sharedProfiler = new Profiler();
		}
		return sharedProfiler;
	}

	private void setPhoneInfo(final DeviceInformation deviceInformation) {
		this.mPhoneInfo = deviceInformation.getManufacturer() + " " + deviceInformation.getDeviceName();
	}

	/**
	 * Appends a non-empty error to the status details after a '|' and marks the status ERROR; null
	 * or empty errors change nothing. Example: details "timeout" plus error "declined" gives
	 * "timeout|declined".
	 */
	private void updateStatusDetails(final String itemError) {
		if (itemError != null && !itemError.isEmpty()) {
			final int oldDetailsLength = this.mStatusDetails == null ? 0 : this.mStatusDetails.length();
			final StringBuilder newBuilder = new StringBuilder();
			if (oldDetailsLength > 0) {
				newBuilder.append(this.mStatusDetails);
				newBuilder.append(STATUS_DETAILS_DELIMITER);
			}
			this.mStatusDetails = newBuilder.append(itemError).toString();
			this.mStatus = Status.ERROR;
		}
	}

	public void beginMeasurement(final Category category, final String info) {
		this.addToProfilerItems(new ProfilerItem(category, Action.BEGIN, getCurrentUtcString(), info));
	}

	/**
	 * A null error becomes empty quotes, but the transaction and its status details must be
	 * non-null because both are dereferenced.
	 */
	public String createTransactionMessage(final String format, final MposError error, final Transaction transaction) {
		return String.format(
				"%s with error: '%s', id: '%s', session id: '%s', status: '%s', status code: '%s'",
				format,
				error != null ? error.toString() : "",
				transaction.getIdentifier(),
				transaction.getSessionIdentifier(),
				transaction.getStatus(),
				transaction.getStatusDetails().getCode());
	}

	public void endMeasurement(final Category category, final String info) {
		this.addToProfilerItems(new ProfilerItem(category, Action.END, getCurrentUtcString(), info));
	}

	/**
	 * Uses the constructor without info, so the item's info is null. The error is set on the field
	 * directly because no constructor takes one, and addToProfilerItems then merges it into the
	 * status.
	 */
	public void endMeasurementWithError(final Category category, final String error) {
		final ProfilerItem item = new ProfilerItem(category, Action.ERROR, getCurrentUtcString());
		item.mError = error;
		this.addToProfilerItems(item);
	}

	public Accessory getAccessory() {
		return this.mAccessory == null ? null : this.mAccessory.get();
	}

	public String getAccessoryIdentifier(){
		return this.mAccessoryIdentifier;
	}

	public String getPhoneInfo() {
		return this.mPhoneInfo;
	}

	/**
	 * Returns the live list rather than a copy, so callers see later additions and clears.
	 */
	public List<ProfilerItem> getProfileItems() {
		return this.mProfileItems;
	}

	public DefaultProvider getProvider() {
		return this.mProvider == null ? null : this.mProvider.get();
	}

	public String getReferenceTimestamp() {
		return this.mReferenceTimestamp;
	}

	public Status getStatus() {
		return this.mStatus;
	}

	public String getStatusDetails() {
		return this.mStatusDetails;
	}

	public Transaction getTransaction() {
		return this.mTransaction == null ? null : this.mTransaction.get();
	}

	public TriggerSource getTriggerSource() {
		return this.mTriggerSource;
	}

	/**
	 * Sends the data only if called by the current trigger source and a provider is still
	 * reachable. The mode from the last reset picks the online or offline processor. Both
	 * listeners ignore the outcome, and nothing is cleared after sending, so a reset is still
	 * needed to start a new session.
	 */
	public void persistFromTriggerSource(final TriggerSource triggerSource) {
		if (this.mTriggerSource != triggerSource) {
			return;
		}

		final AbstractProvider provider = this.getProvider();
		if (provider == null) {
			return;
		}
		if(mMode== TransactionMode.ONLINE) {
		provider.getTransactionProcessor().sendProfilerData(new GenericOperationSuccessFailureListener<TransactionProcessor2, Void>() {

			@Override
			public void onOperationFailure(TransactionProcessor2 processor, MposError error) {

			}

			@Override
			public void onOperationSuccess(TransactionProcessor2 processor, Void result) {

			}
		});
		}else{
			provider.getOfflineTransactionProcessor().sendProfilerData(new GenericOperationSuccessFailureListener<TransactionProcessor2, Void>() {

				@Override
				public void onOperationFailure(TransactionProcessor2 processor, MposError error) {

				}

				@Override
				public void onOperationSuccess(TransactionProcessor2 processor, Void result) {

				}
			});
		}

	}

	/**
	 * Always resets to ONLINE mode.
	 */
	public void resetFromTriggerSource(final TriggerSource triggerSource) {
		resetFromTriggerSource(triggerSource, TransactionMode.ONLINE);
	}

	public void setAccessory(final Accessory accessory) {
		this.mAccessory = new WeakReference<>(accessory);
	}

	public void setAccessoryIdentifier(final String accessoryIdentifier){
		this.mAccessoryIdentifier = accessoryIdentifier;
	}

	/**
	 * Precondition: provider must be non-null, because it is read back at once to build the phone
	 * info from manufacturer and device name.
	 */
	public void setProvider(final DefaultProvider provider) {
		this.mProvider = new WeakReference<DefaultProvider>(provider);
		this.setPhoneInfo(this.mProvider.get().getPlatformToolkit().getDeviceInformation());
	}

	public void setStatus(final Status status) {
		this.mStatus = status;
	}

	public void setStatusDetails(final String statusDetails) {
		this.mStatusDetails = statusDetails;
	}

	public void setTransaction(final Transaction transaction) {
		this.mTransaction = new WeakReference<>(transaction);
	}

	public void setTriggerSource(final TriggerSource triggerSource) {
		this.mTriggerSource = triggerSource;
	}

	/**
	 * A null transaction yields "<format>, without transaction"; otherwise it reports the same
	 * fields as the error variant, without the error part.
	 */
	public String createTransactionMessage(final String format, final Transaction transaction) {
		if (transaction == null) {
			return String.format("%s, without transaction", format);
		}
		return String.format(
				"%s with id: '%s', session id: '%s', status: '%s', status code: '%s'",
				format,
				transaction.getIdentifier(),
				transaction.getSessionIdentifier(),
				transaction.getStatus(),
				transaction.getStatusDetails().getCode());
	}

	/**
	 * Does nothing when triggerSource differs from the current one. It clears per-session data and
	 * restarts the reference timestamp, but keeps the provider, phone info and trigger source.
	 */
	public void resetFromTriggerSource(final TriggerSource triggerSource, final TransactionMode mode) {
		if (this.mTriggerSource != triggerSource) {
			return;
		}
		mMode = mode;
		this.mProfileItems.clear();
		this.mTransaction = null;
		this.mAccessory = null;
		this.mAccessoryIdentifier = null;
		this.mStatus = Status.OK;
		this.mStatusDetails = null;
		this.mReferenceTimestamp = getCurrentUtcString();
	}

	/**
	 * Sets the text directly, without reading device information.
	 */
	public void setPhoneInfo(String phoneInfo) {
		this.mPhoneInfo = phoneInfo;
	}

	public enum Action {
		BEGIN,
		END,
		ERROR
	}

	public enum Category {
		INTERNAL,
		PROVIDER,
		HTTP,
		ACCESSORY_CONNECT,
		ACCESSORY_UPDATE_CHECK,
		ACCESSORY_UPDATE,
		ACCESSORY_PROVISION,
		TRANSACTION_LOOKUP,
		TRANSACTION_REGISTRATION,
		TRANSACTION_REFUND,
		TRANSACTION_CAPTURE,
		TRANSACTION_TIP_ADJUST,
		SYNCHRONIZE_CONFIGURATION,
		TRANSACTION_PROCESSING,
		TRANSACTION_PROCESSING_UPDATE_CHECK,
		TRANSACTION_PROCESSING_DETECTING_CARD,
		TRANSACTION_PROCESSING_PAYMENT_WORKFLOW,
		TRANSACTION_PROCESSING_ON_DEVICE,
		TRANSACTION_PROCESSING_ACTION_REQUIRED,
		TRANSACTION_PROCESSING_EXECUTE,
		TRANSACTION_PROCESSING_FINALIZE,
		TRANSACTION_PROCESSING_ABORT,
		TRANSACTION_PROCESSING_VOID,
		TRANSACTION_PROCESSING_ERROR,
		TRANSACTION_PROCESSING_EXECUTE_RECOVERY,
		TRANSACTION_PROCESSING_VOID_RECOVERY,
		TRANSACTION_PROCESSING_FINALIZE_RECOVERY,
		TRANSACTION_PROVIDER_TRANSACTION_PROCESS,
		TRANSACTION_PROVIDER_PRINTING_PROCESS,
		TRANSACTION_PROVIDER_CARD_PROCESS,
		TRANSACTION_PROVIDER_SUBMIT_TRANSACTIONS_PROCESS,
		TRANSACTION_PROVIDER_SYNCHRONIZE_CONFIGURATION_PROCESS,
		RECEIPT_QUERY,
		TRANSACTION_QUERY,
		DCC_LOOKUP,
		IMAGE_COMPRESSION
	}

	public enum Status {
		OK,
		ERROR
	}

	/**
	 * Identifies which caller owns the current session; reset and persist act only when it matches
	 * mTriggerSource.
	 */
	public enum TriggerSource {
		PROVIDER,
		TRANSACTION_PROVIDER
	}

	/**
	 * Non-static inner class, so each item belongs to a profiler instance. Its fields are
	 * package-visible so the profiler can set mError after construction.
	 */
	public class ProfilerItem {
		Action mAction;
		Category mCategory;
		String mError;
		String mInfo;
		String mTimepoint;

		public ProfilerItem(final Category category, final Action action, final String timepoint) {
			this.mCategory = category;
			this.mAction = action;
			this.mTimepoint = timepoint;
		}

		public ProfilerItem(final Category category, final Action action, final String timepoint, final String info) {
			this.mCategory = category;
			this.mAction = action;
			this.mTimepoint = timepoint;
			this.mInfo = info;
		}

		public Action getAction() {
			return this.mAction;
		}

		public Category getCategory() {
			return this.mCategory;
		}

		public String getError() {
			return this.mError;
		}

		public String getInfo() {
			return this.mInfo;
		}

		public String getTimepoint() {
			return this.mTimepoint;
		}

		@Override
		public String toString() {
			return "ProfilerData{" +
					"mCategory=" + mCategory +
					", mAction=" + mAction +
					", mTimepoint=" + mTimepoint +
					", mInfo='" + mInfo + '\'' +
					", mError='" + mError + '\'' +
					'}';
		}
	}
}
