/*
 * Receives messages that JavaScript in a WebView posts to the bridge, parses each one as JSON into
 * JSCallResponse with Gson, and turns it into a BridgeCallback call. If the message carries an
 * Error, a toast shows its message when that is non-empty and onSavingFailed is called; otherwise
 * the Type field selects the callback. Context and callback are held weakly, so messages that
 * arrive after either has been collected are dropped.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import java.lang.ref.WeakReference;

public class CustomJSBridge {

    /**
     * Weak references keep the bridge, once registered with a WebView, from holding the activity
     * alive.
     */
    private WeakReference<Context> contextWeakReferencet;
    private WeakReference<BridgeCallback> callbackWeakReference;

    public CustomJSBridge(Context context, BridgeCallback callback) {
        contextWeakReferencet = new WeakReference<>(context);
        callbackWeakReference = new WeakReference<>(callback);
    }

    /**
     * Methods marked with JavascriptInterface are invoked on a WebView background thread, so the
     * callbacks below run on that thread as well.
     */
    @JavascriptInterface
    public void postMessage(String msg) {
        Trace.d(msg);
        Context context = contextWeakReferencet.get();
        if (context == null) {
            return;
        }
        final BridgeCallback callback = callbackWeakReference.get();
        if (callback == null) {
            return;
        }
        try {
            Gson gson = new Gson();
            // Gson matches JSON keys to field names, so messages must use the capitalised keys
            // Type, Data and Error; an empty message yields null and is skipped, and malformed
            // JSON lands in the catch below.
            JSCallResponse response = gson.fromJson(msg,JSCallResponse.class);
            Trace.d(String.valueOf(response));
            if(response != null) {
                com.cytevik.mpos.model.Error error = response.getError();
                if (error != null) {
                    String message = error.getMessage();
                    if (!TextUtils.isEmpty(message)) {
                        Utilities.showErrorToast(context, message);
                    }
                }
                String type = response.getType();
                if(response.getError() != null) {
                   callback.onSavingFailed();
                }
                else {
                    // A null Type is mapped to "" so the string switch cannot throw; for example
                    // {"Type":"Submit"} calls onDataSave, while "ImageUpload" and any unknown type
                    // do nothing.
                    switch (type == null ? "" : type) {
                        case "Save": {
                            callback.onDataSave();
                            break;
                        }
                        case "Submit": {
                            callback.onDataSave();
                            break;
                        }
                        case "DataLoad" :{
                            callback.onDataLoad();
                            break;
                        }
                        case "ImageUpload" :{
                            break;
                        }
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the screen that owns the WebView, to react to load, save and failed-save
     * messages.
     */
    public interface BridgeCallback {
        void onDataLoad();
        void onDataSave();
        void onSavingFailed();
    }

    /**
     * Mirrors the JSON message shape; Data carries a Message string and Error is the app's model
     * error.
     */
    public class JSCallResponse {
        private String Type;
        private Data Data;
        private com.cytevik.mpos.model.Error Error;

        public JSCallResponse(String type, com.cytevik.mpos.ui.activity.CustomJSBridge.Data data, com.cytevik.mpos.model.Error error) {
            Type = type;
            Data = data;
            Error = error;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public com.cytevik.mpos.ui.activity.CustomJSBridge.Data getData() {
            return Data;
        }

        public void setData(com.cytevik.mpos.ui.activity.CustomJSBridge.Data data) {
            Data = data;
        }

        public com.cytevik.mpos.model.Error getError() {
            return Error;
        }

        public void setError(com.cytevik.mpos.model.Error error) {
            Error = error;
        }

        @Override
        public String toString() {
            return "JSCallResponse{" +
                    "Type='" + Type + '\'' +
                    ", Data=" + Data +
                    ", Error=" + Error +
                    '}';
        }
    }

    public class Data {
        private String Message;

        public Data(String message) {
            Message = message;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "Message='" + Message + '\'' +
                    '}';
        }
    }
}
