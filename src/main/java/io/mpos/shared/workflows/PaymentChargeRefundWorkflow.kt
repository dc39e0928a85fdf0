/*
 * Runs a card charge or refund on an accessory. It settles which card interfaces may be used,
 * prompts the customer, starts the card processing module, and passes the outcome to a listener
 * chosen for the interface and transaction type. internalStart picks a present-card prompt when
 * NFC is among the active interfaces, and a processing prompt otherwise. On both paths the module
 * is started only after the prompt succeeds, unless the accessory skips that wait. The module
 * calls listenerForSelectedInterface once an interface is selected, which replaces the shared
 * workflowListener that the overridden return methods consult before the base class finishes.
 */
package io.mpos.shared.workflows

import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import io.mpos.core.common.workflows.AbstractPaymentWorkflow
import io.mpos.core.common.workflows.NfcChargeWorkflow
import io.mpos.core.common.workflows.listeners.ContactChargeWorkflowListener
import io.mpos.core.common.workflows.listeners.ContactRefundWorkflowListener
import io.mpos.core.common.workflows.listeners.ContactlessRefundWorkflowListener
import io.mpos.core.common.workflows.listeners.ErrorWorkflowListener
import io.mpos.core.common.workflows.listeners.PaymentWorkflowListener
import io.mpos.core.common.workflows.listeners.UsEmvRefundWorkflowListener
import io.mpos.core.common.workflows.RefundCardData
import io.mpos.core.processors.TransactionProcessor2
import io.mpos.core.common.recording.DefaultTransactionRecorder
import io.mpos.core.common.workflows.display.PaymentTextDisplayerCommon
import io.mpos.core.common.workflows.PaymentTextHelperSource
import io.mpos.core.common.interfaces.ActiveInterfaceResolver
import io.mpos.accessories.Accessory
import io.mpos.errors.MposError
import io.mpos.platform.AbstractImageHelper
import io.mpos.shared.accessories.PaymentAccessoryRequirement
import io.mpos.shared.accessories.ProcessingOnDeviceMeasurement
import io.mpos.shared.accessories.modules.AbstractCardProcessingModule
import io.mpos.shared.accessories.modules.AbstractCardProcessingModule.ActiveInterface
import io.mpos.shared.accessories.modules.listener.CardProcessingStartTransactionListener
import io.mpos.shared.accessories.modules.listener.GenericOperationSuccessFailureListener
import io.mpos.shared.helper.Profiler
import io.mpos.shared.localization.LocalizationPrompt
import io.mpos.shared.paymentdetails.DefaultPaymentDetails
import io.mpos.shared.paymentdetails.PaymentDetailsCustomerVerificationDetailed
import io.mpos.shared.provider.configuration.Configuration
import io.mpos.shared.transactions.DefaultTransaction
import io.mpos.shared.transactions.TransactionFlags
import io.mpos.transactions.TransactionState
import io.mpos.transactions.TransactionStatusDetailsCodes
import io.mpos.transactions.TransactionType
import java.util.EnumSet
import java.util.Locale

/**
 * AutoFactory generates a factory for this class in which every Provided parameter is injected, so
 * only interfaces is supplied by the caller.
 */
