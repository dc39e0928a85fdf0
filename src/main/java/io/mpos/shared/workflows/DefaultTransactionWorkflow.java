/*
 * Runs a card-present transaction. It checks refund support, chooses how to obtain the card
 * (manual entry, card detection, or a direct contactless start), then merges the card details into
 * the transaction and hands control to a PaymentWorkflow from the injected provider. Callbacks
 * from both sub-workflows are mapped onto the base class's return methods. The flow can loop: a
 * fallback goes back to card detection with the requested state, an alternative card re-enters the
 * payment step, and a start-over is re-evaluated before internalStart runs again. start must be
 * called first, because every step reads the transaction and listener it stores, and the shared
 * state between steps is the source field of the transaction's payment details.
 */
package io.mpos.shared.workflows;

import io.mpos.internal.processing.TransactionProcessor2;
import io.mpos.internal.workflows.PaymentWorkflow;
import io.mpos.internal.workflows.fragments.DefaultTransactionRecorder;
import io.mpos.internal.workflows.listener.PaymentWorkflowListener;
import io.mpos.internal.workflows.carddetection.CardDetectionState;
import io.mpos.internal.workflows.carddetection.CardDetectionWorkflow;
import io.mpos.internal.workflows.carddetection.DefaultCardDetectionWorkflow;
import io.mpos.internal.workflows.carddetection.UpgradeTarget;
import io.mpos.internal.workflows.transaction.AbstractTransactionWorkflow;
import io.mpos.accessories.payment.PaymentAccessoryFeatures;
import io.mpos.errors.ErrorType;
import io.mpos.errors.MposError;
import io.mpos.paymentdetails.PaymentDetails;
import io.mpos.paymentdetails.PaymentDetailsSource;
import io.mpos.platform.AbstractImageHelper;
import io.mpos.provider.listener.TransactionListener;
import io.mpos.shared.accessories.PaymentAccessoryRequirement;
import io.mpos.shared.accessories.modules.listener.GenericOperationSuccessCancelUpgradeFailureListener;
import io.mpos.shared.accessories.payment.AbstractPaymentAccessory;
import io.mpos.shared.errors.DefaultMposError;
import io.mpos.shared.helper.Log;
import io.mpos.shared.helper.Profiler;
import io.mpos.shared.paymentdetails.DefaultPaymentDetails;
import io.mpos.shared.provider.DefaultProvider;
import io.mpos.shared.provider.ProcessingOptions;
import io.mpos.shared.provider.ProcessingOptionsContainer;
import io.mpos.shared.provider.configuration.Configuration;
import io.mpos.shared.transactions.DefaultTransaction;
import io.mpos.transactions.Transaction;
import io.mpos.transactions.TransactionAction;
import io.mpos.transactions.TransactionMode;
import io.mpos.transactions.TransactionStatus;
import io.mpos.transactions.TransactionStatusDetailsCodes;
import io.mpos.transactions.TransactionType;
import io.mpos.transactions.actionsupport.TransactionActionSupport;

import java.util.Locale;
import java.util.Objects;

import javax.inject.Provider;

public class DefaultTransactionWorkflow extends AbstractTransactionWorkflow {

    public interface TransactionPaymentWorkflowProvider {
        PaymentWorkflow provide(TransactionProcessor2 transactionProcessor, Configuration configuration, Locale locale, DefaultTransaction cashTransaction, DefaultTransactionRecorder fragmentFactory, AbstractImageHelper imageHelper);
    }

    /**
     * Queried again on every payment step, including restarts for alternative cards. A null result
     * fails the transaction.
     */
    private final Provider<PaymentWorkflow> workflowProvider;
    private final String TAG = DefaultTransactionWorkflow.class.getSimpleName();


    public DefaultTransactionWorkflow(TransactionProcessor2 transactionProcessor, Configuration configuration, Locale locale, DefaultTransactionRecorder fragmentFactory, AbstractImageHelper imageHelper, Provider<PaymentWorkflow> workflowProvider, Profiler profiler) {
        super(transactionProcessor, configuration, locale, fragmentFactory, imageHelper, profiler);
        this.workflowProvider = workflowProvider;
    }

