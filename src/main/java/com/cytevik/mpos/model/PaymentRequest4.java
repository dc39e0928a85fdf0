package com.cytevik.mpos.model;

/**
 * Amounts are boxed Double, so they stay null when unset instead of defaulting to 0 like a
 * primitive.
 */
public class PaymentRequest4 {

    @he.a_2
    @he.c_2("CardNumber")
    private String cardNumber;

    @he.a_2
    @he.c_2("InvoiceId")
    private String invoiceId;

    @he.a_2
    @he.c_2("ModifiedBy")
    private String modifiedBy;

    /**
     * A null amount is kept distinct from zero.
     */
    @he.a_2
    @he.c_2("Amount")
    private Double amount;

    @he.a_2
    @he.c_2("CashRegisterId")
    private String cashRegisterId;

    @he.a_2
    @he.c_2("TipAmount")
    private Double tipAmount;

    public PaymentRequest4() {
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCashRegisterId(String cashRegisterId) {
        this.cashRegisterId = cashRegisterId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setTipAmount(Double tipAmount) {
        this.tipAmount = tipAmount;
    }
}
