/*
 * Gender options with integer codes and localized display names.
 */
package com.cytevik.mpos.model.enums;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CenterSettings2;
import resources2.Localizer;
import app.session.AppSession;

/**
 * Gender enum
 */
public enum Gender {

	/**
	 * Codes skip 2: Other uses 3 and Select_Gender uses -1.
	 */
	Select_Gender(-1), Female(0), Male(1), Other(3);

	int genderType;
	private Gender(int genderType) {
		this.genderType = genderType;
	}
	
	/**
	 * Male, Female and Select_Gender read fixed localized strings; Other takes its label from the
	 * current session's staff settings, or an empty string when the settings or their labels are
	 * null.
	 */
	public String getDisplayName() {
	    
	    // Fetched before the switch, though only the default branch uses it.
	    CenterSettings2 centerSettings = AppSession.getInstance().getStaffInfo();

	    switch (this) {
            case Male:
                return Localizer.getInstance().getString(R.string.male_text);
            case Female:
                return Localizer.getInstance().getString(R.string.female_text);
            case Select_Gender:
                return Localizer.getInstance().getString(R.string.select_gender);
            default:
                return (centerSettings == null || centerSettings.getLabels() == null) ? "" : centerSettings.getLabels().getOtherGenderLabel();
        }
	}

	public int getGenderType() {
		return genderType;
	}

}
