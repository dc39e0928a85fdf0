/*
 * Shows a progress dialog while a WebView page loads, logs request and HTTP errors, and notifies a
 * PageListener when a page finishes. onPageStarted replaces any dialog still showing with a new
 * one and onPageFinished dismisses it, so the two share the progressDialog field. Activity and
 * listener are held weakly, and callbacks that arrive after the activity is gone or finishing do
 * nothing beyond the superclass call.
 */
package com.cytevik.mpos.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cytevik.mpos.util.Trace;

import java.lang.ref.WeakReference;

public class WebClientClass extends WebViewClient {

    /**
     * The dialog created by the latest onPageStarted; null until the first page starts loading.
     */
    ProgressDialog progressDialog = null;

    WeakReference<Activity> weakReference;
    private final WeakReference<PageListener> listenerWeakReference;


    public interface PageListener {
        void onPageLoaded();
    }

    public WebClientClass(Activity activity, PageListener listener) {
        listenerWeakReference = new WeakReference<>(listener);
        weakReference = new WeakReference<Activity>(activity);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Activity activity = weakReference.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Dismissing the previous dialog first keeps redirects or repeated loads from stacking
        // several dialogs.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Page is loading..");
        progressDialog.show();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Activity activity = weakReference.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // WebResourceRequest getUrl and getMethod need API 21 and WebResourceError getErrorCode
        // and getDescription need API 23, so each log line is behind its own version check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Trace.d("request=" + request.getUrl() + "," + request.getMethod());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Trace.d("Response error =" + error.getErrorCode() + ", description=" + error.getDescription());

    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        Activity activity = weakReference.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Trace.d("");
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        Activity activity = weakReference.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Same API 21 requirement for reading the request, and for the status code and reason
        // phrase of the response.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Trace.d("request=" + request.getUrl() + "," + request.getMethod());
        Trace.d("Response code =" + errorResponse.getStatusCode() + ", reason=" + errorResponse.getReasonPhrase());

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The dialog is dismissed before the activity check, so it is closed even when the
        // activity is already finishing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Activity activity = weakReference.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        PageListener listener = listenerWeakReference.get();
        // The listener may have been collected; in that case the page finishes without any
        // notification.
        if (listener != null) {
            listener.onPageLoaded();
        }
    }
}
