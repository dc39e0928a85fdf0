// Stand-in for the webview_flutter plugin's InputAwareWebView (Flutter is not served): the plain
// WebView that the plugin's chrome client loads JavaScript into and posts to.
package io.flutter.plugins.webviewflutter;

import android.content.Context;
import android.webkit.WebView;

public class InputAwareWebView extends WebView {
    public InputAwareWebView(Context context) {
        super(context);
    }
}
