/*
 * Receives messages that a web page posts through postMessage, parses each JSON string into a
 * JsCallResponse with Gson, and dispatches it to a JsCallback. The context and the callback are
 * held weakly so the bridge does not keep them alive, and a message is dropped once either one is
 * gone. A message with an Error shows its text as a toast and calls onError. Otherwise its Type
 * string picks the callback method.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cytevik.mpos.model.ServiceError;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.CommonUtils;

import java.lang.ref.WeakReference;

@Instrumented
public class JsBridge {
    /**
     * Both references are weak, so each message checks them again before use.
     */
    private WeakReference<Context> contextRef;
    private WeakReference<JsCallback> activityRef;

    public JsBridge(Context context, JsCallback activity) {

        this.contextRef = new WeakReference<>(context);
        this.activityRef = new WeakReference<>(activity);
    }

    @JavascriptInterface
    public void postMessage(String data) {
        // Data is input from JavaScript. Use it as required.
        AppLog.info(data);

        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        JsCallback activity = activityRef.get();
        if (activity == null) {
            return;
        }

        try {
            // Malformed JSON is caught below. Gson returns null for empty input, and that is
            // ignored.
            JsCallResponse response = new Gson().fromJson(data, JsCallResponse.class);
            if (response == null) {
                return;
            }

            AppLog.info(response.toString());

            ServiceError error = response.getError();

            if (error != null) {
                String message = error.getErrorMessage();
                if (!TextUtils.isEmpty(message)) {
                    CommonUtils.showErrorToast(context, message);
                }
            }

            String type = response.getType();

            // An error takes precedence: Type is not looked at, and onError runs even when the
            // message is blank.
            if (response.getError() != null) {
                activity.onError();
            } else {
                int eventType = -1;

                // A missing Type becomes "", which matches no case and leaves eventType at -1, so
                // nothing is called.
                switch (type != null ? type : "") {
                    case "Save":
                        eventType = 0;
                        break;
                    case "Submit":
                        eventType = 1;
                        break;
                    case "DataLoad":
                        eventType = 2;
                        break;
                    case "ImageUpload":
                        eventType = 3;
                        break;
                    case "Reload":
                        eventType = 4;
                        break;
                    case "FillNext":
                        eventType = 5;
                        break;
                    case "Close":
                        eventType = 6;
                        break;
                    case "ShowMessage":
                        eventType = 7;
                        break;
                    case "Delete":
                        eventType = 8;
                        break;
                    case "IDSUnlockPopUp":
                        eventType = 9;
                        break;
                }

                // "Save" and "Submit" both end in onSave. "ImageUpload" maps to 3, which has no
                // case, and unknown types call nothing. Missing Data passes "" to the methods that
                // take a message.
                switch (eventType) {
                    case 0: // Save
                        activity.onSave();
                        break;
                    case 1: // Submit
                        activity.onSave();
                        break;
                    case 2: // DataLoad
                        activity.onDataLoad();
                        break;
                    case 4: // Reload
                        activity.onReload(response.getData() != null ? response.getData().getMessage() : "");
                        break;
                    case 5: // FillNext
                        activity.onFillNext();
                        break;
                    case 8: // Delete
                        activity.onDelete(response.getData() != null ? response.getData().getMessage() : "");
                        break;
                    case 6: // Close
                        activity.onClose();
                        break;
                    case 7: // ShowMessage
                        activity.onShowMessage(response.getData() != null ? response.getData().getMessage() : "");
                        break;
                    case 9: // IDS unlock pop up
                        activity.onIdsUnlockPopUp();
                        break;
                }
            }

        } catch (JsonSyntaxException e) {
            // Only JSON syntax errors are caught here. Any exception thrown by a callback
            // propagates.
            e.printStackTrace();
        }
    }

    public interface JsCallback {

        void onError();

        void onFillNext();

        void onReload(String message);

        void onShowMessage(String message);

        void onClose();

        void onDataLoad();

        void onDelete(String message);

        void onSave();

        void onIdsUnlockPopUp();
    }


    public class JsCallResponse {
        @SerializedName("Type")
        private String type;

        @SerializedName("Data")
        private JsData data;

        @SerializedName("Error")
        private ServiceError error;

        public JsData getData() {
            return data;
        }

        public ServiceError getError() {
            return error;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return "JSCallResponse{" +
                    "Type='" + type + '\'' +
                    ", Data=" + data +
                    ", Error=" + error +
                    '}';
        }
    }

    public class JsData {
        @SerializedName("Message")
        private String message;

        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "Message='" + message + '\'' +
                    '}';
        }
    }

}
