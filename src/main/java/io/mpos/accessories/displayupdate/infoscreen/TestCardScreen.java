/*
 * Defines the test-card information screen, whose only behaviour is returning the TEST_CARD
 * localization prompt.
 */
package io.mpos.accessories.displayupdate.infoscreen;

import io.mpos.shared.localization.LocalizationPrompt;

class TestCardScreen extends InformationToDisplay {

    @Override
    public LocalizationPrompt getLocalizationPrompt() {
        return LocalizationPrompt.TEST_CARD;
    }

}
