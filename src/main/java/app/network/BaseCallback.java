/*
 * Routes a Retrofit result to the subclass: successful responses go to onSuccess, after onHeaders
 * when forwarding is on; transport failures go to onError with a toast; and error responses go to
 * onError or onApiError after special handling of 401. Error bodies are turned into ApiError by
 * ErrorParser.parseError, which runs only while the context is still alive.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.AppLog;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import okhttp3.Headers;

import resources2.Localizer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.event.ToggleState;

import org.greenrobot.eventbus.EventBus;

/**
 * Splits Retrofit results into onSuccess, onApiError and onError. The context is held weakly so
 * that a pending call does not keep it alive.
 */
public abstract class BaseCallback<T> implements Callback<T> {
    private WeakReference<Context> contextRef;

    protected abstract void onSuccess(T response);

    protected abstract void onError(Throwable throwable);

    protected abstract void onApiError(ApiError error);
    /**
     * When true, onHeaders receives the response headers just before onSuccess; it can be set only
     * through the two-argument constructor.
     */
    private boolean forwardHeaders = false;

    public BaseCallback(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public BaseCallback(Context context, boolean forwardHeaders) {
        contextRef = new WeakReference<>(context);
        this.forwardHeaders = forwardHeaders;
    }

    /**
     * Does nothing by default; override it together with forwardHeaders set to true.
     */
    public void onHeaders(Headers headers) {}

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        // Toasts are shown only while the context is alive. onError runs either way.
        if (contextRef.get() != null ) {
            // Only UnknownHostException and timeouts get a toast. Other failures go to
            // onError without one.
            if (throwable instanceof  UnknownHostException) {
                Toast.makeText(contextRef.get(), contextRef.get().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            } else if(throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                Toast.makeText(contextRef.get(), contextRef.get().getString(R.string.network_timeout_error), Toast.LENGTH_SHORT).show();
            }
        }
        onError(throwable);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            if(forwardHeaders)
                onHeaders(response.headers());
            onSuccess(response.body());
        } else {
            // A 401 is settled here: credential failures on a /Token URL and account errors on
            // /v1/tokens/accounts/ go to onError, and any other 401 posts ToggleState(false) on
            // the default EventBus with no subclass callback.
            if(response.code() == 401){
                String error = response.raw().request().url().toString();
                AppLog.info("401 error >>>>>>>> "+error);
                if(error!=null && error.contains("/Token")) {
                    //login credentials error
                    onError(new Throwable("Login failed"));
                }else if (error != null && error.contains("/v1/tokens/accounts/")){
                    // The raw error body text becomes the Throwable message; a read failure is
                    // only logged and leaves the text empty.
                    String errorString = "";
                    try {
                        errorString = response.errorBody().string();
                    } catch (IOException e) {
                        AppLog.error("error string: "+e.getMessage());
                    }
                    if(TextUtils.isEmpty(errorString))
                        errorString = "Invalid account";
                    onError(new Throwable(errorString));
                }
                else {
                    EventBus.getDefault().post(new ToggleState(false));
                    AppLog.info("401 error >>>>>>>> logout called");
                }
            }
            // Runs for every error status, 401 included; the two 401 checks below keep a 401 from
            // reaching a second callback. If the context has been collected, a non-401 error
            // response gets no callback at all.
            if (contextRef.get() != null) {
                ApiError error = ErrorParser.parseError(response, contextRef.get());
                // parseError never returns null, so only a null message reaches the else branch,
                // for example the bare ApiError it returns when the body could not be read.
                if (error != null && error.getMessage() != null) {
                    if(error.getCode()!=401)
                        onApiError(error);
                } else {
                    if (response.raw().code() != 401) // 401 handled above, skip callback
                        onError(new Throwable(Localizer.getInstance().getString(R.string.something_went_wrong)));
                }
            }
        }
    }
}
