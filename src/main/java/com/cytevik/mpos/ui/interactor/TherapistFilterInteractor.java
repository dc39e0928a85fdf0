/*
 * Declares the outcomes of loading therapists: an ArrayList of therapists on success, or a failure
 * with or without an Error model.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.Therapist;

import java.util.ArrayList;

public interface TherapistFilterInteractor extends BaseInteractor {
    void onGetTherapistsFailed();

    void onGetTherapistsFailed(com.cytevik.mpos.model.Error error);

    void onTherapistsReturn(ArrayList<Therapist> therapistDto);
}
