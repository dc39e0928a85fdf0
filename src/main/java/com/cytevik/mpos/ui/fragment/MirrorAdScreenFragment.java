/*
 * Shows a web page full screen in a WebView created in code; the host passes the address through
 * setAdUrl, which needs onCreateView to have run. AdScreenListener declares no methods.
 */
package com.cytevik.mpos.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * The mirror screen's advertisement: the page at the ad URL, full screen.
 */
public class MirrorAdScreenFragment extends Fragment {

    /**
     * Implemented by the host activity.
     */
    public interface AdScreenListener {
    }

    private WebView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adView = new WebView(inflater.getContext());
        // With a plain WebViewClient set, links and redirects load inside this view instead of
        // being handed to another app.
        adView.setWebViewClient(new WebViewClient());
        adView.getSettings().setJavaScriptEnabled(true);
        return adView;
    }

    public void setAdUrl(String url) {
        // A null URL leaves whatever page is already loaded.
        if (url != null) {
            adView.loadUrl(url);
        }
    }
}
