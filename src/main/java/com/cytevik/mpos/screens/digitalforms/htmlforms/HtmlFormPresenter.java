/*
 * Requests an expiry override for one guest form and reports it to the view: the spinner turns on
 * before the call and off in every callback. Only a non-null successful body reaches
 * overrideExpireFormResponse; errors just stop the spinner, so the view gets no failure callback.
 */
package com.cytevik.mpos.screens.digitalforms.htmlforms;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.forms.CustomFormExpiry;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;

public class HtmlFormPresenter implements HtmlFormContract.Presenter {

    private HtmlFormContract.HtmlFormView htmlFormView;
    private String accessToken;

    public HtmlFormPresenter(HtmlFormContract.HtmlFormView htmlFormView) {
        this.htmlFormView = htmlFormView;
    }

    @Override
    public void overrideExpireForm(Context context,String centerCode, String guestFormId) {
        // Read from AppGlobals on every call, so a refreshed token is picked up; the field only
        // keeps the last value used.
        accessToken = AppGlobals.getInstance().getAccessToken();
        htmlFormView.showCircularProgressBar(true);
        RestClient.get().getExpiredForm(accessToken,centerCode, guestFormId).enqueue(new ApiCallback<CustomFormExpiry>(context) {
            @Override
            protected void onSuccess(CustomFormExpiry customFormExpiry) {
                htmlFormView.showCircularProgressBar(false);
                if (customFormExpiry!=null){
                    htmlFormView.overrideExpireFormResponse(customFormExpiry);
                }
            }

            @Override
            protected void onApiError(APIError apiError) {
                htmlFormView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(Throwable throwable) {
                htmlFormView.showCircularProgressBar(false);
            }
        });
    }

}
