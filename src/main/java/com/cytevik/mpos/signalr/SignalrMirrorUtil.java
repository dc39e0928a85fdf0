/*
 * Receives display terminal hub callbacks and forwards each as an EventBus post, keeping no state.
 * Adding, updating and removing an item all post InvoiceDetailEvent with the same change object,
 * so subscribers cannot tell the three apart by event type. invoiceClosed and collectTips post
 * only the unwrapped invoice id, while mirrorInvoice and collectPayment post the whole received
 * object.
 */
package com.cytevik.mpos.signalr;

import events.InvoiceClosedEvent;
import events.InvoiceDetailEvent;
import events.InvoiceUpdatedEvent;
import events.PaymentRequestEvent;
import events.ScreenCloseEvent;
import events.StringMessageEvent;
import events.TipsRequestEvent;

import com.cytevik.mpos.model.AdvertisementResponse;
import com.cytevik.mpos.model.InvoiceIdHolder;
import com.cytevik.mpos.model.InvoiceInfo;
import com.cytevik.mpos.model.InvoiceItemChange;
import com.cytevik.mpos.model.InvoiceTips;
import com.cytevik.mpos.model.InvoiceTips2;
import com.cytevik.mpos.util.AppLog;

import org.greenrobot.eventbus.EventBus;

/**
 * Maps each hub callback to an event posted through EventBus.getDefault().j; arguments must be non-null where a
 * getter is called on them.
 */
public class SignalrMirrorUtil {

    public void invoiceClosed(final InvoiceIdHolder invoiceId) {
        AppLog.info("invoiceClosed");
		EventBus.getDefault().post(new InvoiceClosedEvent(invoiceId.getInvoiceId()));
    }

    public void tipsAdded(final InvoiceTips2 invoiceTips) {
        AppLog.info("tipsAdded");
    }

    public void paymentAdded(final InvoiceInfo invoiceInfo) {
        AppLog.info("paymentAdded");
    }

    public void removeInvoiceItem(final InvoiceItemChange itemChange) {
        AppLog.info("removeInvoiceItem");
		EventBus.getDefault().post(new InvoiceDetailEvent(itemChange));
    }

    public void updateInvoiceItem(final InvoiceItemChange itemChange) {
        AppLog.info("updateInvoiceItem");
		EventBus.getDefault().post(new InvoiceDetailEvent(itemChange));
    }

	public void mirrorInvoice(final InvoiceInfo invoiceInfo) {
        AppLog.info("mirrorInvoice");
		EventBus.getDefault().post(new InvoiceUpdatedEvent(invoiceInfo));
	}

    public void addInvoiceItem(final InvoiceItemChange itemChange) {
        AppLog.info("addInvoiceItem");
		EventBus.getDefault().post(new InvoiceDetailEvent(itemChange));
    }

    public void turnOffMirrorDisplay() {
        AppLog.info("turnOffMirrorDisplay");
        // Closing the display carries no data; ScreenCloseEvent is posted bare.
        EventBus.getDefault().post(new ScreenCloseEvent());
    }

    public void turnOnMirrorDisplay(final AdvertisementResponse adv) {
        AppLog.info("turnOnMirrorDisplay");
        // Only the advertisement URL reaches subscribers, as a StringMessageEvent, so every other
        // field of the response is dropped.
        EventBus.getDefault().post(new StringMessageEvent(adv.getAdvertisementUrl()));
    }

	public void collectTips(final InvoiceIdHolder invoiceId) {
        AppLog.info("collectTips");
		EventBus.getDefault().post(new TipsRequestEvent(invoiceId.getInvoiceId()));
	}

	public void collectPayment(final InvoiceTips tipsDetails) {
        AppLog.info("collectPayment");
		EventBus.getDefault().post(new PaymentRequestEvent(tipsDetails));
	}
}
