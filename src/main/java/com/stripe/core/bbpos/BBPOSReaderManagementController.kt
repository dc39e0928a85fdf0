/*
 * Handles reader management for a BBPOS reader by signing data on the device with one of two MAC
 * methods. Connection and reader-info calls go to the shared connection and info controllers.
 * signData maps the generic method to its BBPOS counterpart and hex-encodes the payload. It sends
 * both in one options table to encryptDataWithSettings and returns nothing.
 */
package com.stripe.core.bbpos

import com.stripe.bbpos.bbdevice.BBDeviceController
import com.stripe.core.bytearray.Extensions
import com.stripe.core.hardware.Reader
import com.stripe.core.hardware.ReaderManagementController
import java.util.Hashtable

class BBPOSReaderManagementController(
    private val deviceController: BBPOSDeviceController,
    private val bbposReaderConnectionController: BBPOSReaderConnectionController,
    private val bbposReaderInfoController: BBPOSReaderInfoController
) : ReaderManagementController() {
    companion object {
        const val TAG = "BBPOSReaderManagementController"
    }

    /**
     * Returns null for every method except AES_CMAC and MAC_ANSI_X9_19. signData treats a null
     * result as a reason to send nothing to the device.
     */
    private fun getBbposEncryptionMethod(
        encryptionMethod: EncryptionMethod
    ): BBDeviceController.EncryptionMethod? {
        return when (encryptionMethod) {
            EncryptionMethod.AES_CMAC -> BBDeviceController.EncryptionMethod.AES_CMAC
            EncryptionMethod.MAC_ANSI_X9_19 -> BBDeviceController.EncryptionMethod.MAC_ANSI_X9_19
            else -> null
        }
    }

    /**
     * A new list is built on each read, ordered AES_CMAC then MAC_ANSI_X9_19. Both of these map to
     * a non-null BBPOS method.
     */
    override val encryptionMethodsToTry: List<EncryptionMethod>
        get() = listOf(EncryptionMethod.AES_CMAC, EncryptionMethod.MAC_ANSI_X9_19)

    override fun signData(data: ByteArray, encryptionMethod: EncryptionMethod) {
        val bbposMethod = getBbposEncryptionMethod(encryptionMethod)
        if (bbposMethod != null) {
            val options = Hashtable<String, Any>()
            options["data"] = Extensions.toHexString(data)
            options["encryptionMethod"] = bbposMethod
            deviceController.encryptDataWithSettings(options)
        }
    }

    override fun requestReaderInfo() {
        bbposReaderInfoController.requestReaderInfo()
    }

    override fun connect(reader: Reader) {
        bbposReaderConnectionController.connect(reader)
    }

    override fun disconnect(reader: Reader) {
        bbposReaderConnectionController.disconnect(reader)
    }
}
