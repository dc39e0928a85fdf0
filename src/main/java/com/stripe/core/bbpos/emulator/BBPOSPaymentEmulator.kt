/*
 * Emulates a device controller through a scripted proxy. START_SERIAL and GET_DEVICE_INFO are
 * fixed responses, checked before the script on every call, so they can match at any point.
 */
package com.stripe.core.bbpos.emulator

import com.stripe.bbpos.bbdevice.BBDeviceController.BBDeviceControllerListener
import com.stripe.core.bbpos.BBPOSDeviceController
import com.stripe.core.bbpos.emulator.core.ScriptedEmulator

/**
 * A BBDeviceController emulator intended for happy path testing.
 */
class BBPOSPaymentEmulator(listener: BBDeviceControllerListener) :
  ScriptedEmulator<BBPOSDeviceController, BBDeviceControllerListener>(
    BBPOSDeviceController::class.java,
    listener
  ) {

  init {
    addFixedResponses(
      listOf(
        START_SERIAL,
        GET_DEVICE_INFO
      )
    )
    // With repeatScript, matching the last conversation rewinds to the first, so each new payment
    // replays the same sequence.
    setScript(STRIPE_TEST_CARD_QUICK_EMV_HAPPY_PATH, repeatScript = true)
  }
}
