package app.payment.model;

import he.a_2;
import he.c_2;

/**
 * DTO for card reader processor settings.
 *
 * Contains feature flags that control payment operations
 * (save cards, refund, void, AVS).
 */
public class ProcessorSettings {

    /**
     * Every flag is a Boolean, so null is distinct from false; unboxing a null flag in a condition
     * throws NullPointerException.
     */
    @a_2
    @c_2("Active")
    private Boolean active;

    @a_2
    @c_2("SaveCards")
    private Boolean saveCards;

    @a_2
    @c_2("Refund")
    private Boolean refund;

    @a_2
    @c_2("Void")
    private Boolean voidEnabled;

    @a_2
    @c_2("AVS")
    private Boolean avsEnabled;

    @a_2
    @c_2("NotSupportedCardTypes")
    private Integer notSupportedCardTypes;

    @a_2
    @c_2("ShareCardsToWeb")
    private Boolean shareCardsToWeb;

    @a_2
    @c_2("ShowManualStore")
    private Boolean showManualStore;

    @a_2
    @c_2("EnableMultipleDevices")
    private Boolean enableMultipleDevices;
}
