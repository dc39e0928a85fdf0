/*
 * Loads the therapists available on a booking day and passes them to the search view. When an
 * appointment is being modified and its service has a segment id, it runs a single segment search
 * and turns each result into a RequestedTherapist. Otherwise it runs a paged search and works out
 * whether more pages remain. Both paths show the view's horizontal progress before the request and
 * hide it in every callback. Successful results go through setupTherapist, which reads the gender
 * flag at response time and may put placeholder rows in front.
 */
package com.cytevik.mpos.screens.bookingwizard.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.v2invoices.RequestedTherapist;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.bookingwizard.booking.AppointmentBaseActivity;
import com.cytevik.mpos.screens.bookingwizard.booking.TherapistSearchRequest;
import com.cytevik.mpos.screens.bookingwizard.contract.TherapistSearchContract;
import com.cytevik.mpos.screens.bookingwizard.model.TherapistSearch;
import com.cytevik.mpos.screens.bookingwizard.model.TherapistSearchForSegments;
import com.cytevik.mpos.screens.bookingwizard.model.Therapist;
import com.cytevik.mpos.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TherapistSearchPresenter implements TherapistSearchContract.TherapistPresenter {

    private TherapistSearchContract.TherapistSearchView mTherapistSearchView;
    /**
     * Starts false, so no placeholder rows are added until setGenderDisplay(true) is called. It is
     * read when a response arrives, not when the request is sent.
     */
    private boolean isGenderDisplay;

    public TherapistSearchPresenter(TherapistSearchContract.TherapistSearchView therapistSearchView) {
        mTherapistSearchView = therapistSearchView;
        // Registers this presenter with the view straight away, so the view can call back into it
        // as soon as construction ends.
        mTherapistSearchView.setPresenter(this);
    }

    @Override
    public void callTherapistSearch(Context context, TherapistSearchRequest request) {
        mTherapistSearchView.showHorizontalProgress(true);
        String accessToken = AppGlobals.getInstance().getAccessToken();
        String centerId = AppGlobals.getInstance().getCenterId();
        // Element 0 is sent as the start of the search window and element 1 as its end, in both
        // request paths.
        String[] dayTimes = DateUtils.getDayBounds(request.getDate(), "yyyy-MM-dd'T'HH:mm:ss");
        // getAppointmentService() is reached only after the launch source matches
        // "modify_appointment", ignoring case. In that case it must be non-null, or this check
        // throws.
        if (request.getLaunchSource() != null && request.getLaunchSource().equalsIgnoreCase("modify_appointment") && request.getAppointmentService().getAppointmentSegmentId() != null) {
            // This request takes no page number or size, so this path always reports showMore as
            // false.
            RestClient.get().getSearchForSegmentTherapists(accessToken, request.getServiceId(), request.getServiceSegmentId(), centerId, dayTimes[0],
                    dayTimes[1], request.getQueryParam(),2, false, request.getScheduledEmployeesOnly(), false).enqueue(new ApiCallback<TherapistSearchForSegments>(context) {
                @Override
                protected void onSuccess(TherapistSearchForSegments therapistSearchForSegments) {
                    mTherapistSearchView.showHorizontalProgress(false);
                    // When the therapist list is null, only the progress bar is hidden. The view
                    // gets no result callback.
                    if (therapistSearchForSegments.getTherapists() != null) {
                        List<Therapist> therapists = therapistSearchForSegments.getTherapists();
                        List<RequestedTherapist> list = new ArrayList<>();
                        for (Therapist therapist : therapists) {
                            RequestedTherapist requestedTherapist = new RequestedTherapist();
                            requestedTherapist.setId(therapist.getId());
                            requestedTherapist.setFirstName(therapist.getFirstName());
                            requestedTherapist.setLastName(therapist.getLastName());
                            requestedTherapist.setNickName(therapist.getNickName());
                            requestedTherapist.setDisplayName(therapist.getDisplayName());
                            requestedTherapist.setJob(therapist.getJob());
                            requestedTherapist.setGender(therapist.getGender());
                            requestedTherapist.setAvailable(therapist.getIsAvailable());
                            // Scaling factor and service time both come from the segment time, the
                            // first as its intValue.
                            requestedTherapist.setScalingFactor(therapist.getSegmentTime().intValue());
                            requestedTherapist.setServiceTime(therapist.getSegmentTime());
                            list.add(requestedTherapist);
                        }
                        // Wraps the converted rows in a TherapistSearch so both paths can share
                        // setupTherapist. The API error is carried across, and the count passed on
                        // is taken before any placeholder rows are added.
                        TherapistSearch search = new TherapistSearch();
                        search.setError(therapistSearchForSegments.getApiError());
                        search.setTherapists(list);
                        setupTherapist(therapists.size(), search, false);
                    }
                }

                @Override
                protected void onApiError(APIError error) {
                    // A failed request only hides the progress bar and never calls
                    // therapistSearchResult.
                    mTherapistSearchView.showHorizontalProgress(false);
                }

                @Override
                protected void onApiError(Throwable t) {
                    mTherapistSearchView.showHorizontalProgress(false);
                }
            });
        } else {
            // Counts the rows on earlier pages, so page 3 with a size of 20 gives 40 and page 1
            // gives 0. It is final so the callback below can read it.
            final int loadedBefore = (request.getPageNumber() - 1) * request.getPageSize();
            // Sends the guest id from AppointmentBaseActivity's static getGuest(), so a guest must
            // be set before this search runs.
            RestClient.get().getSearchTherapist(accessToken, false, request.getScheduledEmployeesOnly(), request.getQueryParam(), centerId,
                    request.getServiceId(), request.getServiceIds(), dayTimes[0], dayTimes[1], request.getPageNumber(), request.getPageSize(), AppointmentBaseActivity.getGuest().getId(), 2)
                    .enqueue(new ApiCallback<TherapistSearch>(context) {
                        @Override
                        protected void onSuccess(TherapistSearch therapistSearch) {
                            mTherapistSearchView.showHorizontalProgress(false);
                            // Counts only the rows on this page. This path, unlike the segment
                            // one, does not check the list for null.
                            int total = therapistSearch.getTherapists().size();
                            // More pages are offered only when the server reports a total and
                            // fewer rows have been loaded across all pages so far. For example,
                            // 20 of 45 gives true; a missing total gives false.
                            boolean showMore = therapistSearch.getTotal() != null && loadedBefore + total < therapistSearch.getTotal().intValue();
                            setupTherapist(total, therapistSearch, showMore);
                        }

                        @Override
                        protected void onApiError(APIError error) {
                            mTherapistSearchView.showHorizontalProgress(false);
                        }

                        @Override
                        protected void onApiError(Throwable t) {
                            mTherapistSearchView.showHorizontalProgress(false);
                        }
                    });
        }
    }

    @Override
    public void setGenderDisplay(boolean isGenderDisplay) {
        this.isGenderDisplay = isGenderDisplay;
    }

    /**
     * Inserts into the list of the given TherapistSearch in place, so that list must accept
     * inserts. The total is not changed, so the view's count leaves out the placeholder rows.
     */
    private void setupTherapist(int total, TherapistSearch therapistSearch, boolean showMore) {
        if (isGenderDisplay) {
            // Non-specific choices go at the top of the list
            RequestedTherapist requestedTherapistAny = new RequestedTherapist();
            requestedTherapistAny.setNonSpecificName("Any");
            requestedTherapistAny.setGender(0);

            RequestedTherapist requestedTherapistMale = new RequestedTherapist();
            requestedTherapistMale.setNonSpecificName("Any male");
            requestedTherapistMale.setGender(1);

            RequestedTherapist requestedTherapistFemale = new RequestedTherapist();
            requestedTherapistFemale.setNonSpecificName("Any female");
            requestedTherapistFemale.setGender(2);
            // The fixed indices give the order Any, Any male, Any female, and then the server
            // rows.
            therapistSearch.getTherapists().add(0, requestedTherapistAny);
            therapistSearch.getTherapists().add(1, requestedTherapistMale);
            therapistSearch.getTherapists().add(2, requestedTherapistFemale);

            // An extra row is added only when the organisation settings, their guest settings and
            // the other-gender switch are all present and on, and the label is non-empty. It goes
            // at index 3, right after Any female.
            if (AppGlobals.getInstance().getmGetAllOrganisationSettingResponse() != null && AppGlobals.getInstance().getmGetAllOrganisationSettingResponse().getGuest() != null && AppGlobals.getInstance().getmGetAllOrganisationSettingResponse().getGuest().isEnableOtherGender()) {
                String otherGenderLabel = AppGlobals.getInstance().getGeneralSettings().getLabels().getOtherGenderLabel();
                if (!TextUtils.isEmpty(otherGenderLabel)) {
                    RequestedTherapist requestedTherapistOther = new RequestedTherapist();
                    requestedTherapistOther.setNonSpecificName(otherGenderLabel);
                    requestedTherapistOther.setGender(4);
                    therapistSearch.getTherapists().add(3, requestedTherapistOther);
                }
            }
        }

        // For example, 10 therapists with gender display and the other-gender row give a list of
        // 14, while total stays 10.
        mTherapistSearchView.therapistSearchResult(total, showMore, therapistSearch.getTherapists());
    }
}
