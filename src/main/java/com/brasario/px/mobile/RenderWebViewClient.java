/*
 * Renders a JSON payload into a loaded web page by calling the page's window.ui.render once
 * loading finishes, and reports success or failure through a two-method callback. Load errors from
 * either error overload also report failure.
 */
package com.brasario.px.mobile;

import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONObject;

@Instrumented
class RenderWebViewClient extends WebViewClient {
	interface RenderCallback {
		void onRendered();
		void onError();
	}
	private final RenderCallback callback;
	private final JSONObject payload;

	RenderWebViewClient( JSONObject payload, RenderCallback callback ) {
		super();
		this.callback = callback;
		this.payload = payload;
	}

	@Override
	public void onPageCommitVisible(WebView view, String url) {
		super.onPageCommitVisible(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// With a null payload or callback nothing is evaluated and no result is reported.
		if( payload != null && callback != null ) {
			// The payload is embedded as a JSON literal in the script. The script's return value
			// reports whether render completed without throwing.
			view.evaluateJavascript("(function(){try{window.ui.render("+JSONObjectInstrumentation.toString(payload)+");return true;}catch(e){return false;}})();", new ValueCallback<String>() {
				@Override
				public void onReceiveValue(String value) {
					// The result arrives as a JSON-encoded string; only the exact text true counts
					// as rendered, so false or any other value reports an error.
					if( "true".equals(value) )
						callback.onRendered();
					else
						callback.onError();
				}
			});
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Any load error reports failure without passing on the error code or description.
		if( callback != null )
			callback.onError();
	}

	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		super.onReceivedError(view, request, error);
		if( callback != null )
			callback.onError();
	}
}
