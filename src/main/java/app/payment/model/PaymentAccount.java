/*
 * Gson-mapped saved card, one entry of PaymentAccountsResponse's list. Getters expose the id,
 * brand code, LastFour string and expiry month and year. Type, extra parameters and the
 * supported-type flag are mapped but have no getter. The numeric fields are boxed, so each getter
 * can return null when the JSON lacks the key.
 */
package app.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * DTO for a saved payment account (card).
 */
public class PaymentAccount {

    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("CardBrand")
    private Integer cardBrand;

    @Expose
    @SerializedName("CardType")
    private Integer cardType;

    @Expose
    @SerializedName("LastFour")
    private String lastFour;

    @Expose
    @SerializedName("ExpirationMonth")
    private Integer expirationMonth;

    @Expose
    @SerializedName("ExpirationYear")
    private Integer expirationYear;

    @Expose
    @SerializedName("ExtParams")
    private String extParams;

    @Expose
    @SerializedName("IsSupportedCardType")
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
