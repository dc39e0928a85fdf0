package io.mpos.shared.provider;

import bolts.Task;

import io.mpos.internal.abort.TransactionAborter;
import io.mpos.internal.listener.ResultListener;
import io.mpos.internal.offline.status.OfflineModuleStatusResult;
import io.mpos.internal.processors.AccessoryProcessor2;
import io.mpos.internal.processors.TransactionProcessor2;
import io.mpos.internal.processors.TransactionQueryProcessor;
import io.mpos.internal.processors.listener.AccessoryProvisionListener;
import io.mpos.internal.processors.listener.CaptureTransactionListener;
import io.mpos.internal.processors.listener.CustomerReceiptListener;
import io.mpos.internal.processors.listener.RefundTransactionListener;
import io.mpos.internal.processors.listener.RegisterTransactionListener;
import io.mpos.internal.processors.listener.TipAdjustTransactionListener;
import io.mpos.internal.processors.listener.TransactionAbortListener;
import io.mpos.internal.processors.listener.TransactionLookupListener;
import io.mpos.internal.processors.listener.TransactionQueryListener;
import io.mpos.internal.processors.online.backend.receipt.ReceiptParameters;
import io.mpos.internal.receipts.ReceiptFactory;
import io.mpos.internal.receipts.ReceiptLocalizationLoader;
import io.mpos.internal.storage.StorageManager;
import io.mpos.internal.workflows.PaymentWorkflow;
import io.mpos.internal.workflows.TransactionAbortWorkflow;
import io.mpos.internal.workflows.TransactionWorkflowFactory;
import io.mpos.internal.workflows.abort.AbortWorkflowListener;
import io.mpos.internal.workflows.accessory.AccessoryStateWorkflow;
import io.mpos.internal.workflows.accessory.AccessoryUpdateCheckWorkflow;
import io.mpos.internal.workflows.accessory.AccessoryUpdateWorkflow;
import io.mpos.internal.workflows.accessory.AuthenticationWorkflow;
import io.mpos.internal.workflows.offline.MetricsBatchSubmitter;
import io.mpos.internal.workflows.offline.OfflineConfigurationChecker;
import io.mpos.internal.workflows.offline.SynchronizeOfflineConfigurationWorkflow;
import io.mpos.internal.workflows.offline.TransactionsBatchSubmitter;
import io.mpos.internal.workflows.payment.PaymentWorkflowListener;
import io.mpos.internal.workflows.transaction.AlternativeMethodTransactionWorkflow;
import io.mpos.internal.workflows.transaction.DefaultTransactionWorkflow;
import io.mpos.accessories.Accessory;
import io.mpos.accessories.AccessoryConnectionState;
import io.mpos.accessories.AccessoryUpdateRequirement;
import io.mpos.accessories.AccessoryUpdateRequirementStatus;
import io.mpos.accessories.parameters.AccessoryParameters;
import io.mpos.accessories.payment.PaymentAccessory;
import io.mpos.errors.ErrorType;
import io.mpos.errors.MposError;
import io.mpos.errors.MposRuntimeException;
import io.mpos.paymentdetails.PaymentDetailsFactory;
import io.mpos.platform.PlatformToolkit;
import io.mpos.provider.ProviderOptions;
import io.mpos.provider.listener.AccessoryUpdateListener;
import io.mpos.provider.listener.TransactionListener;
import io.mpos.shared.accessories.AbstractAccessory;
import io.mpos.shared.accessories.AdditionalAccessoryCapabilities;
import io.mpos.shared.accessories.PaymentAccessoryRequirement;
import io.mpos.shared.accessories.modules.listener.GenericOperationSuccessFailureListenerFactory;
import io.mpos.shared.accessories.payment.AbstractPaymentAccessory;
import io.mpos.shared.cache.WhitelistCache;
import io.mpos.shared.communicationmodules.SuccessFailureListener;
import io.mpos.shared.errors.DefaultMposError;
import io.mpos.shared.events.BusProvider;
import io.mpos.shared.events.accessorycomponent.AccessoryBatteryStateChangedBusEvent;
import io.mpos.shared.events.providercomponent.TransactionStateChangedBusEvent;
import io.mpos.shared.helper.AssetsHandler;
import io.mpos.shared.helper.HardResetter;
import io.mpos.shared.helper.Helper;
import io.mpos.shared.helper.Log;
import io.mpos.shared.helper.ParameterValidator;
import io.mpos.shared.helper.Profiler;
import io.mpos.shared.localization.LocalizationServer;
import io.mpos.shared.paymentdetails.DefaultPaymentDetailsFactory;
import io.mpos.shared.provider.configuration.Configuration;
import io.mpos.shared.provider.configuration.OfflineConfiguration;
import io.mpos.shared.provider.configuration.OnlineConfiguration;
import io.mpos.shared.provider.di.DaggerDefaultProviderComponent;
import io.mpos.shared.provider.di.TransactionComponent;
import io.mpos.shared.provider.listener.SubmitTransactionsBatchListener;
import io.mpos.shared.provider.listener.SynchronizeConfigurationListener;
import io.mpos.shared.receipt.ReceiptLocalization;
import io.mpos.shared.transactions.DefaultTransaction;
import io.mpos.shared.transactions.actionresponse.DefaultTransactionActionResponseDataFactory;
import io.mpos.shared.transactions.actionsupport.DefaultTransactionActionSupportFactory;
import io.mpos.shared.workflows.WorkflowInteraction;
import io.mpos.transactionprovider.FilterParameters;
import io.mpos.transactionprovider.offline.OfflineModuleStatus;
import io.mpos.transactions.AbortReason;
import io.mpos.transactions.Transaction;
import io.mpos.transactions.TransactionAction;
import io.mpos.transactions.TransactionMode;
import io.mpos.transactions.TransactionStatus;
import io.mpos.transactions.TransactionType;
import io.mpos.transactions.TransactionWorkflowType;
import io.mpos.transactions.account.AccountParameters;
import io.mpos.transactions.actionresponse.TransactionActionResponse;
import io.mpos.transactions.actionresponse.TransactionActionResponseFactory;
import io.mpos.transactions.actionsupport.TransactionActionSupport;
import io.mpos.transactions.actionsupport.TransactionActionSupportFactory;
import io.mpos.transactions.parameters.TransactionParameters;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Fields such as mInternalEventQueue, the four processors, both query processors, the
 * configurations, mAccessories, mWhitelistCache, mServiceConfig and sLocale are not declared here,
 * so they come from AbstractProvider; this class assigns and rebuilds several of them.
 */
public class DefaultProvider extends AbstractProvider {

    private static final String TAG = DefaultProvider.class.getSimpleName();
    /**
     * Static and therefore shared by every provider instance in the process. It can only be
     * replaced through setProviderLocalConfiguration, and only while debugBuild is true.
     */
    private static ProviderLocalConfiguration providerLocalConfiguration = new ProviderLocalConfiguration();
    /**
     * Static, so each constructor overwrites it with its own toolkit's flag. When several
     * providers exist, the most recently constructed one decides whether
     * setProviderLocalConfiguration has any effect.
     */
    private static boolean debugBuild = false;
    @SuppressWarnings("FieldCanBeLocal")
    private final Profiler mProfiler;
    /**
     * Accessories whose connect call is still in flight. An entry is added inside the connect task
     * and removed on connect success or failure, on cancel success, or when a task faults. Because
     * this is a Collections.synchronizedSet, iterating it needs an explicit lock on the set, which
     * hardReset takes while copying.
     */
    private final Set<Accessory> mConnectingToAccessories = Collections.synchronizedSet(new HashSet<Accessory>());
    @SuppressWarnings("FieldCanBeLocal")
    private final Executor backgroundWorkExecutor;
    private ProviderOptions mProviderOptions;
    /**
     * Stays null until setMaxReceiptLineLength is called. It is boxed into every ReceiptParameters
     * that getReceiptParameters builds, so processors created before the first call receive a null
     * length.
     */
    private Integer maxReceiptLineLength;
    private PaymentDetailsFactory mPaymentDetailsFactory;
    private TransactionActionResponseFactory mTransactionActionResponseDataFactory;
    private TransactionActionSupportFactory mTransactionActionSupportFactory;
    // resources
    private ResourceHandler mResourceHandler;

    @SuppressWarnings("WeakerAccess")
    protected TransactionWorkflowFactory mWorkflowFactory;

    /**
     * Read by startTransaction_resolveCard and startTransaction_withoutResolveCard. Each of them
     * sets the configuration and transaction on it and builds a fresh component, so every
     * transaction gets its own workflow instance.
     */
    TransactionComponent.Builder transactionComponentBuilder;

    public DefaultProvider(
            PlatformToolkit toolkit,
            ProviderOptions providerOptions,
            Profiler profiler) {
        // Delegates to the four-argument constructor with Bolts' shared background executor.
        this(toolkit, providerOptions, profiler, Task.BACKGROUND_EXECUTOR);
    }

    public DefaultProvider(
            PlatformToolkit toolkit,
            ProviderOptions providerOptions,
            Profiler profiler,
            Executor backgroundWorkExecutor) {
        super(toolkit);

        // Dereferences providerOptions right away, so a null providerOptions fails here with a
        // NullPointerException, before anything else is set up.
        Log.i(TAG, "Created Provider using: " + providerOptions.getProviderMode());

        DefaultProvider.debugBuild = toolkit.isDebugBuild();
        mProfiler = profiler;
        this.backgroundWorkExecutor = backgroundWorkExecutor;

        mProviderOptions = providerOptions;
        // Supported actions and mode are copied out of the options. setProviderOptions refreshes
        // both in the same way when the options change.
        mSupportedActions = mProviderOptions.getSupportedActions();
        mProviderMode = mProviderOptions.getProviderMode();

        mPaymentDetailsFactory = new DefaultPaymentDetailsFactory();
        mTransactionActionResponseDataFactory = new DefaultTransactionActionResponseDataFactory();
        mTransactionActionSupportFactory = new DefaultTransactionActionSupportFactory();
        //
        // resources
        //
        mResourceHandler = new ResourceHandler();
        //
        // configurations
        //
        mOnlineConfiguration = new OnlineConfiguration();
        mOfflineConfiguration = new OfflineConfiguration();
        // The receipt localization is loaded once, for the sLocale value in effect at
        // construction. mReceiptFactory is built from it and, within this class, is never rebuilt.
        ReceiptLocalization receiptLocalization =
                new ReceiptLocalizationLoader(AssetsHandler.getInstance()).load(sLocale);
        mReceiptFactory = new ReceiptFactory(sLocale, receiptLocalization, mOfflineConfiguration);
        //
        // storage manager
        //
        mStorageManager = ProviderHelper.createStorageManager(providerOptions,
                mPlatformToolkit.getDeviceInformation(), this);
        //
        // processors
        mAccessoryProcessor = ProviderHelper.createAccessoryProcessor(mOnlineConfiguration, mWhitelistCache,
                mPlatformToolkit.getDeviceInformation(), mServiceConfig, this, providerOptions);
        mOfflineAccessoryProcessor = ProviderHelper.createOfflineAccessoryProcessor(mOfflineConfiguration, this,
                providerOptions);
        // Relies on mStorageManager and mReceiptFactory being assigned already.
        // getReceiptParameters runs here while maxReceiptLineLength is still null.
        createTransactionProcessors();

        mTransactionQueryProcessor = ProviderHelper.createTransactionQueryProcessor(mPlatformToolkit.getDeviceInformation(),
                mServiceConfig, this, providerOptions, getReceiptParameters());
        mOfflineTransactionQueryProcessor = ProviderHelper.createOfflineTransactionQueryProcessor(this,
                mStorageManager, mReceiptFactory, providerOptions);
        // Binds the profiler to this provider and marks measurements as provider-triggered. The
        // persistFromTriggerSource and resetFromTriggerSource calls throughout the class use that
        // same source.
        mProfiler.setProvider(this);
        mProfiler.setTriggerSource(Profiler.TriggerSource.PROVIDER);

        // dagger 2
        DaggerDefaultProviderComponent.builder()
                .provider(this)
                .profiler(mProfiler)
                .platformToolkit(toolkit)
                .build().inject(this);
    }

