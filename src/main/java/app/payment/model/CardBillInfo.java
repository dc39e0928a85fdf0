package app.payment.model;

import com.google.gson.annotations.SerializedName;

/**
 * DTO pairing a bill date with a card id.
 */
public class CardBillInfo {

    /**
     * The bill date is kept as a plain String; no format is enforced here.
     */
    @SerializedName("BillDate")
    private String billDate;

    @SerializedName("CardId")
    private String cardId;

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
