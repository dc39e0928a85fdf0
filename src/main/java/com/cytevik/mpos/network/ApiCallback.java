/*
 * Adapts Retrofit's Callback into hooks that subclasses implement. onSuccess receives a successful
 * body, and two onApiError overloads cover parsed server errors and thrown or built failures. A
 * 401 on a URL containing "/Token" is reported as a login failure, while any other 401 posts a
 * LogoutEvent on the default EventBus. The Context is held weakly so a pending call does not keep
 * it alive; once it is collected, error parsing and toasts are skipped.
 */
package com.cytevik.mpos.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.cytevik.mpos.R;
import com.cytevik.mpos.events.LogoutEvent;
import com.cytevik.mpos.util.Trace;

import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T> implements Callback<T> {

	private boolean isHeadersReq = false;
	private WeakReference<Context> contextWeakReference;


	public ApiCallback(Context context) {

		contextWeakReference = new WeakReference<>(context);

	}

	public ApiCallback(Context context, boolean isHeaderReq) {
		contextWeakReference = new WeakReference<>(context);
		this.isHeadersReq = isHeaderReq;
	}

	// Only the context is kept; the other arguments are ignored.
	protected ApiCallback(Context context, boolean firstFlag, boolean secondFlag, int value, SharedPreferences.Editor editor) {
		contextWeakReference = new WeakReference<>(context);
	}

	protected abstract void onSuccess(T response);

	protected abstract void onApiError(Throwable error);

	protected abstract void onApiError(APIError apiError);

	@Override
	public void onResponse(Call<T> call, Response<T> response) {
		if (response.isSuccessful()) {
			if (this.isHeadersReq) {
				onHeaderReceived(response.headers());
			}
			onSuccess(response.body());
		} else {
			// For a 401, the checks below skip onApiError unless the parsed error carries a
			// different code. So a login 401 normally yields only the "Login failed" Throwable,
			// and any other 401 only the logout event.
			if (response.code() == 401) {
				String url = response.raw().request().url().toString();
				Trace.d("401 error >>>>>>>> " + url);
				if (url != null && url.contains("/Token")) {
					onApiError(new Throwable("Login failed"));
				} else {
					EventBus.getDefault().post(new LogoutEvent());
					Trace.d("401 error >>>>>>>> logout called");
				}
			}
			if (contextWeakReference.get() != null) {
				APIError apiError = ErrorUtils.parseError(response, contextWeakReference.get());
				// A null message, as when parseError falls back to an empty APIError, routes to
				// the generic something_went_wrong Throwable instead.
				if (apiError != null && apiError.getMessage() != null) {
					if (apiError.getCode() != 401) {
						onApiError(apiError);
					}
				} else {
					if (response.raw().code() != 401) {
						onApiError(new Throwable((contextWeakReference.get().getResources().getString(R.string.something_went_wrong))));
					}
				}
			}
		}

	}

	public void onHeaderReceived(Headers header) {

	}

	@Override
	public void onFailure(Call<T> call, Throwable t) {
		if (contextWeakReference.get() != null) {
			if (t instanceof UnknownHostException) {
				Toast.makeText(contextWeakReference.get(), contextWeakReference.get().getString(R.string.network_error),
						Toast.LENGTH_SHORT).show();
			} else if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
				Toast.makeText(contextWeakReference.get(), contextWeakReference.get().getString(R.string.network_timeout_error),
						Toast.LENGTH_SHORT).show();
			}
		}
		onApiError(t);
	}

}
