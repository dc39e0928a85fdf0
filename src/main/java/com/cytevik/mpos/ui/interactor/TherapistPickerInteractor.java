/*
 * Declares the outcomes of loading therapists, equipment and rooms.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.GetEquipmentResponseModel;
import com.cytevik.mpos.model.GetRoomsResponseModel;
import com.cytevik.mpos.model.Therapist;

import java.util.List;

public interface TherapistPickerInteractor extends BaseInteractor {
    void onTherapistListReturn(List<Therapist> therapistDto);

    /**
     * A no-therapist case has its own method, apart from both the list callback and the failure
     * callback.
     */
    void notifyNoTherapist();

    void onGetTherapistListFailed();

    void onGetEquipmentSuccess(GetEquipmentResponseModel getEquipmentResponse);

    void onGetEquipmentFailure();

    void onGetRoomsSuccess(GetRoomsResponseModel getRoomsResponse);

    void onGetRoomsFailure();
}
