/*
 * Turns the Terminal SDK's connectReader result into one onConnect call on the manager's delegate.
 * Success passes the connected reader and no error. Failure passes no reader and a CustomError
 * built from a fixed code of 400 plus the SDK's error code and message. The delegate is read from
 * the singleton when the posted task runs, not through the manager field.
 */
package com.cytevik.zenotistripeterminal;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.stripe.stripeterminal.callable.ReaderCallback;
import com.stripe.stripeterminal.model.external.Reader;
import com.stripe.stripeterminal.model.external.TerminalException;

// Reports the result of connecting to a reader to the delegate on the main thread
class StripeConnectReaderCallback implements ReaderCallback {
    private StripePOSManager manager;
    StripeConnectReaderCallback(StripePOSManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Reader reader) {
        // Posting lets the SDK callback return at once and keeps the delegate call on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                StripePOSManager.getInstance().delegate.onConnect(true,reader,null);
                Log.d("ReaderCallback","onSuccess");
            }
        });

    }

    @Override
    public void onFailure(TerminalException e) {

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                StripePOSManager.getInstance().delegate.onConnect(false,null,new CustomError(400,e.getErrorCode(),e.getErrorMessage()));
                Log.d("ReaderCallback","onFailure");
            }
        });

    }
}
