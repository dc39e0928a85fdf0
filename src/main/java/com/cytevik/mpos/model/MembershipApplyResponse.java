package com.cytevik.mpos.model;

public class MembershipApplyResponse {

    @he.c_2("Error")
    private ApiError error;
    @he.c_2("Invoice")
    private com.cytevik.mpos.model.v2invoices.Invoice invoice;
    /**
     * Primitive boolean, so it reads false when never set, never null. Check error alongside it.
     */
    @he.c_2("IsMembershipApplied")
    private boolean isMembershipApplied;


    /**
     * @return The error
     */
    @he.c_2("Error")
    public ApiError getError() {
        return error;
    }



    /**
     * @return The invoice
     */
    @he.c_2("Invoice")
    public com.cytevik.mpos.model.v2invoices.Invoice getInvoice() {
        return invoice;
    }



    /**
     * @return The isMembershipApplied
     */
    @he.c_2("IsMembershipApplied")
    public boolean isMembershipApplied() {
        return isMembershipApplied;
    }



}
