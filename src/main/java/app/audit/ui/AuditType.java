/*
 * Two audit kinds, each with a numeric code and a display name looked up through Localizer.
 */
package app.audit.ui;

import com.cytevik.mpos.R;

import resources2.Localizer;

public enum AuditType {

    Retail_Audit(0),
    Consumable_Audit(1);

    /**
     * Package-visible code set from the constant's argument: 0 for retail, 1 for consumable.
     */
    int code;

    AuditType(int code) {
        this.code = code;
    }

    public String getDisplayName(){
        switch (this) {
            case Retail_Audit:
                return Localizer.getInstance().getString(R.string.retail_audit);
            case Consumable_Audit:
                return Localizer.getInstance().getString(R.string.consumable_audit);
            default:
                // Not reached with only two constants, but it gives the method a return on every
                // path.
                return "";
        }
    }
}
