package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether payments may be taken on a card reader.
 */
public class CardReaderSettings {

    @Expose
    @SerializedName("Enabled")
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
