/*
 * Wraps one hub invoice item model, fixed at construction and read through a single getter.
 */
package com.cytevik.mpos.events.signalr;

import com.cytevik.mpos.model.HubInvoiceItemModel;

public class MirrorInvoiceUpdateEvent {
    private HubInvoiceItemModel hubInvoiceItemModel;

    public MirrorInvoiceUpdateEvent(HubInvoiceItemModel hubInvoiceItemModel) {
        this.hubInvoiceItemModel = hubInvoiceItemModel;
    }

    /**
     * Despite its name, this getter returns the stored HubInvoiceItemModel.
     */
    public HubInvoiceItemModel getHubMirrorInvoiceModel() {
        return hubInvoiceItemModel;
    }
}
