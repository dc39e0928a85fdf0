/*
 * Defines ordered conversation lists for a scripted emulator. Each controller call consumes the
 * next entry and must match its input, or the emulator throws.
 */
package com.stripe.core.bbpos.emulator

import com.stripe.bbpos.bbdevice.BBDeviceController
import com.stripe.core.bbpos.BBPOSDeviceController
import com.stripe.core.bbpos.emulator.core.Conversation

/**
 * Entries are consumed one per call, so CANCEL_CHECK_CARD appears twice because two cancel calls
 * are expected at the end.
 */
val STRIPE_TEST_CARD_QUICK_EMV_HAPPY_PATH: List<Conversation<BBPOSDeviceController, BBDeviceController.BBDeviceControllerListener>> = listOf(
  START_EMV_PROCESSING,
  SELECT_APPLICATION,
  SEND_ONLINE_PROCESS_RESULT_DECLINE_OFFLINE,
  CHECK_CARD_STILL_INSERTED,
  CHECK_CARD_REMOVED,
  CANCEL_CHECK_CARD,
  CANCEL_CHECK_CARD
)

/**
 * Inserts a confirmation request and its result before an approving online result, and otherwise
 * ends like the quick path.
 */
val STRIPE_TEST_CARD_FULL_EMV_HAPPY_PATH: List<Conversation<BBPOSDeviceController, BBDeviceController.BBDeviceControllerListener>> = listOf(
  START_EMV_PROCESSING,
  SELECT_APPLICATION_WITH_CONFIRMATION_REQUEST,
  SEND_FINAL_CONFIRMATION_RESULT,
  SEND_ONLINE_PROCESS_RESULT_APPROVE,
  CHECK_CARD_STILL_INSERTED,
  CHECK_CARD_REMOVED,
  CANCEL_CHECK_CARD,
  CANCEL_CHECK_CARD
)

/**
 * The first EMV start call consumes START_EMV_NO_ICC_CARD_INSERTED, so only the second start call
 * begins the quick path.
 */
val QUICK_EMV_BAD_CARD_THEN_HAPPY_PATH: List<Conversation<BBPOSDeviceController, BBDeviceController.BBDeviceControllerListener>> =
  listOf(START_EMV_NO_ICC_CARD_INSERTED) + STRIPE_TEST_CARD_QUICK_EMV_HAPPY_PATH