    @SuppressWarnings("unused")
    private void abortInitializedTransaction(final Transaction transaction) {
        mProfiler.beginMeasurement(Profiler.Category.TRANSACTION_PROCESSING_ABORT, "starting merchant abort transaction");
        TransactionAbortListener listener = new TransactionAbortListener() {
            @Override
            public void success(Transaction transaction) {
                mProfiler.endMeasurement(Profiler.Category.TRANSACTION_PROCESSING_ABORT, "merchant abort completed");
                returnTransactionAbortSuccess(transaction);
            }

            @Override
            public void failure(Transaction transaction, MposError error) {
                mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_PROCESSING_ABORT, error.toString());
                returnTransactionAbortFailure(transaction, error);
            }
        };
        getTransactionProcessor(transaction).abortTransaction(transaction, getLocale(), listener);
    }

    /**
     * Milliseconds that abortTransaction waits, through Task.delay, before it evaluates the abort.
     */
    private static final int ABORT_DELAY = 100;

    /**
     * Chooses between two abort paths. A transaction that is INITIALIZED, has no abort workflow
     * and is not ongoing gets the reason stamped on it and is aborted through its processor. Any
     * other transaction is aborted through its abort workflow, but only if some transaction is
     * ongoing and the reason is MERCHANT_ABORTED.
     */
    private void abortTransactionWithReason(final Transaction transaction, final AbortReason reason) {
        if (isTransactionNotOngoingButInitialized(transaction)) {
            TransactionAborter.applyAbortReason(reason, (DefaultTransaction) transaction);
            abortInitializedTransaction(transaction);
        } else {
            // Checks whether any transaction is ongoing, not this particular one. When none is,
            // the transaction goes down the full failure path, which also clears it and picks the
            // event from its status.
            if (!mResourceHandler.isAnyTransactionOngoing()) {
                returnTransactionFailure(transaction, new DefaultMposError(
                        new RuntimeException("there is no active transaction going on")));
                return;
            }
            // Once a transaction has started, any reason other than MERCHANT_ABORTED only produces
            // an abort-failure event. The transaction itself keeps running.
            if (reason != AbortReason.MERCHANT_ABORTED) {
                returnTransactionAbortFailure(transaction, new DefaultMposError(ErrorType.PARAMETER_INVALID,
                        "transaction already started, only AbortReason.MERCHANT_ABORTED allowed at this point"));
                return;
            }
            // The abort workflow is called on the background executor. Its success and failure
            // arrive later through the listener, and this task returns right away.
            Task.call(() -> {
                final DefaultTransaction defaultTransaction = (DefaultTransaction) transaction;

                TransactionAbortWorkflow workflow = defaultTransaction.getWorkflowAbort();
                // A started transaction without an abort workflow cannot be aborted. It is instead
                // ended through returnTransactionFailure with TRANSACTION_INVALID.
                if (workflow == null) {
                    returnTransactionFailure(transaction, new DefaultMposError(ErrorType.TRANSACTION_INVALID,
                            "transaction has no abort workflow"));
                    return null;
                }

                Objects.toString(defaultTransaction.getWorkflowAbort());

                mProfiler.beginMeasurement(Profiler.Category.TRANSACTION_PROCESSING_ABORT, "starting merchant abort transaction");
                workflow.abort(new AbortWorkflowListener() {
                    @Override
                    public void success() {
                        mProfiler.endMeasurement(Profiler.Category.TRANSACTION_PROCESSING_ABORT, "merchant abort completed");

                        returnTransactionAbortSuccess(defaultTransaction);
                    }

                    @Override
                    public void failure(MposError error) {
                        mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_PROCESSING_ABORT, error.toString());

                        returnTransactionAbortFailure(transaction, error);
                    }
                });

                return null;
            }, backgroundWorkExecutor).continueWith(task -> {
                if (task.isCancelled() || task.isFaulted()) {
                    returnTransactionFailure(transaction, new DefaultMposError(task.getError()));
                }

                return null;
            });
        }
    }

    /**
     * Authenticates the accessory first and then performs the update.
     */
    private void authenticateBeforeUpdate(AccessoryProcessor2 accessoryProcessor, TransactionProcessor2 transactionProcessor, Accessory accessory) {
        // The workflow is attached so the accessory counts as busy while authentication runs. On
        // success it is detached before updateAccessoryAfterAuthentication attaches the update
        // workflow, so the accessory is never registered under both at once.
        AuthenticationWorkflow workflow = mWorkflowFactory.createAuthenticationWorkflow(accessoryProcessor, (AbstractPaymentAccessory) accessory);
        mResourceHandler.attachWorkflow(workflow, accessory);
        workflow.start(GenericOperationSuccessFailureListenerFactory.genericOperationSuccessFailureListener((completedWorkflow, result) -> {
            mResourceHandler.detachWorkflow(completedWorkflow, accessory);

            updateAccessoryAfterAuthentication(accessoryProcessor, transactionProcessor, accessory);
        }, (failedWorkflow, error) -> {
            // Ends the ACCESSORY_UPDATE measurement that internalUpdateAccessory began, because no
            // update workflow will run to end it.
            mProfiler.endMeasurementWithError(Profiler.Category.ACCESSORY_UPDATE, error.toString());

            mResourceHandler.detachWorkflow(failedWorkflow, accessory);

            mInternalEventQueue.onAccessoryUpdateFailure(accessory, error);
        }));
    }

    /**
     * Builds a new checker on each call from the current offline configuration and the stored
     * configurations. The offline-only entry points use its success as the gate before they
     * continue, and pass its failure straight to their failure event.
     */
    private void checkOfflineProcessingEnabled(final ResultListener<Configuration> listener) {
        OfflineConfigurationChecker offlineConfigurationChecker = new OfflineConfigurationChecker(
                mOfflineConfiguration,
                mStorageManager.getConfigurationStorage());
        offlineConfigurationChecker.check(listener);
    }

    /**
     * Unlinks a finished transaction from its workflows, accessory and provider, then releases it
     * in the ResourceHandler. The accessory is read before setAccessory(null) so the detach call
     * can still name it. Abortability is sampled before and after the unlinking, and a
     * TransactionStateChangedBusEvent is posted only when it changed.
     */
    private void clearTransaction(DefaultTransaction transaction) {
        boolean previousIsAbortableState = transaction.canBeAborted();
        AbstractPaymentAccessory accessory = transaction.getAccessory();

        transaction.setWorkflowInteraction(null);
        transaction.setWorkflowAbort(null);
        transaction.setAccessory(null);
        transaction.setProvider(null);

        mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);

        // A transaction with no accessory, such as one from executeTransaction when none is
        // connected or one that failed the precondition checks, is detached through the overload
        // without an accessory.
        if (accessory == null) {
            mResourceHandler.detachTransaction(transaction);
        } else {
            mResourceHandler.detachTransaction(transaction, accessory);
        }

        if (previousIsAbortableState != transaction.canBeAborted()) {
            BusProvider.getInstance().post(new TransactionStateChangedBusEvent(transaction, transaction.getState(), transaction.canBeAborted()));
        }
    }

    /**
     * Rebuilds both transaction processors from the current options, configurations, storage
     * manager, receipt factory and receipt parameters. setMaxReceiptLineLength and
     * setProviderOptions call it so new receipt settings reach the processors.
     */
    private void createTransactionProcessors() {
        mTransactionProcessor = ProviderHelper.createTransactionProcessor(mOnlineConfiguration, mWhitelistCache,
                mPlatformToolkit.getDeviceInformation(), mServiceConfig, this, mProviderOptions, getReceiptParameters());
        mOfflineTransactionProcessor = ProviderHelper.createOfflineTransactionProcessor(mOfflineConfiguration,
                this, mStorageManager, mReceiptFactory, mProviderOptions);
    }

    /**
     * Does nothing but log for a null or disconnected accessory. Otherwise it schedules the idle
     * screen after the display module's timeout; the start paths cancel that schedule with
     * cancelDisplayIdleScreenAfterTimeout.
     */
    private void displayIdleScreen(PaymentAccessory accessory) {
        if (accessory == null || !AccessoryConnectionState.CONNECTED.equals(accessory.getConnectionState())) {
            Log.w(TAG, "Trying to show an idle screen on a disconnected accessory. " +
                    "Ignored.");
            return;
        }

        accessory.getDisplayModule().displayIdleScreenAfterTimeout();
    }

    private AccessoryProcessor2 getAccessoryProcessor(Transaction transaction) {
        // ONLINE and any mode other than OFFLINE map to the online processor. A null mode makes
        // this enum switch throw a NullPointerException.
        switch (transaction.getMode()) {
            case ONLINE:
                return mAccessoryProcessor;
            case OFFLINE:
                return mOfflineAccessoryProcessor;
            default:
                return mAccessoryProcessor;
        }
    }

    /**
     * Scans every known accessory and returns the last connected one that the iteration reaches,
     * or null when none is connected. A count other than exactly one only logs a warning. For
     * example, with two connected accessories the message reads "Found 2 connected accessories"
     * and the result depends on iteration order.
     */
    private Accessory getConnectedAccessory() {
        Set<Accessory> connectedAccessories = new HashSet<>();
        Accessory result = null;

        for (Accessory accessory : getAccessories()) {
            if (mResourceHandler.isConnected(accessory)) {
                connectedAccessories.add(accessory);
                result = accessory;
            }
        }

        if (connectedAccessories.size() != 1) {
            // warning in case not exactly 1 connected accessory found, log extraction might not work well
            Log.w(TAG, String.format("Found %d connected accessories, expected 1. Log extraction might not work properly", connectedAccessories.size()));
        }

        return result;
    }

    /**
     * Returns an empty string when there is no connected accessory or it has no details. The
     * lookups pass this value on to their processors.
     */
    private String getConnectedAccessorySerialNumber() {
        Accessory connectedAccessory = getConnectedAccessory();

        if (connectedAccessory != null && connectedAccessory.getAccessoryDetails() != null) {
            return connectedAccessory.getAccessoryDetails().getSerialNumber();
        } else {
            return "";
        }
    }

    @SuppressWarnings("unchecked")
    public static ProviderLocalConfiguration getProviderLocalConfiguration() {
        return new ProviderLocalConfiguration(DefaultProvider.providerLocalConfiguration);
    }

    /**
     * Used by both the online and offline update checks. An accessory bound to a transaction
     * yields an ACCESSORY_BUSY failure event. A non-payment accessory throws MposRuntimeException
     * straight to the caller. Otherwise the idle screen is cancelled, the workflow type follows
     * the configuration class, and the workflow stays attached until one of its check callbacks
     * detaches it.
     */
    private void internalCheckUpdateRequirementForAccessory(AccessoryProcessor2 accessoryProcessor, Configuration configuration, final Accessory accessory) {
        if (mResourceHandler.isAccessoryUsedForTransaction(accessory)) {
            mInternalEventQueue.onAccessoryCheckUpdateFailure(accessory, new DefaultMposError(ErrorType.ACCESSORY_BUSY));
            return;
        }

        if (!(accessory instanceof PaymentAccessory)) {
            throw new MposRuntimeException(new DefaultMposError(ErrorType.PARAMETER_INVALID, "Only possible to check update requirement of a payment accessory."));
        }

        final AccessoryUpdateCheckWorkflow workflow;

        AbstractPaymentAccessory abstractPaymentAccessory = (AbstractPaymentAccessory) accessory;
        abstractPaymentAccessory.getDisplayModule().cancelDisplayIdleScreenAfterTimeout();

        // Only an OnlineConfiguration selects the processor-backed workflow. Any other
        // configuration, including the offline one, selects the offline workflow, which does not
        // receive accessoryProcessor.
        if (configuration instanceof OnlineConfiguration) {
            workflow = mWorkflowFactory.createAccessoryUpdateCheckWorkflow(accessoryProcessor, abstractPaymentAccessory);
        } else {
            workflow = mWorkflowFactory.createOfflineAccessoryUpdateCheckWorkflow(abstractPaymentAccessory);
        }

        mResourceHandler.attachWorkflow(workflow, accessory);

        mProfiler.beginMeasurement(Profiler.Category.ACCESSORY_UPDATE_CHECK, "starting update check for accessory");

        workflow.start(new AccessoryUpdateListener() {
            @Override
            public void onAccessoryCheckUpdateFailure(final Accessory accessory, final MposError error) {
                mProfiler.endMeasurementWithError(Profiler.Category.ACCESSORY_UPDATE_CHECK, error.toString());

                // Only the failure branch persists the profiler data here. The success branch ends
                // the measurement but leaves persisting to later steps.
                mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
                mResourceHandler.detachWorkflow(workflow, accessory);

                mInternalEventQueue.onAccessoryCheckUpdateFailure(accessory, error);
            }

            @Override
            public void onAccessoryCheckUpdateSuccess(final Accessory accessory, final AccessoryUpdateRequirement updateRequirement) {
                mProfiler.endMeasurement(Profiler.Category.ACCESSORY_UPDATE_CHECK, "completed check for accessory with status '" +
                        updateRequirement.getUpdateRequirementStatus() + "', components '" +
                        updateRequirement.getUpdateRequirementComponents() + "'");

                mResourceHandler.detachWorkflow(workflow, accessory);

                mInternalEventQueue.onAccessoryCheckUpdateSuccess(accessory, updateRequirement);
            }

            // An update-check workflow reports only check results, so the update callbacks are
            // left empty.
            @Override
            public void onAccessoryUpdateFailure(Accessory accessory, MposError error) {

            }

            @Override
            public void onAccessoryUpdateSuccess(Accessory accessory) {

            }
        });
    }

    /**
     * Shared by the online and offline transaction-identifier lookups, which differ only in the
     * query processor they pass in. The lookup runs on the background executor and sends the
     * connected accessory's serial number, or an empty string. On success the profiler is tagged
     * with the found transaction.
     */
    private void internalLookupTransactionWithTransactionIdentifier(
            final TransactionQueryProcessor transactionQueryProcessor,
            final String transactionIdentifier) throws MposRuntimeException {
        Task.call(() -> {

            mProfiler.beginMeasurement(Profiler.Category.TRANSACTION_LOOKUP, "staring transaction lookup with transaction identifier '" + transactionIdentifier + "'");

            transactionQueryProcessor.lookupTransactionWithTransactionIdentifier(transactionIdentifier, getConnectedAccessorySerialNumber(), new TransactionLookupListener() {
                @Override
                public void success(String transactionSessionIdentifier, Transaction transaction, AdditionalAccessoryCapabilities accessoryCapabilities) {
                    mProfiler.endMeasurement(Profiler.Category.TRANSACTION_LOOKUP, "transaction with transaction identifier found, transaction identifier '" + transaction.getIdentifier() + "'");

                    mProfiler.setTransaction(transaction);

                    mInternalEventQueue.onTransactionLookupWithTransactionIdentifierSuccess(transactionSessionIdentifier, transaction);
                }

                @Override
                public void failure(String identifier, MposError mposError) {
                    mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_LOOKUP, mposError.toString());

                    mInternalEventQueue.onTransactionLookupWithTransactionIdentifierFailure(identifier, mposError);

                    mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
                }
            });

            return null;
        }, backgroundWorkExecutor).continueWith(task -> {
            if (task.isCancelled() || task.isFaulted()) {
                MposError error = new DefaultMposError(task.getError());

                mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_LOOKUP, error.toString());

                mInternalEventQueue.onTransactionLookupWithTransactionIdentifierFailure(transactionIdentifier, error);

                mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
            }

            return null;
        });
    }

    /**
     * Runs on the caller's thread, with no Task. The measurement is begun before the type check,
     * and a non-payment accessory makes it throw MposRuntimeException to the caller.
     */
    private void internalProvisionAccessory(AccessoryProcessor2 accessoryProcessor,
                                            final Accessory accessory) {
        mProfiler.beginMeasurement(Profiler.Category.ACCESSORY_PROVISION, "starting accessory provision");

        if (!(accessory instanceof PaymentAccessory)) {
            throw new MposRuntimeException(new DefaultMposError(ErrorType.PARAMETER_INVALID, "Only possible to provision a payment accessory."));
        }

        AccessoryProvisionListener listener = new AccessoryProvisionListener() {
            @Override
            public void success(PaymentAccessory accessory, Set<WhitelistAccessory> whiteListAccessories) {
                mProfiler.endMeasurement(Profiler.Category.ACCESSORY_PROVISION, "completed accessory provision with success");

                // A successful provision replaces the whitelist kept in the online configuration
                // with the set returned by the processor.
                mOnlineConfiguration.setWhitelistAccessories(whiteListAccessories);

                mInternalEventQueue.onAccessoryProvisionSuccess(accessory);
            }

            @Override
            public void failure(PaymentAccessory accessory, MposError error) {
                mProfiler.endMeasurementWithError(Profiler.Category.ACCESSORY_PROVISION, error.toString());

                mInternalEventQueue.onAccessoryProvisionFailure(accessory, error);
            }
        };

        accessoryProcessor.provisionAccessory((PaymentAccessory)accessory, listener);
    }

    private void internalQueryTransaction(
            final TransactionQueryProcessor queryProcessor, final FilterParameters filterParameters,
            final boolean includeReceipt, final int offset, final int limit)
            throws MposRuntimeException {
        // Rejects a null filterParameters on the caller's thread, before any background work
        // starts, so the caller sees the exception directly instead of a failure event.
        ParameterValidator.checkNull(Arrays.asList(filterParameters),
                Arrays.asList("filterParameters"));

        Task.call(() -> {

            mProfiler.beginMeasurement(Profiler.Category.TRANSACTION_LOOKUP, "staring transaction query");

            // offset and limit are forwarded unchanged. The success callback echoes the query
            // parameters together with the list of transactions, and the measurement message
            // records the list size.
            queryProcessor.queryTransactions(filterParameters, includeReceipt, offset, limit, new TransactionQueryListener() {
                @Override
                public void success(FilterParameters filterParameters, boolean includeReceipt, int offset, int limit, List<Transaction> transactions) {
                    mProfiler.endMeasurement(Profiler.Category.TRANSACTION_LOOKUP, "transaction query completed with " + transactions.size() +
                            " returned transactions");

                    mInternalEventQueue.onQueryTransactionsSuccess(filterParameters, includeReceipt, offset, limit, transactions);

                    mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
                }

                @Override
                public void failure(FilterParameters filterParameters, boolean includeReceipt, int offset, int limit, MposError exception) {
                    mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_LOOKUP, exception.toString());

                    mInternalEventQueue.onQueryTransactionsFailure(
                            filterParameters, includeReceipt, offset, limit, exception);

                    mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
                }
            });

            return null;
        }, backgroundWorkExecutor).continueWith(task -> {
            if (task.isCancelled() || task.isFaulted()) {
                MposError error = new DefaultMposError(task.getError());

                mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_LOOKUP, error.toString());

                mInternalEventQueue.onQueryTransactionsFailure(
                        filterParameters, includeReceipt, offset, limit, error);

                mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
            }

            return null;
        });
    }

    /**
     * Shared by the online and offline refunds. Every failure reports the original parameters and
     * a null transaction, because no transaction object exists when the refund fails.
     */
    private void internalRefundTransaction(final TransactionProcessor2 transactionProcessor, final TransactionParameters parameters)
            throws MposRuntimeException {
        Task.call(() -> {

            mProfiler.beginMeasurement(Profiler.Category.TRANSACTION_REFUND, "starting transaction refund (v2.1 method), referenced transaction identifier '" +
                    parameters.getReferencedTransactionIdentifier() + "'");

            transactionProcessor.refundTransaction(parameters, getLocale(), new RefundTransactionListener() {
                @Override
                public void success(Transaction transaction) {
                    mProfiler.endMeasurement(Profiler.Category.TRANSACTION_REFUND, "transaction refund (v2.1 method), transaction identifier '" +
                            transaction.getIdentifier() + "'");

                    mInternalEventQueue.onRefundTransactionApproved(transaction);

                    mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
                }

                @Override
                public void failure(MposError exception) {
                    mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_REFUND, exception.toString());

                    mInternalEventQueue.onRefundTransactionFailure(parameters, exception, null);

                    mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
                }
            });

            return null;
        }, backgroundWorkExecutor).continueWith(task -> {
            if (task.isCancelled() || task.isFaulted()) {
                MposError error = new DefaultMposError(task.getError());

                mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_REFUND, error.toString());

                mInternalEventQueue.onRefundTransactionFailure(parameters, error, null);

                mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
            }

            return null;
        });
    }

    /**
     * Shared by the online and offline registrations. The connected accessory's details go to the
     * processor. If no accessory is connected, getConnectedAccessory returns null and
     * getAccessoryDetails throws inside the task, which the continuation reports through
     * onTransactionRegisterFailure.
     */
    private void internalRegisterTransaction(final TransactionProcessor2 transactionProcessor,
                                             final TransactionParameters transactionParameters)
            throws MposRuntimeException {
        Task.call(() -> {

            mProfiler.beginMeasurement(Profiler.Category.TRANSACTION_REGISTRATION, "registering offline transaction");

            transactionProcessor.registerTransaction(transactionParameters, getConnectedAccessory().getAccessoryDetails(), new RegisterTransactionListener() {
                @Override
                public void success(Transaction transaction, AdditionalAccessoryCapabilities additionalAccessoryCapabilities) {
                    mProfiler.endMeasurement(Profiler.Category.TRANSACTION_REGISTRATION, "registered transaction with id '" +
                            transaction.getIdentifier());

                    mProfiler.setTransaction(transaction);

                    mInternalEventQueue.onTransactionRegisterSuccess(transaction);
                }

                @Override
                public void failure(MposError mposError) {
                    mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_REGISTRATION, mposError.toString());

                    mInternalEventQueue.onTransactionRegisterFailure(mposError);

                    mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
                }
            });

            return null;
        }, backgroundWorkExecutor).continueWith(task -> {
            if (task.isCancelled() || task.isFaulted()) {
                MposError mposError = new DefaultMposError(task.getError());

                mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_REGISTRATION, mposError.toString());

                mInternalEventQueue.onTransactionRegisterFailure(mposError);

                mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
            }

            return null;
        });
    }

    /**
     * Runs inside sendCustomerReceiptForTransaction's task, so a null or empty identifier or
     * address throws there and becomes a failure event through that task's continuation. The
     * receipt is always sent through the online query processor.
     */
    private void internalSendCustomerReceiptForTransaction(String transactionIdentifier, String emailAddress) {
        ParameterValidator.checkNullOrEmpty(Arrays.asList(transactionIdentifier, emailAddress),
                Arrays.asList("transactionIdentifier", "emailAddress"));

        // The locale is checked and assigned with a language fallback before sending, presumably
        // so the receipt is produced for a usable locale.
        LocalizationServer.checkAndAssignLocaleWithFallbackToLanguage(sLocale);

        mTransactionQueryProcessor.sendCustomerReceipt(transactionIdentifier, emailAddress, new CustomerReceiptListener() {
            @Override
            public void success(String transactionIdentifier) {
                mInternalEventQueue.onCustomerReceiptSendSuccess(transactionIdentifier);
            }

            @Override
            public void failure(String transactionIdentifier, MposError mposError) {
                mInternalEventQueue.onCustomerReceiptSendFailure(transactionIdentifier, mposError);
            }
        });
    }

    /**
     * The ACCESSORY_UPDATE measurement begun here is ended by whichever later step finishes: the
     * busy check below, authentication failure, or the update workflow's own callbacks. A
     * non-payment accessory throws MposRuntimeException to the caller after the measurement has
     * begun.
     */
    private void internalUpdateAccessory(AccessoryProcessor2 accessoryProcessor, final TransactionProcessor2 transactionProcessor, final Accessory accessory) {
        mProfiler.beginMeasurement(Profiler.Category.ACCESSORY_UPDATE, "starting accessory update");

        if (mResourceHandler.isAccessoryUsedForTransaction(accessory)) {
            MposError error = new DefaultMposError(ErrorType.ACCESSORY_BUSY);

            mProfiler.endMeasurementWithError(Profiler.Category.ACCESSORY_UPDATE, error.toString());

            mInternalEventQueue.onAccessoryUpdateFailure(accessory, error);
            return;
        }

        if (!(accessory instanceof PaymentAccessory)) {
            throw new MposRuntimeException(new DefaultMposError(ErrorType.PARAMETER_INVALID, "Only possible to update a payment accessory."));
        }

        AbstractPaymentAccessory abstractPaymentAccessory = (AbstractPaymentAccessory) accessory;
        abstractPaymentAccessory.getDisplayModule().cancelDisplayIdleScreenAfterTimeout();

        // Accessories that declare AUTHENTICATE_BEFORE_UPDATE go through the authentication
        // workflow first. All others go straight to the update.
        if (abstractPaymentAccessory.getPaymentAccessoryRequirements().contains(PaymentAccessoryRequirement.AUTHENTICATE_BEFORE_UPDATE)) {
            authenticateBeforeUpdate(accessoryProcessor, transactionProcessor, accessory);
        } else {
            updateAccessoryAfterAuthentication(accessoryProcessor, transactionProcessor, accessory);
        }
    }

    /**
     * True only for a transaction that was initialized but never started. It must have INITIALIZED
     * status, no abort workflow (updateTransactionWorkflows has not run for it), and no ongoing
     * entry in the ResourceHandler. A transaction that has passed startTransaction_queued fails
     * the third test even before its workflow is set.
     */
    private boolean isTransactionNotOngoingButInitialized(Transaction transaction) {
        return transaction.getStatus() == TransactionStatus.INITIALIZED
                && ((DefaultTransaction) transaction).getWorkflowAbort() == null
                && !mResourceHandler.isOngoing(transaction);
    }

    /**
     * Ignored unless the last constructed provider came from a debug-build toolkit. Before any
     * provider is constructed debugBuild is false, so the call has no effect.
     */
    public static void setProviderLocalConfiguration(ProviderLocalConfiguration pl) {
        if (!debugBuild) {
            return;
        }
        DefaultProvider.providerLocalConfiguration = pl;
    }

    private void returnTransactionAbortFailure(Transaction transaction, MposError error) {
        mInternalEventQueue.onTransactionAbortFailure(transaction, error);
    }

    private void returnTransactionAbortSuccess(Transaction transaction) {
        mInternalEventQueue.onTransactionAbortSuccess(transaction);
    }

    /**
     * Clears the transaction from the shared resources, so that a new transaction might be run.
     * Emit the transaction failed event.
     *
     * @param transaction Transaction
     * @param error       Error
     */
    private void returnTransactionFailure(Transaction transaction, MposError error) {
        // The accessory is read before clearTransaction sets it to null. Calling displayIdleScreen
        // afterwards would always take its null branch and skip the idle screen.
        DefaultTransaction defaultTransaction = (DefaultTransaction) transaction;

        displayIdleScreen(defaultTransaction.getAccessory());

        clearTransaction(defaultTransaction);

        mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_PROCESSING,
                mProfiler.createTransactionMessage("transaction processing finished", transaction));

        // The transaction's status, not the error, chooses the event. A DECLINED or ABORTED status
        // emits declined or aborted and drops the error, which is why the workflow listeners can
        // pass a null error for those outcomes. Any other status emits a failure carrying the
        // given error.
        if (transaction.getStatus() == TransactionStatus.DECLINED) {
            mInternalEventQueue.onTransactionDeclined(transaction);
        } else if (transaction.getStatus() == TransactionStatus.ABORTED) {
            mInternalEventQueue.onTransactionAborted(transaction);
        } else {
            mInternalEventQueue.onTransactionFailure(transaction, error);
        }

        mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
    }

    /**
     * Follows the same order as the failure path: idle screen, clear, end measurement. Here,
     * however, the profiler data is persisted before the approval event is emitted.
     */
    private void returnTransactionSuccess(Transaction transaction) {
        DefaultTransaction defaultTransaction = (DefaultTransaction) transaction;

        displayIdleScreen(defaultTransaction.getAccessory());

        clearTransaction(defaultTransaction);

        mProfiler.endMeasurement(Profiler.Category.TRANSACTION_PROCESSING,
                mProfiler.createTransactionMessage("transaction processing finished", transaction));

        mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);

        mInternalEventQueue.onTransactionApproved(transaction);
    }

    /**
     * Runs for online transactions and, after the offline gate, for offline ones too; the
     * configuration class picks the workflow kind. The check workflow is detached before the card
     * step starts, so the accessory is not counted as in a workflow while the transaction runs.
     */
    private void startTransaction_checkUpdateRequirementsAndWhitelist(
            final DefaultTransaction transaction, final Configuration configuration) {
        Log.i(TAG, "checking update requirement");

        final AccessoryProcessor2 accessoryProcessor = getAccessoryProcessor(transaction);
        final AbstractPaymentAccessory accessory =
                (AbstractPaymentAccessory) transaction.getAccessory();
        final AccessoryUpdateCheckWorkflow accessoryWorkflow;
        if (configuration instanceof OnlineConfiguration) {
            accessoryWorkflow = mWorkflowFactory.createAccessoryUpdateCheckWorkflow(accessoryProcessor, accessory);
        } else {
            accessoryWorkflow = mWorkflowFactory.createOfflineAccessoryUpdateCheckWorkflow(accessory);
        }
        mResourceHandler.attachWorkflow(accessoryWorkflow, accessory);
        accessoryWorkflow.start(new AccessoryUpdateListener() {
            @Override
            public void onAccessoryCheckUpdateFailure(
                    final Accessory accessory, final MposError error) {
                // A check failure ends the whole transaction with the check's own error, after the
                // workflow has been detached.
                Log.w(TAG,
                        "accessor update check failed, either not on whitelist" +
                                " or server not reachable");
                mResourceHandler.detachWorkflow(accessoryWorkflow, accessory);
                returnTransactionFailure(transaction, error);
            }

            @Override
            public void onAccessoryCheckUpdateSuccess(
                    final Accessory accessory, final AccessoryUpdateRequirement updateRequirement) {
                mResourceHandler.detachWorkflow(accessoryWorkflow, accessory);
                // A null requirement fails the transaction with SERVER_INVALID_RESPONSE.
                // UPDATE_AVAILABLE_AND_REQUIRED fails it with ACCESSORY_REQUIRES_UPDATE. Every
                // other status, an optional update included, proceeds to card resolution.
                if (updateRequirement == null) {
                    Log.w(TAG,
                            "accessory update did not produce the desired result: (null) " +
                                    "update requirement");
                    returnTransactionFailure(transaction,
                            new DefaultMposError(ErrorType.SERVER_INVALID_RESPONSE));
                } else {
                    if (updateRequirement.getUpdateRequirementStatus() ==
                            AccessoryUpdateRequirementStatus.UPDATE_AVAILABLE_AND_REQUIRED) {
                        Log.w(TAG, "accessory did not pass update check");
                        returnTransactionFailure(transaction, new DefaultMposError(ErrorType.ACCESSORY_REQUIRES_UPDATE));
                    } else {
                        Log.i(TAG, "accessory passed all update checks");
                        startTransaction_resolveCard(transaction, configuration);
                    }
                }
            }

            @Override
            public void onAccessoryUpdateFailure(
                    final Accessory accessory, final MposError error) {
            }

            @Override
            public void onAccessoryUpdateSuccess(
                    final Accessory accessory) {
            }
        });
    }

    /**
     * Checks preconditions in a fixed order. A non-payment accessory gives ACCESSORY_ERROR. An
     * accessory in a workflow, already bound to a transaction, or refused by canTransaction gives
     * ACCESSORY_BUSY. Each refusal reaches returnTransactionFailure before the accessory is set on
     * the transaction, so the idle-screen step only logs and the detach uses the overload without
     * an accessory.
     */
    private void startTransaction_queued(Transaction transaction, Accessory accessory)
            throws MposRuntimeException {
        Log.i(TAG, "checking transaction preconditions");

        // The TRANSACTION_PROCESSING measurement begun here is ended by returnTransactionSuccess
        // or returnTransactionFailure.
        mProfiler.beginMeasurement(Profiler.Category.TRANSACTION_PROCESSING, "starting processing transaction");

        MposError error = null;
        if (!(accessory instanceof PaymentAccessory)) {
            error = new DefaultMposError(ErrorType.ACCESSORY_ERROR);
        } else if (mResourceHandler.isAccessoryInWorkflow(accessory)) {
            error = new DefaultMposError(ErrorType.ACCESSORY_BUSY);
        } else if (mResourceHandler.isAccessoryUsedForTransaction(accessory)) {
            error = new DefaultMposError(ErrorType.ACCESSORY_BUSY);
        } else if (mResourceHandler.canTransaction(transaction, accessory)) {
            final DefaultTransaction defaultTransaction = (DefaultTransaction) transaction;

            // Attaching first makes the accessory count as used for a transaction, so concurrent
            // start, update or disconnect requests see it as busy from this point on.
            mResourceHandler.attachTransaction(transaction, accessory);

            defaultTransaction.setAccessory((AbstractPaymentAccessory) accessory);
            defaultTransaction.setProvider(this);

            // Resets the accessory's per-transaction state and cancels any pending idle screen
            // before a workflow starts using the accessory.
            defaultTransaction.getAccessory().resetGlobalStateBeforeTransaction();

            defaultTransaction.getAccessory().getDisplayModule().cancelDisplayIdleScreenAfterTimeout();

            if (transaction.getMode() == TransactionMode.OFFLINE) {
                startTransactions_checkOfflineProcessingEnabled(defaultTransaction);
            } else {
                // check accessory update requirement/whitelist
                final TransactionType type = transaction.getType();
                DefaultTransaction dt = (DefaultTransaction) transaction;
                final TransactionWorkflowType workflow = dt.getWorkflow();
                // Gift-card workflows of type ACTIVATION, BALANCE_INQUIRY, CHARGE or CASHOUT skip
                // both the update and whitelist check and card resolution, and go straight to the
                // payment workflow. For example, a gift-card REFUND still takes the normal path.
                if (workflow == TransactionWorkflowType.GIFT_CARD &&
                        Helper.isInEnum(type, new TransactionType[]{TransactionType.ACTIVATION,
                                TransactionType.BALANCE_INQUIRY, TransactionType.CHARGE, TransactionType.CASHOUT})) {
                    startTransaction_withoutResolveCard(
                            defaultTransaction, mOnlineConfiguration);
                } else {
                    startTransaction_checkUpdateRequirementsAndWhitelist(
                            defaultTransaction, mOnlineConfiguration);
                }
            }

            // Returns early so that a transaction which has been started does not also reach the
            // shared failure call below.
            return;
        } else {
            error = new DefaultMposError(ErrorType.ACCESSORY_BUSY);
        }

        returnTransactionFailure(transaction, error);
    }

    /**
     * The per-transaction component builds a DefaultTransactionWorkflow. That single object is
     * registered both as the interaction target, which continueTransaction drives, and as the
     * abort workflow, which abortTransactionWithReason uses.
     */
    private void startTransaction_resolveCard(
            final DefaultTransaction defaultTransaction, Configuration configuration) {
        Log.i(TAG, "resolving card");

        DefaultTransactionWorkflow workflow = this.transactionComponentBuilder
                .configuration(configuration)
                .transaction(defaultTransaction)
                .build().defaultTransactionWorkflow();

        updateTransactionWorkflows(defaultTransaction, workflow, workflow);

        workflow.start(defaultTransaction, new TransactionListener() {
            @Override
            public void onTransactionActionRequired(Transaction transaction,
                                                    TransactionAction action,
                                                    TransactionActionSupport support) {
                // Begins the ACTION_REQUIRED measurement that continueTransaction ends when the
                // integrator answers the action.
                mProfiler.beginMeasurement(Profiler.Category.TRANSACTION_PROCESSING_ACTION_REQUIRED, "action required for transaction processing '" + action.name() + "'");

                mInternalEventQueue.onTransactionActionRequired(transaction, action, support);
            }

            @Override
            public void onTransactionAborted(Transaction transaction) {
                // Aborted and declined outcomes pass a null error, because
                // returnTransactionFailure chooses the event from the transaction status.
                returnTransactionFailure(transaction, null);
            }

            @Override
            public void onTransactionFailure(Transaction transaction, MposError error) {
                returnTransactionFailure(transaction, error);
            }

            @Override
            public void onTransactionDeclined(Transaction transaction) {
                returnTransactionFailure(transaction, null);
            }

            @Override
            public void onTransactionApproved(Transaction transaction) {
                returnTransactionSuccess(transaction);
            }

            // Abort outcomes are reported by the listener given in abortTransactionWithReason, so
            // these callbacks are left empty here.
            @Override
            public void onTransactionAbortSuccess(Transaction transaction) {
            }

            @Override
            public void onTransactionAbortFailure(Transaction transaction, MposError mposError) {
            }
        });
    }

    /**
     * Like startTransaction_resolveCard, but it builds a PaymentWorkflow that starts without card
     * resolution. Its listener has no action-required callback, so no ACTION_REQUIRED measurement
     * is begun on this path.
     */
    private void startTransaction_withoutResolveCard(
            final DefaultTransaction defaultTransaction, Configuration configuration) {
        Log.i(TAG, "startTransaction_withoutResolveCard");

        PaymentWorkflow workflow = this.transactionComponentBuilder
                .configuration(configuration)
                .transaction(defaultTransaction)
                .build().paymentWorkflow();

        updateTransactionWorkflows(defaultTransaction, workflow, workflow);

        workflow.start(new PaymentWorkflowListener() {

            @Override
            public void onTransactionAborted(Transaction transaction) {
                returnTransactionFailure(transaction, null);
            }

            @Override
            public void onTransactionFailure(Transaction transaction, MposError error) {
                returnTransactionFailure(transaction, error);
            }

            @Override
            public void onTransactionDeclined(Transaction transaction) {
                returnTransactionFailure(transaction, null);
            }

            @Override
            public void onTransactionApproved(Transaction transaction) {
                returnTransactionSuccess(transaction);
            }
        });
    }

    /**
     * Offline transactions first pass the offline configuration gate. On success the flow
     * continues with the mOfflineConfiguration field, not the listener's result argument. On
     * failure the transaction ends with the gate's error.
     */
    private void startTransactions_checkOfflineProcessingEnabled(final DefaultTransaction transaction) {
        ResultListener<Configuration> listener = new ResultListener<Configuration>() {
            @Override
            public void onFailure(MposError mposError) {
                returnTransactionFailure(transaction, mposError);
            }

            @Override
            public void onSuccess(Configuration result) {
                startTransaction_checkUpdateRequirementsAndWhitelist(transaction, mOfflineConfiguration);
            }

        };

        checkOfflineProcessingEnabled(listener);
    }

    /**
     * The ongoing flag stops a second submission from starting while one is running. The
     * completion callback clears the flag whatever the error is, so a failed submission does not
     * block later ones.
     */
    private void submitMetricsBatch() {
        if (mResourceHandler.isMetricsSubmissionOngoing()) {
            return;
        }

        mResourceHandler.setMetricsSubmissionOngoing(true);
        MetricsBatchSubmitter metricsBatchSubmitter = new MetricsBatchSubmitter(
                mTransactionProcessor, mStorageManager.getMetricsStorage(), mposError -> mResourceHandler.setMetricsSubmissionOngoing(false));
        metricsBatchSubmitter.submit();
    }

    /**
     * A fresh online check workflow is created and handed to the update workflow. Only the update
     * workflow is attached and listened to, so this listener reacts only to the two update
     * callbacks.
     */
    private void updateAccessoryAfterAuthentication(AccessoryProcessor2 accessoryProcessor, TransactionProcessor2 transactionProcessor, Accessory accessory) {
        final AccessoryUpdateCheckWorkflow checkWorkflow = mWorkflowFactory.createAccessoryUpdateCheckWorkflow(accessoryProcessor, (AbstractPaymentAccessory) accessory);
        final AccessoryUpdateWorkflow workflow = mWorkflowFactory.createAccessoryUpdateWorkflow(accessoryProcessor, (AbstractPaymentAccessory) accessory, checkWorkflow);
        mResourceHandler.attachWorkflow(workflow, accessory);

        workflow.start(new AccessoryUpdateListener() {
            @Override
            public void onAccessoryUpdateFailure(Accessory accessory, MposError error) {
                // Ends the ACCESSORY_UPDATE measurement begun in internalUpdateAccessory and
                // detaches the workflow before reporting, so the accessory is free again when the
                // event arrives.
                mProfiler.endMeasurementWithError(Profiler.Category.ACCESSORY_UPDATE, error.toString());

                mResourceHandler.detachWorkflow(workflow, accessory);

                mInternalEventQueue.onAccessoryUpdateFailure(accessory, error);
            }

            @Override
            public void onAccessoryCheckUpdateFailure(Accessory accessory, MposError error) {

            }

            @Override
            public void onAccessoryCheckUpdateSuccess(Accessory accessory, AccessoryUpdateRequirement accessoryUpdateRequirement) {

            }

            @Override
            public void onAccessoryUpdateSuccess(Accessory accessory) {
                mProfiler.endMeasurement(Profiler.Category.ACCESSORY_UPDATE, "accessory updated");

                mResourceHandler.detachWorkflow(workflow, accessory);

                mInternalEventQueue.onAccessoryUpdateSuccess(accessory);
            }
        });
    }

    /**
     * Installs the workflow references on the transaction and mirrors the interaction onto its
     * accessory when one is set. Abortability is sampled before and after, and a state-change
     * event is posted only when it flipped. executeTransaction passes a null interaction, so only
     * its abort workflow is set.
     */
    private void updateTransactionWorkflows(DefaultTransaction transaction, WorkflowInteraction workflowInteraction, TransactionAbortWorkflow workflowAbort) {
        boolean previousIsAbortableState = transaction.canBeAborted();

        transaction.setWorkflowInteraction(workflowInteraction);
        transaction.setWorkflowAbort(workflowAbort);

        if (transaction.getAccessory() != null) {
            transaction.getAccessory().setWorkflowInteraction(workflowInteraction);
        }

        if (previousIsAbortableState != transaction.canBeAborted()) {
            BusProvider.getInstance().post(new TransactionStateChangedBusEvent(transaction, transaction.getState(), transaction.canBeAborted()));
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void abortTransaction(Transaction transaction) throws MposRuntimeException {
        // The single-argument form always aborts with MERCHANT_ABORTED.
        abortTransaction(transaction, AbortReason.MERCHANT_ABORTED);
    }

    @Override
    public void abortTransaction(final Transaction transaction, final AbortReason reason) throws MposRuntimeException {
        // Waits ABORT_DELAY milliseconds and then evaluates the abort in the continuation. That
        // continuation is not submitted to backgroundWorkExecutor, and the method returns before
        // the abort is evaluated.
        Task.delay(ABORT_DELAY).continueWith(task -> {
            abortTransactionWithReason(transaction, reason);

            return null;
        });
    }

    /**
     * Aborts by session identifier through the online transaction processor only. Its events carry
     * no transaction, only the error on failure.
     */
    @Override
    public void abortTransaction(String sessionIdentifier, AbortReason reason) {
        mProfiler.beginMeasurement(Profiler.Category.TRANSACTION_PROCESSING_ABORT, "starting merchant abort transaction using session identifier");

        getLocale();

        mTransactionProcessor.abortTransactionWithSessionIdentifier(sessionIdentifier, reason, new TransactionAbortListener() {
            @Override
            public void success(Transaction transaction) {
                mProfiler.endMeasurement(Profiler.Category.TRANSACTION_PROCESSING_ABORT, "merchant abort completed");

                mInternalEventQueue.onTransactionAbortSuccess();
            }

            @Override
            public void failure(Transaction transaction, MposError error) {
                mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_PROCESSING_ABORT, error.toString());

                mInternalEventQueue.onTransactionAbortFailure(error);
            }
        });
    }

    /**
     * Validates in order: a null accessory, a non-AbstractAccessory, an accessory that is busy in
     * a workflow or transaction, and an accessory that is already connected each produce a failure
     * event. Only an accessory that is still connecting reaches the disconnect call on the
     * background executor.
     */
    @Override
    public void cancelConnectToAccessory(final Accessory accessory) {
        if (accessory == null) {
            mInternalEventQueue.onAccessoryCancelConnectFailure(null, new DefaultMposError(ErrorType.PARAMETER_INVALID, "Provider#cancelConnectToAccessory required an accessory"));
            return;
        }
        if (!(accessory instanceof AbstractAccessory)) {
            mInternalEventQueue.onAccessoryCancelConnectFailure(accessory, new DefaultMposError(ErrorType.PARAMETER_INVALID, "Provider#cancelConnectToAccessory requires an AbstractAccessory instance"));
            return;
        }

        if (mResourceHandler.isAccessoryInWorkflow(accessory)
                || mResourceHandler.isAccessoryUsedForTransaction(accessory)) {
            mInternalEventQueue.onAccessoryCancelConnectFailure(accessory, new DefaultMposError(ErrorType.ACCESSORY_BUSY, "Provider#cancelConnectToAccessory accessory is busy."));
            return;
        }
        if (accessory.getConnectionState() == AccessoryConnectionState.CONNECTED) {
            mInternalEventQueue.onAccessoryCancelConnectFailure(accessory, new DefaultMposError(ErrorType.ACCESSORY_ERROR, "Provider#cancelConnectToAccessory accessory is already connected."));
            return;
        }
        Task.call(() -> {
            ((AbstractAccessory) accessory).disconnect(new SuccessFailureListener() {
                @Override
                public void onSuccess(Object result) {
                    // A successful cancel drops the accessory from the set of in-flight connects.
                    // A failed disconnect, by contrast, reports failure and leaves the entry in
                    // place.
                    mConnectingToAccessories.remove(accessory);
                    mInternalEventQueue.onAccessoryCancelConnectSuccess(accessory);
                }

                @Override
                public void onFailure(MposError error) {
                    mInternalEventQueue.onAccessoryCancelConnectFailure(accessory, error);
                }
            });
            return null;
        }, backgroundWorkExecutor).continueWith(task -> {
            if (task.isCancelled() || task.isFaulted()) {
                mConnectingToAccessories.remove(accessory);
                mInternalEventQueue.onAccessoryCancelConnectFailure(accessory, new DefaultMposError(task.getError()));
            }

            return null;
        });
    }

    /**
     * Capture always uses the online transaction processor. Both outcomes echo the original
     * parameters in their events.
     */
    @Override
    public void captureTransaction(final TransactionParameters transactionParameters)
            throws MposRuntimeException {
        Task.call(() -> {
            mProfiler.beginMeasurement(Profiler.Category.TRANSACTION_CAPTURE, "starting transaction capture, referenced transaction identifier '" +
                    transactionParameters.getReferencedTransactionIdentifier() + "'");

            mTransactionProcessor.captureTransaction(transactionParameters, getLocale(), new CaptureTransactionListener() {
                @Override
                public void success(Transaction transaction) {
                    mProfiler.endMeasurement(Profiler.Category.TRANSACTION_CAPTURE, "transaction capture, transaction identifier '" +
                            transaction.getIdentifier() + "'");

                    mInternalEventQueue.onCaptureTransactionApproved(transactionParameters, transaction);

                    mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
                }

                @Override
                public void failure(MposError exception) {
                    mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_CAPTURE, exception.toString());

                    mInternalEventQueue.onCaptureTransactionFailure(transactionParameters, exception);

                    mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
                }
            });
            return null;
        }, backgroundWorkExecutor).continueWith(task -> {
            if (task.isCancelled() || task.isFaulted()) {
                MposError error = new DefaultMposError(task.getError());

                mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_CAPTURE, error.toString());

                mInternalEventQueue.onCaptureTransactionFailure(transactionParameters, error);

                mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
            }

            return null;
        });
    }

    @Override
    public void checkUpdateRequirementForAccessory(final Accessory accessory)
            throws MposRuntimeException {
        // The online check uses the online accessory processor and the OnlineConfiguration, so the
        // processor-backed workflow is chosen.
        internalCheckUpdateRequirementForAccessory(mAccessoryProcessor, mOnlineConfiguration, accessory);
    }

    /**
     * Runs the update check only after the offline configuration gate passes. Passing
     * mOfflineConfiguration makes internalCheckUpdateRequirementForAccessory pick the offline
     * workflow.
     */
    public void checkUpdateRequirementForAccessoryOffline(final Accessory accessory) throws MposRuntimeException {
        final ResultListener<Configuration> listener = new ResultListener<Configuration>() {
            @Override
            public void onFailure(MposError mposError) {
                mInternalEventQueue.onAccessoryCheckUpdateFailure(accessory, mposError);
            }

            @Override
            public void onSuccess(Configuration result) {
                internalCheckUpdateRequirementForAccessory(mOfflineAccessoryProcessor, mOfflineConfiguration, accessory);
            }

        };

        checkOfflineProcessingEnabled(listener);
    }

    /**
     * Creates the accessory and returns it at once, before the connection exists. The caller
     * learns the outcome only through the connect success or failure events. The profiler's
     * provider data is reset first, so this connect starts a fresh measurement trail.
     */
    @Override
    public Accessory connectToAccessory(AccessoryParameters accessoryParameters)
            throws MposRuntimeException {
        Objects.toString(accessoryParameters);

        final AbstractAccessory accessoryToConnect = (AbstractAccessory) mPlatformToolkit.createAccessory(accessoryParameters);
        accessoryToConnect.setProvider(this);

        mProfiler.resetFromTriggerSource(Profiler.TriggerSource.PROVIDER);
        mProfiler.beginMeasurement(Profiler.Category.ACCESSORY_CONNECT, "connecting to accessory '" + accessoryParameters.getAccessoryFamily().name() + "'");

        Task.call(() -> {
            // Registered as connecting inside the task, so cancelConnectToAccessory and hardReset
            // can find it while the connect is in flight.
            mConnectingToAccessories.add(accessoryToConnect);

            accessoryToConnect.connect(new SuccessFailureListener() {
                @Override
                public void onSuccess(Object result) {
                    mProfiler.endMeasurement(Profiler.Category.ACCESSORY_CONNECT, "connection established to accessory");

                    mProfiler.setAccessory(accessoryToConnect);

                    // On success the accessory moves from the connecting set into the
                    // ResourceHandler's connected set and the provider's accessory list. On
                    // failure it is removed from all three.
                    mConnectingToAccessories.remove(accessoryToConnect);
                    mResourceHandler.addConnectedAccessory(accessoryToConnect);
                    DefaultProvider.this.addAccessory(accessoryToConnect);

                    mInternalEventQueue.onAccessoryConnectSuccess(accessoryToConnect);
                }

                @Override
                public void onFailure(MposError error) {
                    mProfiler.endMeasurementWithError(Profiler.Category.ACCESSORY_CONNECT, error.toString());

                    mConnectingToAccessories.remove(accessoryToConnect);
                    mResourceHandler.removeConnectedAccessory(accessoryToConnect);
                    DefaultProvider.this.removeAccessory(accessoryToConnect);

                    mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);

                    mInternalEventQueue.onAccessoryConnectFailure(error);
                }
            });

            return null;
        }, backgroundWorkExecutor).continueWith(task -> {
            if (task.isCancelled() || task.isFaulted()) {
                mConnectingToAccessories.remove(accessoryToConnect);
                mInternalEventQueue.onAccessoryConnectFailure(new DefaultMposError(task.getError()));
            }

            return null;
        });

        return accessoryToConnect;
    }

    /**
     * The ACTION_REQUIRED measurement is ended before any checks, even when the call then fails.
     * Without an ongoing transaction, the given transaction is ended as a failure.
     */
    @Override
    public void continueTransaction(final Transaction transaction, final TransactionAction action, final TransactionActionResponse actionResponse)
            throws MposRuntimeException {
        mProfiler.endMeasurement(Profiler.Category.TRANSACTION_PROCESSING_ACTION_REQUIRED, "action required completed");

        if (!mResourceHandler.isAnyTransactionOngoing()) {
            returnTransactionFailure(transaction, new DefaultMposError(new RuntimeException("there is no active transaction going on")));
            return;
        }

        Task.call(() -> {
            final DefaultTransaction defaultTransaction = (DefaultTransaction) transaction;
            WorkflowInteraction workflowInteraction = defaultTransaction.getWorkflowInteraction();
            // Hands the integrator's response to the workflow registered as the interaction.
            // Transactions from executeTransaction have a null interaction, so this throws, and
            // the continuation ends the transaction as a failure.
            workflowInteraction.continueWithAction(action, actionResponse);

            return null;
        }, backgroundWorkExecutor).continueWith(task -> {
            if (task.isCancelled() || task.isFaulted()) {
                returnTransactionFailure(transaction, new DefaultMposError(task.getError()));
            }

            return null;
        });
    }

    /**
     * The in-memory offline configuration is invalidated only after the stored configurations are
     * deleted, so a failed deletion leaves both untouched.
     */
    public void deleteStoredConfigurations(final ResultListener<Void> resultListener) {
        mStorageManager.getConfigurationStorage().deleteConfigurations(new ResultListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                mOfflineConfiguration.invalidate();
                resultListener.onSuccess(null);
            }

            @Override
            public void onFailure(MposError mposError) {
                resultListener.onFailure(mposError);
            }
        });
    }

    /**
     * After the stored transactions are deleted, the storage manager is notified before the
     * caller's listener runs.
     */
    public void deleteStoredTransactions(final ResultListener<Void> resultListener) {
        mStorageManager.getTransactionStorage().deleteTransactions(new ResultListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                mStorageManager.onStoredTransactionsDeleted();
                resultListener.onSuccess(null);
            }

            @Override
            public void onFailure(MposError mposError) {
                resultListener.onFailure(mposError);
            }
        });
    }

    /**
     * A null accessory is only logged. The busy check runs inside the background task, so the
     * state it sees is the one at execution time. A successful disconnect removes the accessory
     * from both the ResourceHandler and the provider list.
     */
    @Override
    public void disconnectFromAccessory(final Accessory accessory) throws MposRuntimeException {
        if (accessory == null) {
            Log.w(TAG, "Can't disconnect from given accessory, it's null!");
            return;
        }

        Task.call(() -> {
            if (mResourceHandler.isAccessoryInWorkflow(accessory)
                    || mResourceHandler.isAccessoryUsedForTransaction(accessory)) {
                mInternalEventQueue.onAccessoryDisconnectFailure(accessory, new DefaultMposError(ErrorType.ACCESSORY_BUSY, "Provider#cancelConnectToAccessory accessory is busy."));
                return null;
            }

            ((AbstractAccessory) accessory).disconnect(new SuccessFailureListener() {
                @Override
                public void onSuccess(Object result) {
                    mResourceHandler.removeConnectedAccessory(accessory);
                    DefaultProvider.this.removeAccessory(accessory);
                    mInternalEventQueue.onAccessoryDisconnectSuccess(accessory);
                }

                @Override
                public void onFailure(MposError error) {
                    mInternalEventQueue.onAccessoryDisconnectFailure(accessory, error);
                }
            });
            return null;
        }, backgroundWorkExecutor).continueWith(task -> {
            if (task.isCancelled() || task.isFaulted()) {
                mInternalEventQueue.onAccessoryDisconnectFailure(accessory, new DefaultMposError(task.getError()));
            }

            return null;
        });
    }

    @Override
    public void executeTransaction(
            final Transaction transaction, final AccountParameters accountParameters)
            throws MposRuntimeException {

        // The transaction is attached without an accessory on the caller's thread, before the task
        // runs, so it counts as ongoing immediately.
        mResourceHandler.attachTransaction(transaction);

        Task.call(() -> {
            final AlternativeMethodTransactionWorkflow alternativeMethodTransactionWorkflow =
                    ProviderHelper.createAlternativeMethodTransactionWorkflow(mProfiler, getLocale(),
                            mTransactionProcessor, mTransactionQueryProcessor);

            final DefaultTransaction defaultTransaction = (DefaultTransaction) transaction;

            // Only the abort workflow is set. The transaction can be aborted but has no
            // interaction target.
            updateTransactionWorkflows(defaultTransaction, null, alternativeMethodTransactionWorkflow);

            // Binds whichever accessory getConnectedAccessory returns, which may be null when none
            // is connected.
            defaultTransaction.setAccessory((AbstractPaymentAccessory) getConnectedAccessory());

            alternativeMethodTransactionWorkflow.execute(transaction, accountParameters, getLocale(), new TransactionListener() {
                @Override
                public void onTransactionActionRequired(Transaction transaction, TransactionAction action, TransactionActionSupport transactionActionSupport) {
                }

                @Override
                public void onTransactionAborted(Transaction transaction) {
                    // Unlike the card path, each final outcome emits its event first and then
                    // clears the transaction, without showing the idle screen or ending a
                    // TRANSACTION_PROCESSING measurement.
                    mInternalEventQueue.onTransactionAborted(transaction);

                    clearTransaction((DefaultTransaction) transaction);
                }

                @Override
                public void onTransactionFailure(Transaction transaction, MposError error) {
                    mInternalEventQueue.onTransactionFailure(transaction, error);

                    clearTransaction((DefaultTransaction) transaction);
                }

                @Override
                public void onTransactionDeclined(Transaction transaction) {
                    mInternalEventQueue.onTransactionDeclined(transaction);

                    clearTransaction((DefaultTransaction) transaction);
                }

                @Override
                public void onTransactionApproved(Transaction transaction) {
                    mInternalEventQueue.onTransactionApproved(transaction);

                    clearTransaction((DefaultTransaction) transaction);
                }

                @Override
                public void onTransactionAbortSuccess(Transaction transaction) {
                    mInternalEventQueue.onTransactionAbortSuccess(transaction);
                }

                @Override
                public void onTransactionAbortFailure(Transaction transaction, MposError error) {
                    mInternalEventQueue.onTransactionAbortFailure(transaction, error);
                }
            });
            return null;
        }, backgroundWorkExecutor).continueWith(task -> {
            if (task.isCancelled() || task.isFaulted()) {
                // The failure event carries a null transaction.
                mInternalEventQueue.onTransactionFailure(null, new DefaultMposError(task.getError()));
            }

            return null;
        });
    }

    /**
     * Returns the current reference. synchronizeConfiguration replaces the field, so a reference
     * kept earlier can go stale.
     */
    public Configuration getOfflineConfiguration() {
        return mOfflineConfiguration;
    }

    @Override
    public PaymentDetailsFactory getPaymentDetailsFactory() {
        return mPaymentDetailsFactory;
    }

    @Override
    public ProviderOptions getProviderOptions() {
        return mProviderOptions;
    }

    /**
     * Builds new parameters on each call from the current locale and maxReceiptLineLength, which
     * may still be null.
     */
    public ReceiptParameters getReceiptParameters() {
        return new ReceiptParameters(getLocale(), maxReceiptLineLength);
    }

    public ResourceHandler getResourceHandler() {
        return mResourceHandler;
    }

    public StorageManager getStorageManager() {
        return mStorageManager;
    }

    @Override
    public TransactionActionResponseFactory getTransactionActionResponseFactory() {
        return mTransactionActionResponseDataFactory;
    }

    @Override
    public TransactionActionSupportFactory getTransactionActionSupportFactory() {
        return mTransactionActionSupportFactory;
    }

    /**
     * Same mapping as getAccessoryProcessor: OFFLINE selects the offline processor, and every
     * other mode selects the online one.
     */
    protected TransactionProcessor2 getTransactionProcessor(Transaction transaction) {
        switch (transaction.getMode()) {
            case ONLINE:
                return mTransactionProcessor;
            case OFFLINE:
                return mOfflineTransactionProcessor;
            default:
                return mTransactionProcessor;
        }
    }

    public WhitelistCache getWhitelistCache() {
        return mWhitelistCache;
    }

    @Override
    public void hardReset() {
        super.hardReset();

        final Set<Accessory> connectingToAccessories;

        // Both sets are copied while holding their own locks, so the resetter iterates stable
        // snapshots while other threads may still be adding or removing entries.
        synchronized (mConnectingToAccessories) {
            connectingToAccessories = new HashSet<>(mConnectingToAccessories);
        }

        final Set<Accessory> accessories;

        synchronized (mAccessories) {
            accessories = new HashSet<>(mAccessories);
        }

        HardResetter.cancelConnectingToAccessories(connectingToAccessories);
        // The old ResourceHandler is passed to the resetter before it is replaced, so accessories
        // are reset against the state that tracked them.
        HardResetter.resetAndDisconnectAccessories(mResourceHandler, accessories);

        // Replaces the handler, empties both accessory collections and invalidates both
        // configurations and the whitelist. Later operations therefore start with no connections
        // and must reload their configuration.
        mResourceHandler = new ResourceHandler();
        mAccessories.clear();
        mConnectingToAccessories.clear();
        mOnlineConfiguration.invalidate();
        mOfflineConfiguration.invalidate();
        mWhitelistCache.invalidate();
    }

    /**
     * Only a transaction currently running on the disconnected accessory that has an abort
     * workflow is aborted. Its outcome is reported by that workflow's existing listeners.
     */
    @Override
    public void internalReactToAccessoryDisconnect(AbstractAccessory accessory) {
        Log.d(TAG, "Got internal accessory disconnect trigger, now aborting transaction if ongoing");
        Transaction transaction = mResourceHandler.getTransactionRunningOnAccessory(accessory);
        if (transaction != null) {
            TransactionAbortWorkflow abortWorkflow =
                    ((DefaultTransaction) transaction).getWorkflowAbort();
            if (abortWorkflow != null) {
                abortWorkflow.abortAsResultOfAccessoryDisconnect();
            }
        }
    }

    @Override
    public void lookupTransactionWithSessionIdentifier(final String sessionIdentifier)
            throws MposRuntimeException {
        // A null or empty session identifier throws on the caller's thread before any task runs.
        ParameterValidator.checkNullOrEmpty(
                Arrays.asList(sessionIdentifier), Arrays.asList("identifier"));

        Task.call(() -> {

            mProfiler.beginMeasurement(Profiler.Category.TRANSACTION_LOOKUP, "staring transaction lookup with session identifier '" + sessionIdentifier + "'");

            String transactionId = getConnectedAccessorySerialNumber();

            // Session lookups go through the online transaction processor rather than a query
            // processor. The connected accessory's serial number, or an empty string, is passed
            // along with the session identifier.
            mTransactionProcessor.lookupTransactionWithSessionIdentifier(sessionIdentifier, transactionId, new TransactionLookupListener() {
                @Override
                public void success(String transactionSessionIdentifier, Transaction transaction, AdditionalAccessoryCapabilities accessoryCapabilities) {
                    mProfiler.endMeasurement(Profiler.Category.TRANSACTION_LOOKUP, "transaction with session identifier found, transaction identifier '" + transaction.getIdentifier() + "'");

                    mProfiler.setTransaction(transaction);

                    mInternalEventQueue.onTransactionLookupWithSessionIdentifierSuccess(transactionSessionIdentifier, transaction);
                }

                @Override
                public void failure(String identifier, MposError exception) {
                    mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_LOOKUP, exception.toString());

                    mInternalEventQueue.onTransactionLookupWithSessionIdentifierFailure(identifier, exception);

                    mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
                }
            });

            return null;
        }, backgroundWorkExecutor).continueWith(task -> {
            if (task.isCancelled() || task.isFaulted()) {
                MposError error = new DefaultMposError(task.getError());

                mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_LOOKUP, error.toString());

                mInternalEventQueue.onTransactionLookupWithSessionIdentifierFailure(sessionIdentifier, error);

                mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
            }

            return null;
        });
    }

    @Override
    public void lookupTransactionWithTransactionIdentifier(final String transactionIdentifier)
            throws MposRuntimeException {
        // Validated here and the lookup delegated with the online query processor.
        ParameterValidator.checkNullOrEmpty(
                Arrays.asList(transactionIdentifier), Arrays.asList("identifier"));
        internalLookupTransactionWithTransactionIdentifier(
                mTransactionQueryProcessor, transactionIdentifier);
    }

    /**
     * The identifier is validated before the offline gate, so a bad identifier throws to the
     * caller instead of producing a failure event.
     */
    public void lookupTransactionWithTransactionIdentifierOffline(final String transactionIdentifier)
            throws MposRuntimeException {
        ParameterValidator.checkNullOrEmpty(
                Arrays.asList(transactionIdentifier), Arrays.asList("identifier"));
        final ResultListener<Configuration> resultListener = new ResultListener<Configuration>() {
            @Override
            public void onFailure(MposError mposError) {
                mInternalEventQueue
                        .onTransactionLookupWithTransactionIdentifierFailure(
                                transactionIdentifier, mposError);
            }

            @Override
            public void onSuccess(Configuration configuration) {
                internalLookupTransactionWithTransactionIdentifier(
                        mOfflineTransactionQueryProcessor, transactionIdentifier);
            }
        };

        checkOfflineProcessingEnabled(resultListener);
    }

    public void onUncaughtExceptionThrown() {
    }

    @Override
    public void provisionAccessory(Accessory accessory) {
        // Provisioning always uses the online accessory processor and runs on the caller's thread.
        internalProvisionAccessory(mAccessoryProcessor, accessory);
    }

    @Override
    public void queryTransactions(
            FilterParameters filterParameters, boolean includeReceipt, int offset, int limit)
            throws MposRuntimeException {

        internalQueryTransaction(mTransactionQueryProcessor,
                filterParameters, includeReceipt, offset, limit);
    }

    /**
     * Runs the query through the offline query processor, after the offline configuration gate
     * passes. A gate failure is reported through the same query-failure event, echoing all four
     * parameters.
     */
    public void queryTransactionsOffline(final FilterParameters filterParameters,
                                         final boolean includeReceipt,
                                         final int offset,
                                         final int limit)
            throws MposRuntimeException {
        final ResultListener<Configuration> resultListener = new ResultListener<Configuration>() {
            @Override
            public void onFailure(MposError mposError) {
                mInternalEventQueue.onQueryTransactionsFailure(filterParameters, includeReceipt, offset, limit, mposError);
            }

            @Override
            public void onSuccess(Configuration configuration) {
                internalQueryTransaction(mOfflineTransactionQueryProcessor,
                        filterParameters, includeReceipt, offset, limit);
            }
        };

        checkOfflineProcessingEnabled(resultListener);
    }

    @Override
    public void refundTransaction(TransactionParameters transactionParameters)
            throws MposRuntimeException {
        internalRefundTransaction(mTransactionProcessor, transactionParameters);
    }

    /**
     * The offline refund first passes the offline gate, then uses the offline transaction
     * processor. A gate failure reports the parameters with a null transaction.
     */
    public void refundTransactionOffline(final TransactionParameters transactionParameters)
            throws MposRuntimeException {
        final ResultListener<Configuration> resultListener = new ResultListener<Configuration>() {
            @Override
            public void onFailure(MposError mposError) {
                mInternalEventQueue.onRefundTransactionFailure(transactionParameters, mposError, null);
            }

            @Override
            public void onSuccess(Configuration configuration) {
                internalRefundTransaction(mOfflineTransactionProcessor, transactionParameters);
            }
        };

        checkOfflineProcessingEnabled(resultListener);
    }

    /**
     * Online only. A successful processor call is split by the result's status. For example,
     * APPROVED emits a refund approval, DECLINED a refund decline, and any other status a refund
     * failure carrying a null error together with the transaction.
     */
    @Override
    public void refundTransactionWithoutCard(final TransactionParameters transactionParameters) throws MposRuntimeException {
        Task.call(() -> {
            mProfiler.beginMeasurement(Profiler.Category.TRANSACTION_REFUND, "starting transaction refund without card, referenced transaction identifier '" +
                    transactionParameters.getReferencedTransactionIdentifier() + "'");

            mTransactionProcessor.refundTransactionWithoutCard(transactionParameters, getLocale(), new RefundTransactionListener() {
                @Override
                public void success(Transaction transaction) {
                    mProfiler.endMeasurement(Profiler.Category.TRANSACTION_REFUND, "transaction refund without card completed, transaction identifier '" +
                            transaction.getIdentifier() + "'");

                    if (transaction.getStatus().equals(TransactionStatus.APPROVED)) {
                        mInternalEventQueue.onRefundTransactionApproved(transaction);
                    } else if (transaction.getStatus().equals(TransactionStatus.DECLINED)) {
                        mInternalEventQueue.onRefundTransactionDeclined(transaction);
                    } else {
                        mInternalEventQueue.onRefundTransactionFailure(transactionParameters, null, transaction);
                    }

                    mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
                }

                @Override
                public void failure(MposError exception) {
                    mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_REFUND, exception.toString());

                    mInternalEventQueue.onRefundTransactionFailure(
                            transactionParameters, exception, null);

                    mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
                }
            });
            return null;
        }, backgroundWorkExecutor).continueWith(task -> {
            if (task.isCancelled() || task.isFaulted()) {
                MposError error = new DefaultMposError(task.getError());

                mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_REFUND, error.toString());

                mInternalEventQueue.onRefundTransactionFailure(
                        transactionParameters, error, null);

                mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
            }

            return null;
        });
    }

    @Override
    public void registerTransaction(TransactionParameters transactionParameters)
            throws MposRuntimeException {
        internalRegisterTransaction(mTransactionProcessor, transactionParameters);
    }

    /**
     * Offline registration first passes the offline gate, then uses the offline transaction
     * processor. It still reads the connected accessory's details inside
     * internalRegisterTransaction.
     */
    public void registerTransactionOffline(final TransactionParameters transactionParameters)
            throws MposRuntimeException {
        final ResultListener<Configuration> resultListener = new ResultListener<Configuration>() {
            @Override
            public void onFailure(MposError mposError) {
                mInternalEventQueue.onTransactionRegisterFailure(mposError);
            }

            @Override
            public void onSuccess(Configuration configuration) {
                internalRegisterTransaction(mOfflineTransactionProcessor,
                        transactionParameters);
            }
        };

        checkOfflineProcessingEnabled(resultListener);
    }

    @Override
    public void sendCustomerReceiptForTransaction(final String transactionIdentifier, final String emailAddress) {
        // All work, validation included, happens in the background task. Validation exceptions and
        // send errors both surface as onCustomerReceiptSendFailure.
        Task.call(() -> {
            internalSendCustomerReceiptForTransaction(transactionIdentifier, emailAddress);

            return null;
        }, backgroundWorkExecutor).continueWith(task -> {
            if (task.isCancelled() || task.isFaulted()) {
                mInternalEventQueue.onCustomerReceiptSendFailure(
                        transactionIdentifier, new DefaultMposError(task.getError()));
            }

            return null;
        });
    }

    /**
     * Only the transaction processors are rebuilt. The query processors keep the receipt
     * parameters they were created with until setProviderOptions rebuilds them.
     */
    public void setMaxReceiptLineLength(int value) {
        maxReceiptLineLength = value;
        createTransactionProcessors();
    }

    /**
     * Rebuilds everything that depends on the options: the storage manager first, because the
     * offline processors take it, then the invalidated configurations and whitelist, then every
     * processor. mReceiptFactory and mResourceHandler are kept.
     */
    @Override
    public void setProviderOptions(ProviderOptions providerOptions) {
        Log.i(TAG, "Changing provider options");

        mProviderOptions = providerOptions;
        mSupportedActions = mProviderOptions.getSupportedActions();
        mProviderMode = mProviderOptions.getProviderMode();

        mStorageManager = ProviderHelper.createStorageManager(
                providerOptions, mPlatformToolkit.getDeviceInformation(), this);

        mOnlineConfiguration.invalidate();
        mOfflineConfiguration.invalidate();
        mWhitelistCache.invalidate();

        mAccessoryProcessor = ProviderHelper.createAccessoryProcessor(mOnlineConfiguration, mWhitelistCache,
                mPlatformToolkit.getDeviceInformation(), mServiceConfig, this, providerOptions);
        mOfflineAccessoryProcessor = ProviderHelper.createOfflineAccessoryProcessor(mOfflineConfiguration, this,
                providerOptions);

        createTransactionProcessors();
        mTransactionQueryProcessor = ProviderHelper.createTransactionQueryProcessor(mPlatformToolkit.getDeviceInformation(),
                mServiceConfig, this, providerOptions, getReceiptParameters());
        mOfflineTransactionQueryProcessor = ProviderHelper.createOfflineTransactionQueryProcessor(
                this, mStorageManager, mReceiptFactory, providerOptions);
    }

    public void setWorkflowFactory(TransactionWorkflowFactory workflowFactory) {
        this.mWorkflowFactory = workflowFactory;
    }

    @Override
    public void startTransaction(final Transaction transaction, final Accessory accessory)
            throws MposRuntimeException {
        // The whole start pipeline begins on the background executor. An exception thrown
        // synchronously anywhere in startTransaction_queued ends the transaction through
        // returnTransactionFailure.
        Task.call(() -> {
            //abort workflows and proccessors returns result through callbacks
            startTransaction_queued(transaction, accessory);

            return null;
        }, backgroundWorkExecutor).continueWith(task -> {
            if (task.isCancelled() || task.isFaulted()) {
                returnTransactionFailure(transaction, new DefaultMposError(task.getError()));
            }

            return null;
        });
    }

    /**
     * A null listener throws on the caller's thread. Transactions are always submitted through the
     * online processor. When the batch completes, with or without an error, a metrics submission
     * is triggered before the listener is told.
     */
    public void submitTransactionsBatch(final SubmitTransactionsBatchListener listener) {
        ParameterValidator.checkNull(
                Arrays.asList(listener), Arrays.asList("listener"));

        TransactionsBatchSubmitter transactionsBatchSubmitter = new TransactionsBatchSubmitter(
                mTransactionProcessor, mStorageManager.getTransactionStorage(),
                (savedTransactions, mposError) -> {
                    submitMetricsBatch();
                    listener.onSubmitTransactionsBatchCompleted(savedTransactions, mposError);
                });

        transactionsBatchSubmitter.submit();
    }

    public void synchronizeConfiguration(final SynchronizeConfigurationListener listener) {
        ParameterValidator.checkNull(
                Arrays.asList(listener), Arrays.asList("listener"));

        mProfiler.beginMeasurement(Profiler.Category.SYNCHRONIZE_CONFIGURATION, "synchronizing offline configuration");

        SynchronizeOfflineConfigurationWorkflow workflow =
                new SynchronizeOfflineConfigurationWorkflow(
                        mOfflineConfiguration,
                        mStorageManager,
                        getLocale(),
                        mTransactionProcessor,
                        mAccessoryProcessor);

        // On success the offline configuration field is replaced with the synchronized result. The
        // status reported is ENABLED exactly when the result's OFFLINE_TRANSACTION_PROCESSING
        // feature is enabled, and DISABLED otherwise.
        workflow.synchronize(new ResultListener<Configuration>() {
            @Override
            public void onSuccess(Configuration result) {
                mProfiler.endMeasurement(Profiler.Category.SYNCHRONIZE_CONFIGURATION, "synchronizing offline configuration completed");

                mOfflineConfiguration = (OfflineConfiguration) result;
                OfflineModuleStatus status =
                        mOfflineConfiguration.getProcessingOptionsContainer()
                                .isFeatureEnabled(ProcessingOptions.Feature.OFFLINE_TRANSACTION_PROCESSING)
                                ? OfflineModuleStatus.ENABLED
                                : OfflineModuleStatus.DISABLED;

                OfflineModuleStatusResult statusResult = new OfflineModuleStatusResult(status);
                listener.onSynchronizationConfigurationSuccess(statusResult);

                mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
            }

            @Override
            public void onFailure(MposError mposError) {
                mProfiler.endMeasurementWithError(Profiler.Category.SYNCHRONIZE_CONFIGURATION, mposError.toString());

                listener.onSynchronizationConfigurationFailure(mposError);

                mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
            }
        });
    }

    /**
     * Tip adjustment always uses the online transaction processor. Both outcomes echo the original
     * parameters.
     */
    @Override
    public void tipAdjustTransaction(final TransactionParameters transactionParameters)
            throws MposRuntimeException {
        Task.call(() -> {
            mProfiler.beginMeasurement(Profiler.Category.TRANSACTION_TIP_ADJUST, "starting tip adjust on transaction, referenced transaction identifier '" +
                    transactionParameters.getReferencedTransactionIdentifier() + "'");

            mTransactionProcessor.tipAdjustTransaction(transactionParameters, getLocale(), new TipAdjustTransactionListener() {
                @Override
                public void success(Transaction transaction) {
                    mProfiler.endMeasurement(Profiler.Category.TRANSACTION_TIP_ADJUST, "transaction tip adjustment, transaction identifier '" +
                            transaction.getIdentifier() + "'");

                    mInternalEventQueue.onTipAdjustTransactionApproved(transactionParameters,
                            transaction);

                    mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
                }

                @Override
                public void failure(MposError exception) {
                    mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_TIP_ADJUST, exception.toString());

                    mInternalEventQueue.onTipAdjustTransactionFailure(
                            transactionParameters, exception);

                    mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
                }
            });
            return null;
        }, backgroundWorkExecutor).continueWith(task -> {
            if (task.isCancelled() || task.isFaulted()) {
                MposError error = new DefaultMposError(task.getError());

                mProfiler.endMeasurementWithError(Profiler.Category.TRANSACTION_TIP_ADJUST, error.toString());

                mInternalEventQueue.onTipAdjustTransactionFailure(transactionParameters, error);

                mProfiler.persistFromTriggerSource(Profiler.TriggerSource.PROVIDER);
            }

            return null;
        });
    }

    @Override
    public void updateAccessory(final Accessory accessory) {
        // Updates go through the online accessory and transaction processors only.
        internalUpdateAccessory(mAccessoryProcessor, mTransactionProcessor, accessory);
    }

    /**
     * A null accessory, or one busy in a workflow or transaction, is only logged, with no event.
     * The guards run on the caller's thread, before the background task.
     */
    @Override
    public void updateAccessoryState(final Accessory accessory) {
        if (accessory == null) {
            Log.w(TAG, "Can't update the state of the given accessory, it's null!");
            return;
        }

        if (mResourceHandler.isAccessoryInWorkflow(accessory)) {
            Log.w(TAG, "Can't update the state of the given accessory, it's busy!");
            return;
        }

        if (mResourceHandler.isAccessoryUsedForTransaction(accessory)) {
            Log.w(TAG, "Can't update the state of the given accessory, it's busy!");
            return;
        }

        Task.call(() -> {
            AccessoryStateWorkflow accessoryStateWorkflow =
                    mWorkflowFactory.createAccessoryStateWorkflow((AbstractPaymentAccessory) accessory);
            mResourceHandler.attachWorkflow(accessoryStateWorkflow, accessory);

            // On success the battery event reports the accessory's battery state and level as they
            // are after the workflow has run. The success branch detaches using the accessory the
            // workflow reports, and the failure branch uses the argument.
            accessoryStateWorkflow.start(GenericOperationSuccessFailureListenerFactory.genericOperationSuccessFailureListener((completedWorkflow, updatedAccessory) -> {
                // success
                BusProvider.getInstance().post(new AccessoryBatteryStateChangedBusEvent(
                        accessory, accessory.getBatteryState(),
                        accessory.getBatteryLevel()));

                mResourceHandler.detachWorkflow(completedWorkflow, updatedAccessory);
            }, (failedWorkflow, error) -> {
                // failure
                Log.w(TAG, "Can't update the state of the given accessory error=" + error);

                mResourceHandler.detachWorkflow(failedWorkflow, accessory);
            }));

            return null;
        }, backgroundWorkExecutor).continueWith(task -> {
            if (task.isCancelled() || task.isFaulted()) {
                Log.w(TAG, "Can't update the state of the given accessory error=" + task.getError());
            }

            return null;
        });
    }
}