@AutoFactory
class PaymentChargeRefundWorkflow(@Provided transactionProcessor: TransactionProcessor2,
                                   @Provided configuration: Configuration,
                                   @Provided locale: Locale,
                                   @Provided transaction: DefaultTransaction,
                                   interfaces: EnumSet<ActiveInterface>,
                                   @Provided fragmentFactory: DefaultTransactionRecorder,
                                   @Provided helper: AbstractImageHelper?,
                                   @Provided profiler: Profiler,
                                   @Provided paymentTextDisplayerCommon: PaymentTextDisplayerCommon,
                                   @Provided paymentTextDisplayerHelperCommon: PaymentTextHelperSource) : AbstractPaymentWorkflow(transactionProcessor, configuration, locale, transaction, fragmentFactory, helper, profiler, paymentTextDisplayerCommon, paymentTextDisplayerHelperCommon) {

    private val tag = "PaymentWorkflowRevised"

    /**
     * Stays null until the card processing module reports a selection through
     * listenerForSelectedInterface.
     */
    var selectedInterface: ActiveInterface? = null

    /**
     * Starts as an error listener so that a success, failure or abort arriving before any
     * interface is selected still has a handler.
     */
    private var workflowListener : PaymentWorkflowListener = ErrorWorkflowListener(this)

    private val activeInterfaces: EnumSet<ActiveInterface>

    init {
        // Resolved from the configured processing options together with the caller's requested
        // set; every later NFC check and the module start use this result, not the raw interfaces
        // argument.
        this.activeInterfaces = ActiveInterfaceResolver.resolve(configuration.processingOptionsContainer, interfaces)
    }

    private fun displayPresentCard() {
        // The transaction state is propagated before the prompt is shown, so observers see
        // AWAITING_CARD even if the display step then fails.
        transaction.propagateStateChange(TransactionState.AWAITING_CARD)
        val accessory = transaction.accessory
        // With NO_NFC_START_DISPLAY the prompt is shown without a completion callback and the
        // transaction starts at once; otherwise starting waits for the display's success callback.
        if (accessory.paymentAccessoryRequirements.contains(PaymentAccessoryRequirement.NO_NFC_START_DISPLAY)) {
            paymentTextDisplayerHelper.showPrompt(accessory, LocalizationPrompt.PRESENT_CARD, null, transaction.type, createAmountString())
            startTransaction()
        } else {
            paymentTextDisplayerHelper.showPromptWithAmount(accessory, object : GenericOperationSuccessFailureListener<Accessory, LocalizationPrompt> {
                override fun onOperationFailure(operator: Accessory, error: MposError) {
                    // A failed prompt ends the transaction with ERROR_TERMINAL_ERROR, and the
                    // module is never started.
                    errorTransaction(TransactionStatusDetailsCodes.ERROR_TERMINAL_ERROR, error)
                }

                override fun onOperationSuccess(operator: Accessory, data: LocalizationPrompt) {
                    startTransaction()
                }
            }, LocalizationPrompt.PRESENT_CARD, createAmountString())
        }
    }

    private fun displayProcessing() {
        // Reached only when NFC is not active, for example with an interface set of just ICC; it
        // shows the processing prompt for the transaction type instead of asking for a card.
        transaction.propagateStateChange(TransactionState.AWAITING_EXECUTION)
        val accessory = transaction.accessory
        paymentTextDisplayerHelper.showPromptForType(accessory, object : GenericOperationSuccessFailureListener<Accessory, LocalizationPrompt> {
            override fun onOperationFailure(operator: Accessory, error: MposError) {
                this@PaymentChargeRefundWorkflow.errorTransaction(TransactionStatusDetailsCodes.ERROR_TERMINAL_ERROR, error)
            }

            override fun onOperationSuccess(operator: Accessory, data: LocalizationPrompt) {
                this@PaymentChargeRefundWorkflow.startTransaction()
            }
        }, LocalizationPrompt.PROCESSING_TRANSACTION, transaction.type)
    }

    // Picks the workflow listener matching the selected card interface and the transaction type.
    private fun listenerForSelectedInterface(selectedInterface: ActiveInterface?) : CardProcessingStartTransactionListener {
        // Both the selection and the returned listener are kept on the workflow, so the overridden
        // return methods later route through the listener built here.
        this.selectedInterface = selectedInterface
        workflowListener = when(selectedInterface) {
            AbstractCardProcessingModule.ActiveInterface.ICC -> {
                when (transaction.type) {
                    TransactionType.CHARGE -> ContactChargeWorkflowListener(transaction, profiler, paymentTextDisplayer, paymentTextDisplayerHelper, configuration.processingOptionsContainer, this)
                    TransactionType.REFUND -> ContactRefundWorkflowListener(transaction, profiler, paymentTextDisplayer, paymentTextDisplayerHelper, configuration.processingOptionsContainer, this)
                    else -> ErrorWorkflowListener(this, "Did not find Contact Workflow Listener ${transaction.type}")
                }
            }
            AbstractCardProcessingModule.ActiveInterface.NFC -> {
                when (transaction.type) {
                    // An NFC charge is handled by the NfcChargeWorkflow itself, used as the
                    // listener.
                    TransactionType.CHARGE -> NfcChargeWorkflow(transaction, profiler, paymentTextDisplayer, paymentTextDisplayerHelper, configuration.processingOptionsContainer, this)
                    TransactionType.REFUND ->
                        with(configuration.processingOptionsContainer) {
                            // Each NFC refund gets a fresh RefundCardData, and the
                            // isUsEmvRefundEnabled option selects the US EMV variant.
                            if (isUsEmvRefundEnabled) {
                                UsEmvRefundWorkflowListener(transaction, profiler, RefundCardData(), paymentTextDisplayerHelper, this, this@PaymentChargeRefundWorkflow)
                            } else {
                                ContactlessRefundWorkflowListener(transaction, profiler, RefundCardData(), paymentTextDisplayerHelper, this, this@PaymentChargeRefundWorkflow)
                            }
                        }
                    else -> ErrorWorkflowListener(this, "Did not find Contactless Workflow Listener ${transaction.type}")
                }
            }
            else -> ErrorWorkflowListener(this, "Did not find Contactless Workflow Listener ${transaction.type}")
        }

        return workflowListener
    }

    private fun startTransaction() {
        val accessory = transaction.accessory
        // Marks the start of the on-device processing measurement on the shared profiler before
        // the module begins work.
        ProcessingOnDeviceMeasurement.reportBegin(profiler)
        // The method reference is the module's callback: it is invoked with the interface the card
        // arrived on, and the listener it returns handles the rest of the card flow.
        accessory.cardProcessingModule.startTransaction(this@PaymentChargeRefundWorkflow.transaction, this@PaymentChargeRefundWorkflow.pinBypassAllowed(),
                aidEvaluator, behaviors, activeInterfaces,
                this@PaymentChargeRefundWorkflow::listenerForSelectedInterface)
    }

    override fun internalStart() {
        val accessory = transaction.accessory
        // Any pending timed return to the idle screen is cancelled before the workflow puts its
        // own prompts on the display.
        accessory.displayModule.cancelDisplayIdleScreenAfterTimeout()
        (transaction.paymentDetails as DefaultPaymentDetails).customerVerificationDetailed = PaymentDetailsCustomerVerificationDetailed.NONE

        // With an interface set such as ICC and NFC the customer is asked to present a card; with
        // ICC alone the processing prompt is shown instead.
        if (activeInterfaces.contains(ActiveInterface.NFC)) {
            if (transaction.type == TransactionType.REFUND) {
                // Refunds set the OFFLINE approval type only when NFC is active, before any prompt
                // appears.
                transaction.approvalType = TransactionFlags.ApprovalType.OFFLINE
            }

            displayPresentCard()
        } else {
            displayProcessing()
        }
    }

    override fun returnAbortSuccess() {
        // The listener receives the base behaviour as a lambda and decides whether and when to run
        // it.
        workflowListener.handleAbortSuccess { super.returnAbortSuccess() }
    }

    override fun returnFailure(error: MposError) {
        workflowListener.handleFailure(error) { super.returnFailure(error) }
    }

    override fun returnSuccess() {
        workflowListener.handleSuccess { super.returnSuccess() }
    }
}
