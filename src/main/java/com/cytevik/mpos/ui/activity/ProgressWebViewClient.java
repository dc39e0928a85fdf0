/*
 * Reports web page events to a weakly held PageListener and logs load failures, and it creates a
 * progress dialog when each page starts. Every page callback first checks the hosting activity,
 * held weakly, and does nothing once it is gone or finishing. URL loads are the exception: they
 * are reported to the listener without that check.
 */
package com.cytevik.mpos.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.AppLog;

import java.lang.ref.WeakReference;

import resources2.Localizer;

/**
 * WebViewClient that prepares a progress dialog while loading
 * and forwards page events to a {@link PageListener}
 */
public class ProgressWebViewClient extends WebViewClient {

    /**
     * Replaced by a new dialog on each page start and set up with only a title and a message.
     */
    ProgressDialog progressDialog = null;
    /**
     * Page listener
     */
    private final WeakReference<PageListener> listener;

    WeakReference<Activity> activityRef;

    /**
     * Create a instance with activity
     * and listener
     *
     * @param context      activity hosting the web view
     * @param pageListener page listener
     */
    public ProgressWebViewClient(Activity context, PageListener pageListener) {
        this.listener = new WeakReference<>(pageListener);
        this.activityRef = new WeakReference<>(context);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        PageListener pageListener = listener.get();
        if (pageListener != null) {
            pageListener.onPageFinished();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(Localizer.getInstance().getString(R.string.please_wait));
        progressDialog.setMessage(activity.getString(R.string.page_is_loading));
    }

    /**
     * The legacy overload returns true, so the WebView never loads a URL routed through it itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Main-frame navigations are kept from the WebView and reported to the listener, while
        // subframe navigations load normally. about:blank is never reported.
        boolean isOverride = request.isForMainFrame();

        if (!request.getUrl().toString().equalsIgnoreCase("about:blank")) {
            PageListener pageListener = listener.get();
            if (pageListener != null) {
                pageListener.onUrlLoading(request.getUrl().toString());
            }
        }

        return isOverride;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Resource errors are only logged. The page and listener are not told.
        super.onReceivedError(view, request, error);
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        AppLog.info("request=" + request.getUrl() + "," + request.getMethod());


        AppLog.info("Response error =" +
                error.getErrorCode()
                + ", description=" + error.getDescription());
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // HTTP error responses are only logged, with their status code and reason phrase.
        super.onReceivedHttpError(view, request, errorResponse);
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        AppLog.info("request=" + request.getUrl() + "," + request.getMethod());

        AppLog.info("Response code =" +
                errorResponse.getStatusCode()
                + ", reason=" + errorResponse.getReasonPhrase());
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // WebViewClient's default handling cancels the load when an SSL error occurs, so the
        // failed page never finishes loading here.
        super.onReceivedSslError(view, handler, error);
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        AppLog.info("");
    }

    /**
     * PageListener to handle the event
     */
    public interface PageListener {

        void onPageFinished();

        /**
         * Receives every non-blank URL requested by the WebView, whether main frame or subframe.
         */
        void onUrlLoading(String url);
    }
}
