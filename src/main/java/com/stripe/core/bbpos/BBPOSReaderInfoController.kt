/*
 * Answers reader-info requests for a BBPOS reader by logging the request and asking the device
 * controller for its device info.
 */
package com.stripe.core.bbpos

import android.util.Log
import com.stripe.core.hardware.ReaderInfoController

class BBPOSReaderInfoController(
    private val deviceController: BBPOSDeviceController
) : ReaderInfoController {
    companion object {
        private val TAG = BBPOSReaderInfoController::class.simpleName
    }

    override fun requestReaderInfo() {
        Log.i(TAG, "requestReaderInfo")
        deviceController.getDeviceInfo()
    }
}
