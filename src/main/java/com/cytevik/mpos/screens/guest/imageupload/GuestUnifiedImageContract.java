/*
 * Declares the uploaded-image screen's view, which receives the image list response, toggles a
 * circular progress bar and shows errors. It also declares the presenter, which starts loading
 * that list for an id and page size.
 */
package com.cytevik.mpos.screens.guest.imageupload;

import android.content.Context;

import com.cytevik.mpos.model.forms.FormImageResponse;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

public interface GuestUnifiedImageContract {
    interface GuestImageView extends BaseView{
        void getImageUploadUrlList(FormImageResponse formImageResponse);

        void showCircularProgressBar(boolean bool);

        void handlerError(String message);
    }

    interface GuestImagePresenter extends BasePresenter {

        void callgetImageUploadData(Context context, String id, int pageSize);
    }
}