    /**
     * The refund check comes first. Then the payment details source decides the path: MANUAL skips
     * detection entirely. If contactless is not allowed by the processing options, the accessory
     * lacks the NFC feature, or the mode is not ONLINE, plain detection with WAITING_FOR_CARD
     * runs. Otherwise contactless starts directly, unless the local upgrade screen is enabled and
     * manual NFC activation is required. Example: an online transaction, NFC_ICC allowed and an
     * NFC-capable accessory with no manual activation requirement goes straight to
     * step2_startNFCTransaction.
     */
    private void internalStart() {
        boolean devicesuportsRefund = transaction.getAccessory().getPaymentAccessoryFeatures().contains(PaymentAccessoryFeatures.REFUND);
        if (transaction.getType() == TransactionType.REFUND && !devicesuportsRefund) {
            returnTransactionFailure(new DefaultMposError(ErrorType.ACCESSORY_ERROR, "This accessory does not support card present refunds."));
            return;
        }

        CardDetectionState stateNFC;
        ProcessingOptionsContainer processingOptionsContainer = configuration.getProcessingOptionsContainer();
        boolean isNfcPaymentMethod = processingOptionsContainer.isSourceAllowed(PaymentDetailsSource.NFC_ICC)
                || processingOptionsContainer.isSourceAllowed(PaymentDetailsSource.NFC_MAGSTRIPE);
        boolean isOnline = transaction.getMode() == TransactionMode.ONLINE;
        boolean contactlessFeatureSupported = transaction.getAccessory().getPaymentAccessoryFeatures().contains(PaymentAccessoryFeatures.NFC);
        // A fresh details object carrying only the MANUAL source is merged into the transaction,
        // so the payment workflow knows no card is to be read.
        if (transaction.getPaymentDetails().getSource() == PaymentDetailsSource.MANUAL) {
            DefaultPaymentDetails preDetectedPaymentDetails = new DefaultPaymentDetails();
            preDetectedPaymentDetails.setSource(PaymentDetailsSource.MANUAL);
            step2_startTransactionBasedOnCard(preDetectedPaymentDetails);
        } else if (!isNfcPaymentMethod || !contactlessFeatureSupported || !isOnline) {
            step1_detectCardWithState(CardDetectionState.WAITING_FOR_CARD);
        } else {
            if (DefaultProvider.getProviderLocalConfiguration().isShowNFCUpgradeScreen() && isManualNfcActivationRequired()) {
                Log.d(TAG, "Waiting for manual NFC activation");
                stateNFC = CardDetectionState.WAITING_FOR_CARD_ALLOW_CONTACTLESS_UPGRADE;
                step1_detectCardWithState(stateNFC);
            } else {
                step2_startNFCTransaction();
            }

        }

    }

    /**
     * Manual activation is required only when the accessory lists the requirement and the backend
     * behaviors also demand it; either one alone is not enough.
     */
    private boolean isManualNfcActivationRequired() {
        Log.d(TAG, "Evaluating manual activation requirement");
        boolean accessorySupportsManualActivation = getTransaction().getAccessory().getPaymentAccessoryRequirements().contains(PaymentAccessoryRequirement.MANUAL_NFC_ACTIVATION);
        Log.d(TAG, "Accessory supports manual activation: " + accessorySupportsManualActivation);
        boolean backendForcesManualActivation = configuration.getProcessingOptionsContainer().getAccessoryBehaviors().contains(ProcessingOptions.Behavior.NFC_ENABLE_REQUIRES_INTERACTION);
        Log.d(TAG, "Backend forces manual activation: " + backendForcesManualActivation);

        boolean result = accessorySupportsManualActivation && backendForcesManualActivation;
        Log.d(TAG, "Therefore manual activation required: " + result);
        return result;
    }

    /**
     * The cast requires the transaction's payment details to be a DefaultPaymentDetails. UNKNOWN
     * keeps internalStart and card detection from reusing a source left over from an earlier
     * attempt.
     */
    private void resetPaymentDetailsSource() {
        ((DefaultPaymentDetails) getTransaction().getPaymentDetails()).setSource(PaymentDetailsSource.UNKNOWN);
    }

