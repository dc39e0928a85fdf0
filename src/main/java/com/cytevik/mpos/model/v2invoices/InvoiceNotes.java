/*
 * Wraps a list of clinic notes under the JSON key notes, so serializing it with Gson gives an
 * object holding one notes array rather than a bare array.
 */
package com.cytevik.mpos.model.v2invoices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.ClinicNote;

import java.util.List;

public class InvoiceNotes {

    @Expose
    @SerializedName("notes")
    private List<ClinicNote> notes;

    public InvoiceNotes(List<ClinicNote> notes) {
        this.notes = notes;
    }
}
