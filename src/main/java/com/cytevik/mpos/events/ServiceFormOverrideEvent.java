/*
 * Wraps one override flag that, unlike most events here, can be changed after construction through
 * its setter.
 */
package com.cytevik.mpos.events;

public class ServiceFormOverrideEvent {

    private boolean isOverridden;

    public ServiceFormOverrideEvent( boolean isOverridden) {
        this.isOverridden = isOverridden;
    }

    public boolean isOverridden() {
        return isOverridden;
    }

    public void setOverridden(boolean overridden) {
        isOverridden = overridden;
    }
}
