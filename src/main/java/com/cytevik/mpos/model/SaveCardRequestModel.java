/*
 * Collects the data for saving a card to a guest: center and guest ids, a card token, a gateway
 * name, a source string and a cash register id. All are strings that Gson writes under capitalized
 * keys. Callers set each value and then hand the object to Gson. No field has a default, so any
 * value left unset is null.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SaveCardRequestModel {

    @SerializedName("CenterId")
    private String centerId;
    @SerializedName("GuestId")
    private String guestId;
    /**
     * Passed through unchanged; Gson escapes the string for JSON but does not alter its content.
     */
    @SerializedName("CardToken")
    private String cardToken;
    @SerializedName("CreditCardGateway")
    private String creditCardGateway;
    @SerializedName("Source")
    private String source;
    /**
     * Under default Gson settings a null field is skipped, so an unset register id sends no
     * CashRegisterId key at all.
     */
    @SerializedName("CashRegisterId")
    private String cashRegisterId;

    @SerializedName("CenterId")
    public String getCenterId() {
        return centerId;
    }

    @SerializedName("CenterId")
    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    @SerializedName("GuestId")
    public String getGuestId() {
        return guestId;
    }

    @SerializedName("GuestId")
    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    @SerializedName("CardToken")
    public String getCardToken() {
        return cardToken;
    }

    @SerializedName("CardToken")
    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    @SerializedName("CreditCardGateway")
    public String getCreditCardGateway() {
        return creditCardGateway;
    }

    @SerializedName("CreditCardGateway")
    public void setCreditCardGateway(String creditCardGateway) {
        this.creditCardGateway = creditCardGateway;
    }

    /**
     * Plain accessor pair; Gson bypasses it and works on the source field.
     */
    @SerializedName("Source")
    public String getSource() {
        return source;
    }

    @SerializedName("Source")
    public void setSource(String source) {
        this.source = source;
    }

    @SerializedName("CashRegisterId")
    public String getCashRegisterId() {
        return cashRegisterId;
    }

    @SerializedName("CashRegisterId")
    public void setCashRegisterId(String cashRegisterId) {
        this.cashRegisterId = cashRegisterId;
    }
}
