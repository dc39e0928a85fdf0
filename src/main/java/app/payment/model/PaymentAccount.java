package app.payment.model;

import he.a_2;
import he.c_2;

/**
 * DTO for a saved payment account (card).
 */
public class PaymentAccount {

    @a_2
    @c_2("Id")
    private String id;

    @a_2
    @c_2("CardBrand")
    private Integer cardBrand;

    @a_2
    @c_2("CardType")
    private Integer cardType;

    /**
     * Kept as a String, so leading zeros in the last four digits survive.
     */
    @a_2
    @c_2("LastFour")
    private String lastFour;

    /**
     * Expiry month and year are separate boxed values and either may be null; check both before
     * building a date or comparing.
     */
    @a_2
    @c_2("ExpirationMonth")
    private Integer expirationMonth;

    @a_2
    @c_2("ExpirationYear")
    private Integer expirationYear;

    @a_2
    @c_2("ExtParams")
    private String extParams;

    @a_2
    @c_2("IsSupportedCardType")
    private Boolean isSupportedCardType;

    public String getId() {
        return id;
    }

    public Integer getCardBrand() {
        return cardBrand;
    }

    public String getLastFour() {
        return lastFour;
    }

    public Integer getExpirationMonth() {
        return expirationMonth;
    }

    public Integer getExpirationYear() {
        return expirationYear;
    }
}
