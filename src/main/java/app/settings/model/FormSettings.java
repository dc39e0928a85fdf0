package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The organization's form settings: whether a submitted form stays locked (null when the key is
 * absent).
 */
public class FormSettings {

    @SerializedName("is_submitted_form_locked")
    @Expose
    private Boolean submittedFormLocked;

    public Boolean isSubmittedFormLocked() {
        return submittedFormLocked;
    }
}
