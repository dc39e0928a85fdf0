/*
 * Handles BBPOS SDK management callbacks on top of BbposControllerListener: it turns tamper
 * reports into structured tamper events, maps serial-port start failures to health-counter error
 * codes, reports a missing encryption key to the reader status listener, and converts signing
 * results into SignedData for the signed data listener. The error and serial-connect callbacks
 * call the base implementation first, then add their own handling. A successful serial connect and
 * a failed serial start both update the same serial_port_callback_error counter: success records
 * an Ok outcome, and failure records GenericError with errorcode and reason tags.
 */
package com.stripe.core.bbpos.hardware

import android.util.Base64
import com.stripe.bbpos.sdk.Error
import com.stripe.core.bbpos.hardware.discovery.BbposBluetoothDiscoveryFilter
import com.stripe.core.bytearray.Extensions.hexStringToByteArray
import com.stripe.core.hardware.ReaderEncryptionController.EncryptionMethod
import com.stripe.core.hardware.management.SignedDataListener
import com.stripe.core.hardware.status.ReaderStatusListener
import com.stripe.jvmcore.hardware.emv.ConfigurationListener
import com.stripe.jvmcore.hardware.status.BbposTamper
import com.stripe.jvmcore.hardware.status.TamperType
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.logging.StructuredEventLogger
import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.jvmcore.loggingmodels.Outcome
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.BbposDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.BbposSdkScope
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.device.TamperModeEvent
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.device.TamperType as ClientLoggerTamperType
import javax.inject.Provider

/**
 * This class handles BBPOS unique management events such as tamper, signature, and serial port
 * connectivity.
 *
 * @param signedDataListener Listener that will receive signed data.
 * @param bbposSdkEventLogger Used to log BBPOS SDK health events.
 * @param structuredEventLogger Used to log structured events like tamper.
 * @param readerStatusListener Listener that will receive status updates about the current reader.
 * @param configurationListener Listener that will receive updates about a reader's configuration.
 */
