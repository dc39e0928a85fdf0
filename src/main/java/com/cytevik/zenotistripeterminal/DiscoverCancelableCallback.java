/*
 * Completion callback for a cancelable discovery: success is ignored, and failure makes the plugin
 * show a failed result and close with the terminal's message and code 400.
 */
package com.cytevik.zenotistripeterminal;

import com.stripe.stripeterminal.callable.Callback;
import com.stripe.stripeterminal.model.external.TerminalException;

class DiscoverCancelableCallback implements Callback {

    private ZenotistripeterminalPlugin plugin;

    DiscoverCancelableCallback(ZenotistripeterminalPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure(TerminalException e) {
        plugin.showResultAndClose(false, new NativeError(e.getErrorMessage(), 400));
    }
}
