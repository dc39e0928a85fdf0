package io.mpos.shared.accessories.modules

import io.mpos.accessories.payment.PaymentAccessory
import io.mpos.paymentdetails.ApplicationInformation
import io.mpos.shared.accessories.modules.listener.CardProcessingAbortTransactionListener
import io.mpos.shared.accessories.modules.listener.CardProcessingContinueTransactionListener
import io.mpos.shared.accessories.modules.listener.CardProcessingDetectCardListener
import io.mpos.shared.accessories.modules.listener.CardProcessingRemoveCardListener
import io.mpos.shared.accessories.modules.listener.CardProcessingRequestPINListener
import io.mpos.shared.accessories.modules.listener.CardProcessingStartTransactionListener
import io.mpos.shared.accessories.modules.listener.GenericOperationSuccessFailureListener
import io.mpos.shared.provider.ProcessingOptions
import io.mpos.shared.transactions.DefaultTransaction
import io.mpos.shared.workflows.evaluator.AidEvaluator
import java.util.EnumSet

/**
 * @hide
 */
abstract class AbstractCardProcessingModule(accessory: PaymentAccessory) : io.mpos.shared.accessories.modules.AbstractModule(accessory) {

    /**
     * Shared by all subclasses; 5000 means five seconds.
     */
    companion object {
        /**
         * A mutable protected field rather than a constant, so a subclass can change it, and the
         * change applies to every module.
         */
        @JvmField
        protected var CARD_REMOVAL_TIMEOUT_MILLISECONDS = 5000
    }

    /**
     * Available types of card that may influence the flow of a transaction.
     */
    enum class CardType {

        /**
         * No card type was recognized.
         */
        UNKNOWN,

        /**
         * A MagStripe (magnetic stripe) card of unknown type was detected.
         */
        MAGSTRIPE,

        /**
         * An ICC (integrated circuit card) EMV card was detected on the ICC interface of the card module. A tap on the NFC reader of the card module was not (yet) detected.
         */
        ICC,

        /**
         * An EMV card (supporting MagStripe, ICC and/or NFC technology) was detected.
         */
        EMV
    }

    /**
     * Holds optional information about the fallback to MagStripe status of the card. The
     * FallbackStatus is returned as part of the EMV processing to indicate whether the currently
     * involved card has a configuration that allows for fallback transactions.
     * {@link FallbackStatus#UNKNOWN} should either be used to return nothing or as a default in
     * case a FallbackStatus should be returned by a method.
     */
    enum class FallbackStatus {

        /**
         * No FallbackStatus is known or applicable.
         */
        UNKNOWN,

        /**
         * Indicates that the card allows MagStripe as fallback for the currently offered
         * interface.
         */
        ALLOWED,

        /**
         * Indicates that the card does not allow MagStripe as fallback for the currently offered
         * interface.
         */
        NOT_ALLOWED
    }

    /**
     * Defines possible error types that might occur during the execution of EMV operations.
     */
    enum class EmvErrorType {

        /**
         * Indicates an unknown error type.
         */
        UNKNOWN,

        /**
         * Used when the card does not respond on the interface.
         */
        CARD_NOT_RESPONDING,

        /**
         * Used when the card did not respond as expected and the transaction was cancelled with no
         * fallback applicable (either fallback is not allowed or fallback was not possible).
         * This error must be used with equal value to [.CARD_NOT_SUPPORTED].
         */
        CARD_ICC_ERROR,

        /**
         * Used when the card did not respond as expected and the transaction was cancelled with no
         * fallback applicable (either fallback is not allowed or fallback was not possible).
         * This error must be used with equal value to [.CARD_ICC_ERROR].
         */
        CARD_NOT_SUPPORTED,

        /**
         * Indicates that the card does not support the used interface (i.e. EMV chip).
         */
        INTERFACE_DISABLED,

        /**
         * Can be used to indicate that although the request was done with an NFC interface, the
         * card supports chip technology and the transaction should be re-executed on ICC/MSR.
         * This error type implicitly results in a fallback to ICC.
         */
        INTERFACE_SWITCH_TO_ICC_MSR_REQUIRED,

        /**
         * Can be used to indicate that although the request was done with an NFC interface, the
         * card supports chip technology and the transaction should be re-executed on ICC.
         * This error type implicitly results in a fallback to ICC.
         */
        INTERFACE_SWITCH_TO_ICC_REQUIRED
    }

    /**
     * Provides optional information about why the card processing was canceled.
     */
    enum class CancelReason {

        /**
         * No available reason.
         */
        UNKNOWN,

        /**
         * Card was removed before the transaction was finished.
         */
        CARD_REMOVED,

        /**
         * The PIN entry was timed out.
         */
        PIN_TIMED_OUT,

        /**
         * The user has chosen to cancel a running operation.
         */
        USER_CANCELED,

        /**
         * The user has opted-out of the transaction.
         */
        USER_OPTED_OUT,

