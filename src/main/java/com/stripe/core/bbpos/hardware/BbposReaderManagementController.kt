/*
 * Implements the BBPOS reader management, connection and info interfaces. Connection, session,
 * debug-log and reader-info calls are forwarded to the shared BBPOS connection and info
 * controllers, and signing goes through the device controller wrapper. The encryption methods
 * offered for signing depend on the client device type.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.device.ClientDeviceType
import com.stripe.core.hardware.Reader
import com.stripe.core.hardware.ReaderConnectionController
import com.stripe.core.hardware.ReaderEncryptionController.EncryptionMethod
import com.stripe.core.hardware.ReaderInfoController
import com.stripe.core.hardware.ReaderManagementController

internal class BbposReaderManagementController(
    private val deviceController: DeviceControllerWrapper,
    private val bbposReaderConnectionController: BbposReaderConnectionController,
    private val bbposReaderInfoController: BbposReaderInfoController,
    private val clientDeviceType: ClientDeviceType
) : ReaderManagementController, ReaderConnectionController, ReaderInfoController {

    override fun connect(reader: Reader) {
        bbposReaderConnectionController.connect(reader)
    }

    override fun disconnect(reader: Reader) {
        bbposReaderConnectionController.disconnect(reader)
    }

    /**
     * S700 and Etna offer only MAC_ANSI_X9_19. Emulator, WisePosE and Unknown list AES_CMAC first,
     * then MAC_ANSI_X9_19. The when has no else branch, so a new ClientDeviceType must be added
     * here before the code compiles.
     */
    override fun getEncryptionMethodsToTry(): List<EncryptionMethod> {
        return when (clientDeviceType) {
            is ClientDeviceType.S700, ClientDeviceType.Etna -> listOf(EncryptionMethod.MAC_ANSI_X9_19)
            is ClientDeviceType.Emulator, is ClientDeviceType.WisePosE, ClientDeviceType.Unknown ->
                listOf(EncryptionMethod.AES_CMAC, EncryptionMethod.MAC_ANSI_X9_19)
        }
    }

    override fun requestReaderBatteryInfo() {
        bbposReaderInfoController.requestReaderBatteryInfo()
    }

    override fun requestReaderInfo() {
        bbposReaderInfoController.requestReaderInfo()
    }

    override fun setDebugLogEnabled(enabled: Boolean) {
        bbposReaderConnectionController.setDebugLogEnabled(enabled)
    }

    override fun signData(data: ByteArray, encryptionMethod: EncryptionMethod) {
        // The wrapper call returns Unit, so no signature is returned here.
        return deviceController.encryptDataWithSettings(data, encryptionMethod)
    }

    override fun startSession(reader: Reader) {
        bbposReaderConnectionController.startSession(reader)
    }

    companion object {
        const val TAG = "BbposReaderManagementController"
    }
}
