/*
 * Completion callback for a cancelable terminal operation: success does nothing, while any failure
 * makes the plugin show a failed result and close, carrying the terminal's error message with code
 * 400.
 */
package com.cytevik.zenotistripeterminal;

import com.stripe.stripeterminal.callable.Callback;
import com.stripe.stripeterminal.model.external.TerminalException;

class AttachSourceCancelableCallback implements Callback {

    private ZenotistripeterminalPlugin plugin;

    AttachSourceCancelableCallback(ZenotistripeterminalPlugin plugin) {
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