        /**
         * The NFC step timed out.
         */
        NFC_TIMED_OUT,

        /**
         * The consumer has chosen to use a different option of payment instead of the offered card
         */
        CONSUMER_CHOICE_SELECTED
    }

    /**
     * Card interfaces on which a card can be detected.
     */
    enum class ActiveInterface {

        /**
         * Magstripe interface.
         */
        MAGSTRIPE,

        /**
         * Chip interface.
         */
        ICC,

        /**
         * NFC interface.
         */
        NFC
    }

    /**
     * Extra behaviours a card detection may offer beyond the plain interfaces.
     */
    enum class CardProcessingTrait {
        /**
         * Added by the boolean overload of detectCardOnInterface when opt-out is requested.
         */
        OPT_OUT_AVAILABLE,
        /**
         * Never set by the boolean overload; callers must use the EnumSet overload to offer it.
         */
        CONSUMER_CHOICE_AVAILABLE
    }

    /**
     * Detects a card on one of the available interfaces.
     *
     * @param interfaces the enabled interfaces on which the detection can apply
     * @param optOutAvailable whether [CardProcessingTrait.OPT_OUT_AVAILABLE] is added to the traits
     * @param listener the listener being called after the operation was successful or has
     * failed
     */
    fun detectCardOnInterface(interfaces: EnumSet<ActiveInterface>,
                              optOutAvailable: Boolean,
                              listener: CardProcessingDetectCardListener) {
        // Starts empty, so with optOutAvailable false the detection runs with no traits at all.
        val traits = EnumSet.noneOf(CardProcessingTrait::class.java)
        if (optOutAvailable) {
            traits.add(CardProcessingTrait.OPT_OUT_AVAILABLE)
        }

        // The boolean is only a shortcut. All behaviour lives in the abstract EnumSet overload.
        detectCardOnInterface(interfaces, traits, listener)
    }

    /**
     * Detects a card on one of the available interfaces.
     *
     * @param supportedInterfaces the enabled interfaces on which the detection can apply
     * @param supportedTraits additional processing traits which define behaviour for special cases
     * @param listener the listener being called after the operation was successful or has
     * failed
     */
    abstract fun detectCardOnInterface(supportedInterfaces: EnumSet<ActiveInterface>,
                                       supportedTraits: EnumSet<CardProcessingTrait>,
                                       listener: CardProcessingDetectCardListener)

    /**
     * Starts the processing of the given transaction.
     *
     * @param listenerFactory called with the interface on which the card was detected; returns the
     * listener used for the further processing of the transaction
     */
    abstract fun startTransaction(transaction: DefaultTransaction,
                                  withSignatureCapture: Boolean,
                                  aidEvaluator: AidEvaluator,
                                  supportedProcessingOptions: EnumSet<ProcessingOptions.Behavior>,
                                  supportedInterfaces: EnumSet<ActiveInterface>,
                                  listenerFactory: (ActiveInterface) -> CardProcessingStartTransactionListener)

    /**
     * Continues the transaction after its authorization.
     *
     * @param transaction the transaction to continue with
     * @param isOnlineAuthorization indicates whether the transaction was authorized online
     */
    abstract fun continueTransactionWithOnlineAuthorization(transaction: DefaultTransaction,
                                                            isOnlineAuthorization: Boolean,
                                                            listener: CardProcessingContinueTransactionListener)

    /**
     * Abort the running card processing for this transaction; the result is reported to the
     * listener.
     */
    abstract fun abortTransaction(transaction: DefaultTransaction,
                                  listener: CardProcessingAbortTransactionListener)

    /**
     * Replaces the transaction the module works on, without starting any processing.
     */
    abstract fun setNewTransaction(transaction: DefaultTransaction)

    /**
     * Waits until a card was removed from its interface.
     *
     * @param listener the listener being called after the operation was successful or has
     * failed
     */
    abstract fun detectCardRemoval(listener: CardProcessingRemoveCardListener, startPassive: Boolean)

    /**
     * Asks for the PIN. The flag tells the implementation whether the transaction is processed
     * offline.
     */
    abstract fun requestPIN(transaction: DefaultTransaction,
                            isOfflineTransaction: Boolean,
                            listener: CardProcessingRequestPINListener)

    /**
     * The base version does nothing and never calls the listener, so a caller waiting for it gets
     * no callback unless a subclass overrides this.
     */
    open fun continueTransactionWithAppSelection(transaction: DefaultTransaction,
                                                 selectedApplication: ApplicationInformation,
                                                 genericOperationSuccessFailureListener: GenericOperationSuccessFailureListener<PaymentAccessory, DefaultTransaction>) {
    }

    /**
     * Same as app selection: the base version does nothing and calls no listener.
     */
    open fun continueTransactionWithDccSelection(transaction: DefaultTransaction,
                                                 listener: CardProcessingContinueTransactionListener) {
    }
}
