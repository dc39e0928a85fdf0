/*
 * Relays reader prompts from the Terminal SDK to the plugin. A display message is passed on as is.
 * An input request stores the reader's input options and moves the payment screen to presentCard.
 */
package com.cytevik.zenotistripeterminal;

import com.stripe.stripeterminal.callable.ReaderDisplayListener;
import com.stripe.stripeterminal.model.external.ReaderDisplayMessage;
import com.stripe.stripeterminal.model.external.ReaderInputOptions;

class StripeReaderDisplayListener implements ReaderDisplayListener {
    private ZenotistripeterminalPlugin plugin;
    StripeReaderDisplayListener(ZenotistripeterminalPlugin plugin){
        this.plugin= plugin;
    }

    @Override
    public void onRequestReaderDisplayMessage(ReaderDisplayMessage readerDisplayMessage) {
        // We've been requested to show the following message
        plugin.setReaderDisplayMessage(readerDisplayMessage);
    }
    @Override
    public void onRequestReaderInput(ReaderInputOptions options) {
        // The reader is waiting for a card
        plugin.setReaderInputOptions(options);
        // Runs after the input options are stored, so the options are already set on the plugin
        // when the status changes.
        plugin.setPaymentStatus(PaymentScreenStatus.presentCard);
    }
}
