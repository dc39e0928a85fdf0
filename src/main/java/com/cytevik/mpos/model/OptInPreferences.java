package com.cytevik.mpos.model;

public class OptInPreferences {

    @he.a_2
    @he.c_2("is_marketing_email_optin")
    private boolean isMarketingEmailOptIn;

    @he.a_2
    @he.c_2("is_marketing_sms_optin")
    private boolean isMarketingSmsOptIn;

    @he.a_2
    @he.c_2("is_transactional_email_optin")
    private boolean isTransactionalEmailOptIn;

    @he.a_2
    @he.c_2("is_transactional_sms_optin")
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
