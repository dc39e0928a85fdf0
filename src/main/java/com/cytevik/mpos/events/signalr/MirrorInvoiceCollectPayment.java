/*
 * Wraps a hub collect-payment model that is fixed at construction and exposed through a single
 * getter with no setter.
 */
package com.cytevik.mpos.events.signalr;

import com.cytevik.mpos.model.HubCollectPaymentModel;

public class MirrorInvoiceCollectPayment {
    private HubCollectPaymentModel hubCollectPaymentModel;

    public MirrorInvoiceCollectPayment(HubCollectPaymentModel hubCollectPaymentModel) {
        this.hubCollectPaymentModel = hubCollectPaymentModel;
    }


    public HubCollectPaymentModel getHubCollectPaymentModel() {
        return hubCollectPaymentModel;
    }


}
