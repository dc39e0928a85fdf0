/*
 * Drives an in-app editor web view with a drawing overlay on top of the current activity.
 * showEditor creates the web view and overlay on first use, or detaches the existing web view, and
 * then attaches it to a container in the activity's content hierarchy. loadEditor then points the
 * web view at a URL and reports load failures for that URL through the EditorCallback. Web view
 * events such as messages, touches and close are forwarded to that callback, which must be set
 * with setEditorCallback before showEditor first runs. Overlay drawing and script calls are posted
 * to a main-thread Handler.
 */
package com.brasario.px.mobile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.util.Set;

class ReviewStatusHelper implements CommonUtils.WebViewCallback {

    /**
     * Bound to the main looper, so every posted task runs on the UI thread.
     */
    private final Handler handler;
    private EditorCallback callback;
    private CommonUtils editor;
    /**
     * Created together with the editor in showEditor. clearFrames and addFrame use it without a
     * null check, so showEditor must have run before either is called.
     */
    private OverlayView canvas;
    private final Logger logger;

    private ReviewStatusHelper(Logger logger) {
        this.logger = logger;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onPostMessage(String msg) {
        // Messages that arrive before a callback is set are dropped.
        if (callback != null)
            callback.onMessage(msg);
    }

    @Override
    public boolean onTouchAt(int action, float x, float y) {
        // Returns the callback's answer unchanged and needs a callback to be set.
        return callback.onTouch(action, x, y);
    }

    @Override
    public void onClose() {
        // After the first call the editor is null, so a repeated call does nothing.
        if (editor != null) {
            editor.destroy2();
            editor = null;
        }
    }

    void clearFrames() {
        handler.post(new Invoice.VoidTask(logger) {
            @Override
            protected String describe() {
                return "EditorUICoordinator - Clear Frames";
            }

            @Override
            public void doWork() {
                canvas.clear();
            }
        });
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    void showEditor(Activity act) {
        if (act != null) {
            if (editor == null) {
                editor = new CommonUtils.WebViewControllerFactory().create(act, "gpxeditor", logger, CommonUtils.WebViewCallback.ViewType.EDITOR);
                editor.setCallback(this);
                this.canvas = new OverlayView(act);
                editor.addView(canvas);
                // Lets the callback reset its own state for the freshly created overlay.
                callback.onClear();
            } else {
                // Reuses the existing editor and calls detachFromParent first, so it can be
                // attached again below.
                pauseEditor();
            }
            // Runs for both new and reused editors, so the editor follows the activity passed most
            // recently.
            editor.attachActivity(act);
            ViewGroup decorView = (ViewGroup) act.getWindow().getDecorView();
            ViewGroup rootv = act.findViewById(android.R.id.content);
            if (rootv != null) {
                // prefer the nearest FrameLayout ancestor of the content view, stopping below the decor view's direct child
                if (decorView != null && rootv != decorView) {
                    ViewParent candidate = rootv.getParent();
                    // Example: for decor > LinearLayout > FrameLayout > content, the candidate
                    // starts at the FrameLayout, its parent is not the decor, so it is picked. If
                    // the content view's parent is the decor's direct child, the loop never runs
                    // and the content view itself is used.
                    while (candidate != null && candidate.getParent() != null && candidate.getParent() != decorView) {
                        if (candidate instanceof FrameLayout) {
                            rootv = (ViewGroup) candidate;
                            break;
                        }
                        candidate = candidate.getParent();
                    }
                }

                editor.attachTo(rootv);
            } else {
                // Reached when the activity has no content view.
                callback.onError2("Unable to show editor");
            }
        }
    }

    public void showToast(Activity act, String msg) {
        if (act != null)
            Toast.makeText(act, msg, Toast.LENGTH_LONG).show();
    }

    void addFrame(final Rect rect, final String name, final int strokeColor, final boolean dashed) {
        handler.post(new Invoice.VoidTask(logger) {
            @Override
            protected String describe() {
                return "EditorUICoordinator - Add frame";
            }

            @Override
            public void doWork() {
                // Runs later on the UI thread with the captured rectangle and style.
                canvas.addHighlight(rect, name, strokeColor, dashed);
            }
        });
    }

    void setEditorCallback(EditorCallback c) {
        this.callback = c;
    }

    void prepareCanvas(final String style, final int strokeWidth, final boolean dashed) {
        // Does nothing until showEditor has created the overlay.
        if (canvas != null) {
            this.handler.post(new Invoice.VoidTask(logger) {
                @Override
                protected String describe() {
                    return "EditorUICoordinator -  - prepare canvas";
                }

                @Override
                protected void doWork() {
                    // Clears before showing, so frames from an earlier pass don't reappear with
                    // the new style.
                    canvas.clear();
                    canvas.setVisibility(View.VISIBLE);
                    canvas.setStyle2(style, strokeWidth, dashed);
                }
            });
        }
    }

    void evaluateJavascript2(final String command) {
        if (editor != null) {
            handler.post(new Invoice<String>(logger) {
                @Override
                protected String describe() {
                    return "EditorUICoordinator - Evaluate Javascript";
                }

                @Override
                protected String call() {
                    // The command is inserted as written, so it must already be a valid JavaScript
                    // expression. For example, command {"a":1} yields
                    // window.gpxeditorCallBack({"a":1});.
                    return "window.gpxeditorCallBack(" + command + ");";
                }

                @Override
                protected void onResult(String js) {
                    editor.evaluateJavascript3(js);
                }
            });
        }
    }

    void reset() {
        // Destroys the editor first and then drops the overlay, so the next showEditor builds both
        // again.
        onClose();
        if (canvas != null)
            canvas = null;
    }

    void loadEditor(String url) {
        if (editor != null) {
            // A new client is set for each load and carries the URL it compares failures against.
            editor.setWebViewClient2(new EditorWebViewClient(url));
            editor.loadUrl2(url);
        }
    }

    void pauseEditor() {
        if (editor != null) {
            editor.detachFromParent();
        }
    }

    Rect getEditorBounds() {
        // Returns an empty rectangle when no editor exists.
        return editor != null ? editor.getVisibleRect() : new Rect();
    }

    void hideCanvas() {
        if (canvas != null) {
            handler.post(new Invoice.VoidTask(logger) {
                @Override
                protected String describe() {
                    return "EditorUICoordinator - hide canvas";
                }

                @Override
                public void doWork() {
                    // GONE takes the overlay out of layout rather than only making it invisible.
                    canvas.setVisibility(View.GONE);
                    canvas.clear();
                }
            });

        }
    }

    interface EditorCallback {
        void onClear();

        void onError2(String error);

        void onMessage(String msg);

        boolean onTouch(int action, float x, float y);
    }

    private class EditorWebViewClient extends WebViewClient {

        private final String editorUrl;

        EditorWebViewClient(String editorUrl) {
            this.editorUrl = editorUrl;
        }

        /**
         * Compares only the query parameters and ignores scheme, host and path. For example,
         * a?x=1&y=2 and b?y=2&x=1 match, while a?x=1 and a?x=2 don't; null on either side gives
         * false.
         */
        private boolean isSameQuery(String url1, String url2) {
            if (url1 == null || url2 == null)
                return false;

            Uri u1 = Uri.parse(url1);
            Uri u2 = Uri.parse(url2);

            Set<String> u1Keys = u1.getQueryParameterNames();
            Set<String> u2Keys = u2.getQueryParameterNames();
            // Equal counts, together with every u1 key having an equal value in u2, mean the two
            // key sets are the same.
            if (u2Keys.size() != u1Keys.size())
                return false;

            for (String key : u1Keys) {
                if (!u1.getQueryParameter(key).equals(u2.getQueryParameter(key)))
                    return false;
            }

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Reports only failures whose URL has the same query parameters as the editor's URL.
            if (isSameQuery(editorUrl, failingUrl))
                callback.onError2("Error loading Editor");
        }
    }

    static class EditorUiCoordinatorFactory {
        public ReviewStatusHelper create(Logger logger) {
            // Each coordinator logs under a "coordinator" sub-log of the given logger.
            return new ReviewStatusHelper(logger.subLog("coordinator"));
        }
    }
}
