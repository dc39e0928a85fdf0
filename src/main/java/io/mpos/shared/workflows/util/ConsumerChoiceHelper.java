/*
 * Static helpers for the consumer choice feature: one decides from processing behaviors and
 * accessory features whether the feature is on, and the other fetches the footer text shown with
 * it.
 */
package io.mpos.shared.workflows.util;

import io.mpos.accessories.payment.PaymentAccessoryFeatures;
import io.mpos.shared.localization.LocalizationPrompt;
import io.mpos.shared.localization.LocalizationPromptParameters;
import io.mpos.shared.localization.LocalizationServer;
import io.mpos.shared.provider.ProcessingOptions;
import io.mpos.shared.transactions.DefaultTransaction;

import java.util.Set;

public class ConsumerChoiceHelper {

   /**
    * Uses only the first string of the PAYMENT_OPTIONS prompt, localized for the transaction's
    * accessory.
    */
   public static String getConsumerChoiceFooterText(DefaultTransaction transaction) {
      String[] localizations = LocalizationServer.getInstance().getLocalizationArray(
              new LocalizationPromptParameters.Builder(LocalizationPrompt.PAYMENT_OPTIONS)
                      .initFromPaymentAccessory(transaction.getAccessory())
                      .build());
      return localizations[0];
   }

   /**
    * Both conditions must hold: the PREFERRED_AID_SELECTION behavior and the accessory's
    * YELLOW_KEY_ON_NFC feature. The accessory is not consulted when the behavior is absent.
    */
   public static boolean isConsumerChoiceEnabled(Set<ProcessingOptions.Behavior> behaviors, DefaultTransaction transaction) {
      return behaviors.contains(ProcessingOptions.Behavior.PREFERRED_AID_SELECTION) &&
              transaction.getAccessory().getPaymentAccessoryFeatures().contains(PaymentAccessoryFeatures.YELLOW_KEY_ON_NFC);
   }

   private ConsumerChoiceHelper() {
      // prevent instantiation
   }
}