    /**
     * Leaving the labeled block by break logs the chosen message and reruns internalStart. The
     * only path that returns early is an NFC attempt on an accessory with the contactless-only
     * workaround when the backend does not force a normal start over; that path goes straight to
     * insert/swipe detection. For example, a source of MANUAL is not NFC, is left untouched, and
     * so internalStart takes the manual branch again. A source of NFC_ICC is reset to UNKNOWN
     * first, so internalStart re-evaluates contactless from scratch.
     */
    private void startOverWithEvaluation() {
        Log.d(TAG, "Evaluating start over handling");
        AbstractPaymentAccessory accessory = getTransaction().getAccessory();
        ProcessingOptionsContainer processingOptions = configuration.getProcessingOptionsContainer();

        String message;
        // leaving the block logs the message and starts over normally
        case1:
        {
            // The source must be read before resetPaymentDetailsSource below, which overwrites it.
            PaymentDetailsSource source = getTransaction().getPaymentDetails().getSource();

            boolean isComingFromNfc = source == PaymentDetailsSource.NFC_ICC || source == PaymentDetailsSource.NFC_MAGSTRIPE;
            Log.d(TAG, "Coming from NFC workflow: " + isComingFromNfc);

            if (!isComingFromNfc) {
                message = "Starting over normally";
                break case1;
            } else {
                // Reset before any branch is taken, so both the normal restart and the early
                // return into detection begin without the stale NFC source.
                resetPaymentDetailsSource();
                boolean confirmsToContactlessOnlyReq = accessory.getPaymentAccessoryRequirements().contains(PaymentAccessoryRequirement.CONTACTLESS_ONLY_WORKAROUND);
                Log.d(TAG, "Accessory contactless only certified: " + confirmsToContactlessOnlyReq);
                if (confirmsToContactlessOnlyReq) {
                    boolean starOverNormallyForcedByBackend = processingOptions.getAccessoryBehaviors().contains(ProcessingOptions.Behavior.NFC_DISABLE_USE_OF_INTERFACE_SWITCH_INSTEAD_OF_TRY_OTHER_CARD);
                    Log.d(TAG, "Backend forces try other card instead of insert/swipe: " + starOverNormallyForcedByBackend);

                    if (starOverNormallyForcedByBackend) {
                        message = "Starting over normally, forced by the backend";
                        break case1;
                    } else {
                        message = "Deviating from recommended workflow, triggering 'insert/swipe' card (our default behavior)";
                        Log.d(TAG, message);
                        step1_detectCardWithState(CardDetectionState.WAITING_FOR_CARD);
                        return;
                    }
                } else {
                    message = "Starting over normally, interface switch will be reported by other means";
                    break case1;
                }
            }
        }

        Log.d(TAG, message);
        internalStart();
    }

    /**
     * The transaction and listener are stored before internalStart because all later steps and
     * callbacks read them.
     */
    @Override
    public void start(DefaultTransaction transaction, TransactionListener transactionListener) {
        setTransaction(transaction);
        setTransactionListener(transactionListener);
        internalStart();
    }

    /**
     * For the four listed waiting states, the source is reset so detection starts fresh. Other
     * states, such as fallback targets passed in by the payment workflow, keep the current source.
     * The new detection workflow is registered through updateAbortInteractionWorkflows before it
     * starts. Its outcomes map as follows: cancel to abort, failure to failure, a detected card to
     * the payment step, and an upgrade to a contactless start.
     */
    private void step1_detectCardWithState(CardDetectionState state) {
        Log.i(TAG, "starting resolve card workflow with state: " + state);
        if (state == CardDetectionState.WAITING_FOR_CARD ||
                state == CardDetectionState.WAITING_FOR_CARD_ALLOW_CONTACTLESS_UPGRADE ||
                state == CardDetectionState.WAITING_FOR_CARD_ICC_ONLY ||
                state == CardDetectionState.INSERT_REQUIRED) {

            resetPaymentDetailsSource();
        }
        CardDetectionWorkflow cardDetectionWorkflow = new DefaultCardDetectionWorkflow(transactionProcessor, configuration, locale, transaction, fragmentFactory, getProfiler());
        cardDetectionWorkflow.setState(state);
        updateAbortInteractionWorkflows(cardDetectionWorkflow, null);
        cardDetectionWorkflow.start(new GenericOperationSuccessCancelUpgradeFailureListener<DefaultTransaction, DefaultPaymentDetails>() {
            @Override
            public void onOperationCancel(DefaultTransaction transaction) {
                returnTransactionAbort();
            }

            @Override
            public void onOperationFailure(DefaultTransaction transaction, MposError mposError) {
                returnTransactionFailure(mposError);
            }

            @Override
            public void onOperationSuccess(DefaultTransaction transaction, DefaultPaymentDetails detectedPaymentDetails) {
                step2_startTransactionBasedOnCard(detectedPaymentDetails);
            }

            @Override
            public void onOperationUpgrade(DefaultTransaction transaction, UpgradeTarget upgradeState) {
                // Only the CONTACTLESS target continues the flow. Any other target is logged and
                // nothing further is started from this callback.
                if (upgradeState == UpgradeTarget.CONTACTLESS) {
                    step2_startNFCTransaction();
                } else {
                    Log.e(TAG, "got upgrade from detect card without target");
                }
            }
        });
    }

