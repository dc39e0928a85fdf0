package com.stripe.stripeterminal.internal.common

import com.stripe.core.currency.Amount
import com.stripe.proto.api.sdk.ActivateTerminalResponse
import com.stripe.proto.model.sdk.PaymentMethod
import com.stripe.stripeterminal.external.models.Cart
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.Refund
import com.stripe.stripeterminal.external.models.RefundParameters
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.SetupIntentParameters
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.models.PaymentMethodData

import java.io.IOException


import kotlin.Unit
/**
 * The common behavior that any reader we support must have
 *
 * Implementations of this interface define how each reader makes API calls, responds to user input,
 * and communication failures for running the SDK
 */
internal interface RemoteReaderController {

    /**
     * Fetches the list of registered readers, optionally filtered by location
     *
     * @param connectionToken Stripe-generated connection token
     * @param location Location ID to filter readers on, can be null for no filtering
     *
     * @return A list of registered readers
     * @throws TerminalException
     */
    @Throws(TerminalException::class, IOException::class)
    fun discoverReaders(connectionToken: String, location: String?): List<Reader>

    /**
     * Attempt to establish a connection to the chosen [reader]
     * using the provided [connectionToken] and [connectionConfiguration]
     *
     * @return The result of activating the terminal
     */
    @Throws(TerminalException::class)
    fun activateReader(
        reader: Reader,
        connectionToken: String,
        connectionConfiguration: ConnectionConfiguration
    ): ActivateTerminalResponse

    /**
     * Close a connection to a reader
     */
    @Throws(TerminalException::class)
    fun disconnectReader()

    /**
     * Use the reader to collect payment details
     * @param amount The amount to collect payment for
     * @param onSuccess The block to execute with the collected payment details
     * @param onFailure The block to execute if collecting payment details fails
     */
    @Throws(TerminalException::class)
    fun startPaymentCollection(
        amount: Amount,
        onSuccess: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit
    )

    /**
     * Use the reader to collect refund details
     * @param amount The amount to collect payment for
     * @param chargeId The stripe charge ID used for the refund
     * @param onSuccess The block to execute with the collected payment details
     * @param onFailure The block to execute if collecting payment details fails
     */
    @Throws(TerminalException::class)
    fun startInteracRefund(
        amount: Amount,
        chargeId: String,
        onSuccess: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit
    )

    /**
     * Use the reader to collect payment details with a setup intent
     * @param intentId The ID of the SetupIntent you'd like to collect
     * @param onSuccess The block to execute with the collected payment details
     * @param onFailure The block to execute if collecting payment details fails
     */
    @Throws(TerminalException::class)
    fun startSetupIntentPaymentCollection(
        intentId: String,
        onSuccess: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit
    )

    /**
     * Resume collect payment method on the card reader, if currently collecting
     * @param intentId The ID of the PaymentIntent you're attempting to resume
     * @param onSuccess The block to execute with the collected payment details
     * @param onFailure The block to execute if collecting payment details fails
     */
    @Throws(TerminalException::class)
    fun resumeCollectPaymentMethod(
        intentId: String,
        onSuccess: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit
    )

    /**
     * Cancel collect payment method on the card reader
     */
    fun cancelCollectPaymentMethod()

    /**
     * Cancel collect setup intent payment method on the card reader
     */
    fun cancelCollectSetupIntentPaymentMethod()

    /**
     * Cancel Interac Refund
     */
    fun cancelCollectInteracRefundMethod()

    /**
     * Create a new [PaymentIntent] with the configured options
     * @param paymentIntentParameters [PaymentIntentParameters] for this [PaymentIntent]
     *
     * @return The created [PaymentIntent]
     */
    @Throws(TerminalException::class)
    fun createPaymentIntent(
        paymentIntentParameters: PaymentIntentParameters
    ): PaymentIntent

    /**
     * Create a new setup [SetupIntent] with the set parameters in [setupIntentParameters]
     *
     * @param setupIntentParameters [SetupIntentParameters] for this [SetupIntent]
     */
    @Throws(TerminalException::class)
    fun createSetupIntent(
        setupIntentParameters: SetupIntentParameters
    ): SetupIntent

    /**
     * Confirm a setup intent.
     */
    @Throws(TerminalException::class, IOException::class)
    fun confirmSetupIntent(setupIntent: SetupIntent): SetupIntent

    /**
     * Additional processing after confirming payment with the server.
     */
    @Throws(TerminalException::class)
    fun finishConfirmPayment()

    /**
     * Confirm a [PaymentIntent]
     *
     * @param paymentIntent The [PaymentIntent] to confirm
     *
     * @return The updated [PaymentIntent]
     */
    @Throws(TerminalException::class, IOException::class)
    fun confirmPayment(paymentIntent: PaymentIntent): PaymentIntent

    /**
     * Confirm a manual InteracRefund [Refund]
     *
     * @param refundParams The [RefundParameters] for the refund
     * @param paymentMethod The [PaymentMethod] that was collected for the refund
     * @param reason The refund reason
     *
     * @return The resulting [Refund]
     */
    @Throws(TerminalException::class, IOException::class)
    fun confirmInteracRefund(refundParams: RefundParameters, paymentMethod: PaymentMethod, reason: String): Refund

    /**
     * Set the line items to be displayed on the reader
     * @param cart The line items to display
     */
    @Throws(TerminalException::class)
    fun setReaderDisplay(cart: Cart)

    /**
     * Clear the reader display
     */
    @Throws(TerminalException::class)
    fun clearReaderDisplay()

    /**
     * Create a connection to the terminal reader.
     */
    @Throws(TerminalException::class)
    fun connectReader(callback: () -> Unit)
}
