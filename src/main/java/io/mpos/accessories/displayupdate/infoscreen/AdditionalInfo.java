/*
 * Queues at most one pending info screen per kind, PIN status or test card, and hands them out
 * with PIN status first. A kind that has been popped is recorded in infosDisplayed, and later
 * additions of that kind are then ignored for the life of the object. Adding a kind that is still
 * pending replaces the earlier screen.
 */
package io.mpos.accessories.displayupdate.infoscreen;

import io.mpos.paymentdetails.PinInformation;

import java.util.EnumMap;
import java.util.EnumSet;

public class AdditionalInfo {

    private EnumMap<DisplayInfoType, InformationToDisplay> infosToDisplay;
    private EnumSet<DisplayInfoType> infosDisplayed;
    private enum DisplayInfoType {
        PIN_STATUS,
        TEST_CARD
    };

    public AdditionalInfo() {
        this.infosToDisplay = new EnumMap<>(DisplayInfoType.class);
        this.infosDisplayed = EnumSet.noneOf(DisplayInfoType.class);
    }

    /**
     * Does nothing once the type has been popped; otherwise put replaces any pending screen of the
     * same type.
     */
    private void addInfo(DisplayInfoType type, InformationToDisplay infoToDisplay) {
        if (!infosDisplayed.contains(type)) {
            this.infosToDisplay.put(type, infoToDisplay);
        }
    }

    public void addPinInformation(PinInformation pinInformation) {
        this.addInfo(DisplayInfoType.PIN_STATUS, new PinInformationScreen(pinInformation));
    }

    public void addTestCardInfo() {
        this.addInfo(DisplayInfoType.TEST_CARD, new TestCardScreen());
    }

    public boolean hasNext() {
        return this.infosToDisplay.size() > 0;
    }

    /**
     * Uses a fixed priority, PIN status before test card, whatever the order in which they were
     * added. It returns null when nothing is pending and marks the chosen type as displayed before
     * removing and returning its screen.
     */
    public InformationToDisplay popNextInfo() {
        DisplayInfoType nextType;
        if(this.infosToDisplay.containsKey(DisplayInfoType.PIN_STATUS)) {
            nextType = DisplayInfoType.PIN_STATUS;
        } else if(this.infosToDisplay.containsKey(DisplayInfoType.TEST_CARD)) {
            nextType = DisplayInfoType.TEST_CARD;
        } else {
            return null;
        }
        this.infosDisplayed.add(nextType);
        return this.infosToDisplay.remove(nextType);
    }

}
