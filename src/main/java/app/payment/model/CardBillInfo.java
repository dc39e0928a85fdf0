package app.payment.model;

import he.c_2;

/**
 * DTO pairing a bill date with a card id.
 */
public class CardBillInfo {

    /**
     * The bill date is kept as a plain String; no format is enforced here.
     */
    @c_2("BillDate")
    private String billDate;

    @c_2("CardId")
    private String cardId;

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
