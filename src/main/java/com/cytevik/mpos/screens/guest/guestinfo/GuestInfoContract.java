/*
 * Declares the contract between the guest details screen and its presenter. Presenter methods
 * start loads and saves for one guest, and fetch lookup lists: countries, states, nationalities,
 * employees and referral sources. The view methods receive the results, plus errors and progress
 * toggles. Every presenter call takes a Context.
 */
package com.cytevik.mpos.screens.guest.guestinfo;

import android.content.Context;

import com.cytevik.mpos.model.CheckGuestMandatoryResponse;
import com.cytevik.mpos.model.EmployeeListModel;
import com.cytevik.mpos.model.Nationality;
import com.cytevik.mpos.model.ReferralSourceGuestModel;
import com.cytevik.mpos.model.guest.GuestInfo;
import com.cytevik.mpos.model.v2invoices.Country;
import com.cytevik.mpos.model.v2invoices.ReferralSource;
import com.cytevik.mpos.model.v2invoices.State;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface GuestInfoContract {

    public interface GuestInfoView extends BaseView {

        /**
         * The view's get-prefixed methods are result callbacks, not getters. They return void and
         * take the loaded data.
         */
        void getGuestDetailInfo(GuestInfo guestInfo);

        void getCountriesList(ArrayList<Country> countries);

        void getStateList(ArrayList<State> stateArrayList);

        void getNationalitiesList(List<Nationality> nationalityList);

        /**
         * Shared by save results. The boolean carries createNew alongside the saved guest.
         */
        void updateGuestInfoResult(GuestInfo newGuestInfo, boolean createNew);

        void updateGuestValidationsResult(GuestInfo newGuestInfo, CheckGuestMandatoryResponse response);

        void getEmployeeResponse(EmployeeListModel employeeListModel);

        /**
         * Receives only the picture url, not a full GuestInfo.
         */
        void updateGuestProfilePicture(String profilePictureUrl);

        void getReferallsResult(ArrayList<ReferralSource> result);

        /**
         * Carries the org-level model that GuestDetailsFragmentUtils.getReferralSource converts
         * into the invoice-side ReferralSource.
         */
        void getReferallsResultOrg(ArrayList<ReferralSourceGuestModel> result);

        /**
         * Errors arrive as a ready-made message string rather than a resource id.
         */
        void handlerError(String error);

        void showCircularProgressBar(boolean isToshow);
    }

    public interface Presenter extends BasePresenter{

        void callGuestInfo(Context context, String guestId, boolean isUpdateFormCheckOut);

        void callToGetCountry(Context context);

        /**
         * countryId selects the country whose states are loaded.
         */
        void callToGetStateList(Context context, int countryId);

        void callToGetNationality(Context context);

        void updateGuestInfo(Context context, String guestId, GuestInfo guestInfo);

        void createNewGuest(Context context, GuestInfo guestInfo);

        void CheckValidationsForUser(Context context, GuestInfo guestInfo);

        void getEmployeeList(Context context, String centerId);

        /**
         * Takes both the uploaded image's blob reference id and its url.
         */
        void updateGuestProfilePicture(Context context, String blobReferenceId, String url);

        void callGuestReferalls(Context context);

        void callGuestReferallsOrg(Context context);


    }

}
