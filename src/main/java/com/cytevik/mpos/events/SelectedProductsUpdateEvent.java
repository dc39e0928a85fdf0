/*
 * Carries a list of invoice products along with a separate count of added products.
 */
package com.cytevik.mpos.events;

import com.cytevik.mpos.model.v2invoices.InvoiceProduct;

import java.util.List;

public class SelectedProductsUpdateEvent {

    public int addedProductsCount;
    public List<InvoiceProduct>  invoiceProductList;

    /**
     * The count is passed in by the caller and is not derived from the list size, so the two can
     * disagree.
     */
    public SelectedProductsUpdateEvent(List<InvoiceProduct> invoiceProductList , int addedProductsCount) {
        this.invoiceProductList = invoiceProductList;
        this.addedProductsCount = addedProductsCount;
    }
}
