/*
 * Wraps a hub mirror-invoice model that is set once in the constructor and returned unchanged by
 * its getter.
 */
package com.cytevik.mpos.events.signalr;

import com.cytevik.mpos.model.HubMirrorInvoiceModel;

public class MirrorInvoiceEvent {
    private HubMirrorInvoiceModel hubMirrorInvoiceModel;

    public MirrorInvoiceEvent(HubMirrorInvoiceModel hubMirrorInvoiceModel) {
        this.hubMirrorInvoiceModel = hubMirrorInvoiceModel;
    }

    public HubMirrorInvoiceModel getHubMirrorInvoiceModel() {
        return hubMirrorInvoiceModel;
    }
}
