/*
 * Declares the callbacks for the guest details flows: loading and saving the guest, country, state
 * and referral-source lists, custom data, notes, guest referrals and communications. Most
 * operations pair a success method with a failure method. For loading notes and removing a note,
 * the failure is overloaded, with and without an Error model, so both forms need handling.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.CustomData;
import com.cytevik.mpos.model.GDGuest;
import com.cytevik.mpos.model.GetCommunicationsResponseModel;
import com.cytevik.mpos.model.GuestReferral;
import com.cytevik.mpos.model.Note;
import com.cytevik.mpos.model.v2invoices.Country;
import com.cytevik.mpos.model.v2invoices.ReferralSource;
import com.cytevik.mpos.model.v2invoices.State;

import java.util.ArrayList;
import java.util.List;

public interface GuestDetailsInteractor extends BaseInteractor {
    void onGetGuestDetailsSuccess(GDGuest guest);

    void onGetGuestDetailsFailure();

    void onSaveGuestDetailsSuccess();

    void onSaveGuestDetailsFailure();

    void onGetCountries(ArrayList<Country> countryArrayList);

    /**
     * These are referral sources, distinct from the guest referrals delivered later through
     * onGetGuestReferralsSuccess.
     */
    void onGetReferralsSuccess(ArrayList<ReferralSource> referralsDto);

    void onGetCountriesFailure();

    void onGetStates(ArrayList<State> stateList);

    void onGetReferralsFailure();

    void onGetStatesFailure();

    void onGetGuestCustomDataSuccess(ArrayList<CustomData> customDataList);

    void onGetGuestCustomDataFailure();

    void onSaveGuestCustomDataSuccess();

    void onSaveGuestCustomDataFailure();

    void onGetNotesSuccess(List<Note> notesList);

    void onGetNotesFailure(com.cytevik.mpos.model.Error error);

    void onGetNotesFailure();

    void onGetGuestReferralsSuccess(List<GuestReferral> guestReferrals);

    void onGetGuestReferralsFailure();

    /**
     * The removed Note is passed back on success, so the result stays tied to that note.
     */
    void onRemoveNoteSuccess(Note note);

    void onRemoveNoteFailure(com.cytevik.mpos.model.Error error);

    void onRemoveNoteFailure();

    void onGetGuestCommunicationsSuccess(GetCommunicationsResponseModel getCommunicationsResponse);

    void onGetGuestCommunicationsFailure();
}
