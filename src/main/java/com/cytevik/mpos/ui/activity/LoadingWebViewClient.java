/*
 * Reports page-load events from a WebView back to the activity that hosts it. The activity and the
 * PageFinishedCallback are both held through weak references, so this client does not keep either
 * of them alive. The page-start, page-finish and error callbacks first call the superclass, then
 * stop if the activity is gone or finishing. A finished page triggers onLoadFinished, and load,
 * HTTP and SSL errors are written to AppLog. Both shouldOverrideUrlLoading overloads return false,
 * so every navigation stays inside the same WebView.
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

public class LoadingWebViewClient extends WebViewClient {

    /**
     * Stays null until the first page start and is replaced by a new dialog on every later page
     * start.
     */
    ProgressDialog progressDialog = null;
    /**
     * Weak, so a listener that has been released is skipped in onPageFinished instead of being
     * called.
     */
    private final WeakReference<PageFinishedCallback> listenerRef;
    /**
     * Weak, so a destroyed activity can be collected; each guard below treats a cleared reference
     * like a finishing activity.
     */
    WeakReference<Activity> activityRef;

    public LoadingWebViewClient(Activity parent, PageFinishedCallback listener) {
        listenerRef = new WeakReference<PageFinishedCallback>(listener);
        activityRef = new WeakReference<>(parent);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Activity parent = activityRef.get();
        // No callback is sent while the activity is finishing, since its UI may already be torn
        // down.
        if (parent == null || parent.isFinishing()) {
            return;
        }
        PageFinishedCallback listener = listenerRef.get();
        if (listener != null) {
            listener.onLoadFinished();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Activity parent = activityRef.get();
        if (parent == null || parent.isFinishing()) {
            return;
        }
        // Built with the activity as its context, which is why the guard above must run first.
        progressDialog = new ProgressDialog(parent);
        progressDialog.setTitle(Localizer.getInstance().getString(R.string.please_wait));
        progressDialog.setMessage(parent.getString(R.string.page_is_loading));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false lets the WebView load the request itself rather than passing it to
        // another app.
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Activity parent = activityRef.get();
        if (parent == null || parent.isFinishing()) {
            return;
        }
        // Logs the failed URL and HTTP method, then the WebView error code and its description.
        AppLog.info("request=" + request.getUrl() + "," + request.getMethod());
        AppLog.info("Response error =" + error.getErrorCode() + ", description=" + error.getDescription());
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse error) {
        super.onReceivedHttpError(view, request, error);
        Activity parent = activityRef.get();
        if (parent == null || parent.isFinishing()) {
            return;
        }
        AppLog.info("request=" + request.getUrl() + "," + request.getMethod());
        // For HTTP errors, the response status code and reason phrase are logged instead of a
        // WebView error code.
        AppLog.info("Response code =" + error.getStatusCode() + ", reason=" + error.getReasonPhrase());
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        Activity parent = activityRef.get();
        if (parent == null || parent.isFinishing()) {
            return;
        }
        AppLog.info("");
    }

    /**
     * Implemented by the host to learn when a page has finished loading; it is only called while
     * the activity is alive.
     */
    public interface PageFinishedCallback {
        void onLoadFinished();
    }
}
