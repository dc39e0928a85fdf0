/*
 * Declares a therapist search driven by one TherapistSearchRequest, with a gender display switch
 * on the presenter and a view that receives a page of RequestedTherapist results with a
 * hasMorePages flag.
 */
package com.cytevik.mpos.screens.bookingwizard.contract;

import android.content.Context;

import com.cytevik.mpos.model.v2invoices.RequestedTherapist;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.screens.bookingwizard.booking.TherapistSearchRequest;
import com.cytevik.mpos.screens.bookingwizard.presenter.TherapistSearchPresenter;
import com.cytevik.mpos.view.BaseView;

import java.util.List;

public interface TherapistSearchContract {
    interface TherapistPresenter extends BasePresenter {
        void setGenderDisplay(boolean genderDisplay);

        public void callTherapistSearch(Context context, TherapistSearchRequest request);
    }

    interface TherapistSearchView extends BaseView {

        /**
         * Takes the concrete TherapistSearchPresenter class from the presenter package, not the
         * nested TherapistPresenter interface, so a view is bound to that implementation.
         */
        public void setPresenter(TherapistSearchPresenter presenter);

        public void showHorizontalProgress(boolean show);

        public void therapistSearchResult(int pageNumber, boolean hasMorePages, List<RequestedTherapist> searchedTherapist);

    }
}
