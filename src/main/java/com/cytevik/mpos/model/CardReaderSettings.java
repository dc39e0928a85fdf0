package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

/**
 * Whether card readers may take payments (organisation settings or the payment processor).
 */
public class CardReaderSettings {

    @SerializedName("enabled")
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
