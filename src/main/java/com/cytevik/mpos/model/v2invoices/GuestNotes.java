/*
 * Wraps the list of clinic notes that Gson reads from the lowercase notes key; unlike its
 * neighbours it is not Parcelable.
 */
package com.cytevik.mpos.model.v2invoices;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.ClinicNote;

import java.util.List;

public class GuestNotes {

    @SerializedName("notes")
    List<ClinicNote> noteList;

    public List<ClinicNote> getNoteList() {
        return noteList;
    }

}