    /**
     * Uses NFC_ICC as the pre-detected source and skips card detection altogether.
     */
    private void step2_startNFCTransaction() {
        DefaultPaymentDetails preDetectedPaymentDetails = new DefaultPaymentDetails();
        preDetectedPaymentDetails.setSource(PaymentDetailsSource.NFC_ICC);
        step2_startTransactionBasedOnCard(preDetectedPaymentDetails);
    }

    /**
     * The detected details are merged into the transaction's own details object, which the payment
     * workflow then reads. The workflow is registered for abort handling in both roles before it
     * starts.
     */
    private void step2_startTransactionBasedOnCard(DefaultPaymentDetails detectedPaymentDetails) {
        Log.i(TAG, "starting payment workflow after card detection");
        ((DefaultPaymentDetails) getTransaction().getPaymentDetails()).applyOtherPaymentDetails(detectedPaymentDetails);
        PaymentWorkflow workflow = workflowProvider.get();
        if (workflow != null) {

            updateAbortInteractionWorkflows(workflow, workflow);
            workflow.start(new PaymentWorkflowListener() {
                @Override
                public void onTransactionAborted(Transaction transaction) {
                    returnTransactionAbort();
                }

                @Override
                public void onTransactionActionRequired(Transaction transaction, TransactionAction action, TransactionActionSupport conveyResponseToTransactionAction) {
                    returnTransactionActionRequired(action, conveyResponseToTransactionAction);
                }

                // Re-enters this method with the new card's details, which merges them and obtains
                // another workflow from the provider.
                @Override
                public void onTransactionAlternativeCardPresented(PaymentDetails transactionPaymentDetails) {
                    step2_startTransactionBasedOnCard((DefaultPaymentDetails) transactionPaymentDetails);
                }

                @Override
                public void onTransactionApproved(Transaction transaction) {
                    returnTransactionApproval();
                }

                @Override
                public void onTransactionDeclined(Transaction transaction) {
                    // A decline whose status is ERROR means no online authorization took place, so
                    // it is reported as a SERVER_UNAVAILABLE failure rather than as a decline.
                    if (transaction.getStatus() == TransactionStatus.ERROR) {
                        MposError mposError = new DefaultMposError(ErrorType.SERVER_UNAVAILABLE, "Processing gateway was not able to go online for online authorization");
                        returnTransactionFailure(mposError);
                    } else {
                        returnTransactionDecline();
                    }
                }

                @Override
                public void onTransactionFailure(Transaction transaction, MposError mposError) {
                    Objects.toString(mposError);
                    returnTransactionFailure(mposError);
                }

                @Override
                public void onTransactionFallback(Transaction transaction, CardDetectionState targetToUse) {
                    // Goes back to card detection in the state the payment workflow asks for. The
                    // source is reset only if that state is one of the waiting states.
                    step1_detectCardWithState(targetToUse);
                }
                @Override
                public void onTransactionStartOver(Transaction transaction) {
                    startOverWithEvaluation();
                }
            });
        } else {
            // Status and status code are set on the transaction before the failure is reported, so
            // the failed transaction carries the terminal-error code.
            transaction.setStatus(TransactionStatus.ERROR);
            transaction.getStatusDetails().setCode(TransactionStatusDetailsCodes.ERROR_TERMINAL_ERROR);
            returnTransactionFailure(new DefaultMposError(ErrorType.INTERNAL_INCONSISTENCY, "no appropriate payment workflow found."));
        }
    }

}
