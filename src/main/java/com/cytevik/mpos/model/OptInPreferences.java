package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class OptInPreferences {

    @Expose
    @SerializedName("is_marketing_email_optin")
    private boolean isMarketingEmailOptIn;

    @Expose
    @SerializedName("is_marketing_sms_optin")
    private boolean isMarketingSmsOptIn;

    @Expose
    @SerializedName("is_transactional_email_optin")
    private boolean isTransactionalEmailOptIn;

    @Expose
    @SerializedName("is_transactional_sms_optin")
    private boolean isTransactionalSmsOptIn;

    /**
     * All four preferences start false, so any not set explicitly stays opted out.
     */
    public OptInPreferences() {
    }

    /**
     * Setter names drop the "is" prefix of the fields they assign.
     */
    public void setMarketingEmailOptIn(boolean marketingEmailOptIn) {
        isMarketingEmailOptIn = marketingEmailOptIn;
    }

    public void setMarketingSmsOptIn(boolean marketingSmsOptIn) {
        isMarketingSmsOptIn = marketingSmsOptIn;
    }

    public void setTransactionalEmailOptIn(boolean transactionalEmailOptIn) {
        isTransactionalEmailOptIn = transactionalEmailOptIn;
    }

    public void setTransactionalSmsOptIn(boolean transactionalSmsOptIn) {
        isTransactionalSmsOptIn = transactionalSmsOptIn;
    }
}
