/*
 * One stored payment card as the server returns it. It holds an id, integer codes for card brand
 * and type, the last four digits, the expiry month and year, an extra-parameters string, and
 * whether the card type is supported. Each field is boxed or a String, so any key missing from the
 * reply leaves null.
 */
package com.cytevik.mpos.model.membership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentAccount {

    @SerializedName("Id")
    @Expose
    private String id;
    /**
     * Brand and type arrive as integer codes and are stored without conversion.
     */
    @SerializedName("CardBrand")
    @Expose
    private Integer cardBrand;
    @SerializedName("CardType")
    @Expose
    private Integer cardType;
    /**
     * Kept as a String so leading zeros survive. The value "0042" stays four characters, whereas
     * an int would turn it into 42.
     */
    @SerializedName("LastFour")
    @Expose
    private String lastFour;
    /**
     * Month and year are separate boxed Integers and are not checked against each other or against
     * the current date here.
     */
    @SerializedName("ExpirationMonth")
    @Expose
    private Integer expirationMonth;
    @SerializedName("ExpirationYear")
    @Expose
    private Integer expirationYear;
    /**
     * Stored as one raw string and not split or parsed in this class.
     */
    @SerializedName("ExtParams")
    @Expose
    private String extParams;
    /**
     * Boxed Boolean, so null must be handled apart from false.
     */
    @SerializedName("IsSupportedCardType")
    @Expose
    private Boolean isSupportedCardType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getCardBrand() {
        return cardBrand;
    }

    public void setCardBrand(Integer cardBrand) {
        this.cardBrand = cardBrand;
    }

    public Integer getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public String getLastFour() {
        return lastFour;
    }

    public void setLastFour(String lastFour) {
        this.lastFour = lastFour;
    }

    public Integer getExpirationMonth() {
        return expirationMonth;
    }

    public void setExpirationMonth(Integer expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public Integer getExpirationYear() {
        return expirationYear;
    }

    public void setExpirationYear(Integer expirationYear) {
        this.expirationYear = expirationYear;
    }

    public String getExtParams() {
        return extParams;
    }

    public void setExtParams(String extParams) {
        this.extParams = extParams;
    }

    public Boolean getIsSupportedCardType() {
        return isSupportedCardType;
    }

    public void setIsSupportedCardType(Boolean isSupportedCardType) {
        this.isSupportedCardType = isSupportedCardType;
    }

}
