/*
 * Package-private contract for the HTML form screen: the presenter asks the server to override a
 * form's expiry, and the view toggles a circular spinner and receives the resulting expiry record.
 */
package com.cytevik.mpos.screens.digitalforms.htmlforms;

import android.content.Context;

import com.cytevik.mpos.model.forms.CustomFormExpiry;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

public class HtmlFormContract {

    interface Presenter extends BasePresenter {
        void overrideExpireForm(Context context,String centerCode, String guestFormId);

    }

    interface HtmlFormView extends BaseView{

        void showCircularProgressBar(boolean onOff);
        void overrideExpireFormResponse(CustomFormExpiry customFormExpiry);
    }
}
