/*
 * Receives the outcome of a Stripe Terminal reader connection and forwards it, posted to the main
 * looper, to TerminalManager.getInstance().eventListener.onReaderConnectionResult. Success passes
 * the reader with no error; failure passes a null reader and a ReaderResult with code 400, the SDK
 * error code and its message. Each path also logs a debug line tagged ReaderCallback.
 */
package app.terminal;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.stripe.stripeterminal.external.callable.ReaderCallback;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.TerminalException;

class ReaderResultCallback implements ReaderCallback {

    private TerminalManager manager;

    ReaderResultCallback(TerminalManager mManager) {
        manager = mManager;
    }

    @Override
    public void onSuccess(Reader reader) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TerminalManager.getInstance().eventListener.onReaderConnectionResult(true, reader, null);
                Log.d("ReaderCallback", "onSuccess");
            }
        });
    }

    @Override
    public void onFailure(TerminalException exception) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TerminalManager.getInstance().eventListener.onReaderConnectionResult(false, null, new ReaderResult(400, exception.getErrorCode(), exception.getErrorMessage()));
                Log.d("ReaderCallback", "onFailure");
            }
        });
    }

}
