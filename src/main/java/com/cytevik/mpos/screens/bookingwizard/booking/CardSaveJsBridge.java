/*
 * Receives a card-save result that a web page posts as JSON, shows a toast for it and tells the
 * caller whether the card was saved. Context and callback are held through weak references, so the
 * bridge keeps neither of them alive.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.PaymentResponse;
import com.cytevik.mpos.util.AppUtils;

import java.lang.ref.WeakReference;

import resources2.Localizer;

@Instrumented
public class CardSaveJsBridge {


    public interface CardSaveCallback {
        public void onSuccess();

        public void onFailure();
    }

    private WeakReference<Context> contextRef;
    private WeakReference<CardSaveCallback>callbackRef;

    public CardSaveJsBridge(Context context, CardSaveCallback callback) {
		this.contextRef = new WeakReference<>(context);
		this.callbackRef = new WeakReference<>(callback);
    }


    @JavascriptInterface
    public void postMessage(String response){
            Context context = contextRef.get();
            PaymentResponse result = GsonInstrumentation.fromJson(new Gson(),response, PaymentResponse.class);
            if(context == null) return;
			CardSaveCallback callback = callbackRef.get();
            if(result.isSuccess()) {
                AppUtils.showSuccessToast(context, Localizer.getInstance().getString(R.string.card_saved_successfully));
                callback.onSuccess();
            }else if (result.getMessage() != null){
                AppUtils.showErrorToast(context,result.getMessage());
                callback.onFailure();
            }else {
                AppUtils.showErrorToast(context,Localizer.getInstance().getString(R.string.save_card_failure));
                callback.onFailure();
            }
    }

}