internal class BbposManagementListener(
    private val signedDataListener: SignedDataListener,
    private val bbposSdkEventLogger: HealthLogger<BbposDomain, BbposDomain.Builder, BbposSdkScope, BbposSdkScope.Builder>,
    private val structuredEventLogger: StructuredEventLogger,
    private val readerStatusListener: ReaderStatusListener,
    configurationListener: ConfigurationListener,
    bbposReaderInfoFactory: BbposReaderInfoFactory,
    discoveryFilter: BbposBluetoothDiscoveryFilter,
    debugLogsShouldBeSentToSplunk: Provider<Boolean>
) : BbposControllerListener(
    readerStatusListener,
    configurationListener,
    bbposReaderInfoFactory,
    discoveryFilter,
    debugLogsShouldBeSentToSplunk,
) {
    /**
     * Null mode, status and time become empty strings in the event. The when below is an
     * expression, so it must cover every TamperType, and adding a new TamperType won't compile
     * until it is mapped here.
     */
    override fun onDeviceTampered(bbposTamper: BbposTamper) {
        structuredEventLogger.logStructuredEvent(
            data = EventData(
                tamper_mode_event = TamperModeEvent(
                    tamper_type_string = bbposTamper.mode ?: "",
                    status = bbposTamper.status ?: "",
                    time = bbposTamper.time ?: "",
                    tamper_type = when (bbposTamper.tamperType) {
                        TamperType.ConfigIntegrityCheck -> ClientLoggerTamperType.CONFIG_INTEGRITY_CHECK
                        TamperType.KeyIntegrityCheck -> ClientLoggerTamperType.KEY_INTEGRITY_CHECK
                        TamperType.FirmwareIntegrityCheck -> ClientLoggerTamperType.FIRMWARE_INTEGRITY_CHECK
                        TamperType.UnrecoverableTamper -> ClientLoggerTamperType.UNRECOVERABLE_TAMPER
                        // An Unknown tamper type is logged as TAMPER_TYPE_INVALID, not dropped.
                        TamperType.Unknown -> ClientLoggerTamperType.TAMPER_TYPE_INVALID
                    },
                ),
            ),
            tag = BbposManagementListener::class.java.simpleName
        )
    }

    override fun onError(error: Error, errorMessage: String) {
        // The base handling runs for every error; only the two cases below get extra handling
        // here, and all other errors are ignored by this override.
        super.onError(error, errorMessage)
        when (error) {
            Error.FAIL_TO_START_SERIAL -> {
                LOGGER.d("FAIL_TO_START_SERIAL: $errorMessage")
                // For example, a message containing "3109" yields ("3109",
                // "open_serial_port_failed_3109"), and a message matching no known code yields
                // ("unknown", "unknown").
                val errorCodeMapping = getErrorCodeMapping(errorMessage)
                bbposSdkEventLogger.incrementCounter(
                    Outcome.GenericError,
                    mapOf(
                        "errorcode" to errorCodeMapping.first,
                        "reason" to errorCodeMapping.second
                    )
                ) { event ->
                    serial_port_callback_error = event
                }
            }
            Error.CMD_NOT_AVAILABLE -> {
                // Matching is by substring, so either the numeric code or the text anywhere in the
                // message is enough to flag the missing key.
                if (errorMessage.contains(MISSING_ENCRYPTION_KEY_ERROR_CODE) ||
                    errorMessage.contains(MISSING_ENCRYPTION_KEY_ERROR_MESSAGE)
                ) {
                    LOGGER.d("Missing Key: $errorMessage")
                    readerStatusListener.handleDeviceMissingEncryptionKey()
                }
            }
            else -> {}
        }
    }

    /**
     * The checks run in a fixed order and the first match wins, so a message that contains both
     * "3109" and "3104" maps to 3109.
     */
    private fun getErrorCodeMapping(errorMessage: String): Pair<String, String> {
        return when {
            errorMessage.contains(OPEN_SERIAL_PORT_ERROR) -> {
                Pair(OPEN_SERIAL_PORT_ERROR, OPEN_SERIAL_PORT_ERROR_MESSAGE)
            }
            errorMessage.contains(OPEN_SERIAL_PORT_ERROR_3104) -> {
                Pair(OPEN_SERIAL_PORT_ERROR_3104, OPEN_SERIAL_PORT_ERROR_MESSAGE_3104)
            }
            errorMessage.contains(OPEN_SERIAL_PORT_TIMEOUT_ERROR) -> {
                Pair(OPEN_SERIAL_PORT_TIMEOUT_ERROR, OPEN_SERIAL_PORT_TIMEOUT_MESSAGE)
            }
            else -> Pair(UNKNOWN, UNKNOWN)
        }
    }

    /**
     * Exactly one handleSignedData call is made per callback: SignedData only when signing
     * succeeded and both ksn and mac are present, and null in every other case.
     */
    override fun onReturnEncryptDataResult(success: Boolean, data: Map<String, String>) {
        LOGGER.d("onReturnEncryptDataResult $success")
        if (success) {
            val ksn = data["ksn"]
            val mac = data["mac"]

            if (mac != null && ksn != null) {
                LOGGER.d("Valid Signature Response data: $data")
                // The mac arrives as a hex string and is re-encoded as Base64 without line breaks.
                // For example, "0A0B" becomes bytes 0x0A, 0x0B and then "Cgs=". The callback
                // carries no encryption method, so UNKNOWN is passed.
                signedDataListener.handleSignedData(
                    SignedDataListener.SignedData(
                        ksn,
                        Base64.encodeToString(mac.hexStringToByteArray(), Base64.NO_WRAP),
                        EncryptionMethod.UNKNOWN
                    )
                )
            } else {
                LOGGER.d("Invalid Signature Response $data")
                signedDataListener.handleSignedData(null)
            }
        } else {
            LOGGER.d("Signing Failed $data")
            signedDataListener.handleSignedData(null)
        }
    }

    override fun onSerialConnected() {
        super.onSerialConnected()
        // Records the success outcome on the same counter that serial start failures increment.
        bbposSdkEventLogger.incrementCounter(Outcome.Ok) { event ->
            serial_port_callback_error = event
        }
    }

    companion object {
        private val LOGGER = Log.getLogger(BbposManagementListener::class.java)

        // Error code and message reported when the reader is missing its encryption keys.
        private const val MISSING_ENCRYPTION_KEY_ERROR_CODE = "116"
        private const val MISSING_ENCRYPTION_KEY_ERROR_MESSAGE = "Missing encryption keys"

        /**
         * These codes are searched for as substrings of the SDK error message, and each paired
         * string becomes the counter's "reason" tag.
         */
        private const val OPEN_SERIAL_PORT_ERROR = "3109"
        private const val OPEN_SERIAL_PORT_ERROR_MESSAGE = "open_serial_port_failed_3109"

        private const val OPEN_SERIAL_PORT_ERROR_3104 = "3104"
        private const val OPEN_SERIAL_PORT_ERROR_MESSAGE_3104 = "open_serial_port_failed_3104"

        private const val OPEN_SERIAL_PORT_TIMEOUT_ERROR = "3105"
        private const val OPEN_SERIAL_PORT_TIMEOUT_MESSAGE = "open_serial_port_timeout_3105"

        /**
         * Used as both errorcode and reason when no known serial-port code is found.
         */
        private const val UNKNOWN = "unknown"
    }
}
