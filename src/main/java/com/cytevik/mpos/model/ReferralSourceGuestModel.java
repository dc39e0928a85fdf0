package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A referral source of the organization (GET api/Organizations/ReferralSources), as a guest carries
 * it: its id and name, parcelled with the guest.
 */
public class ReferralSourceGuestModel extends NamedItem {

    public ReferralSourceGuestModel() {
    }

    protected ReferralSourceGuestModel(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ReferralSourceGuestModel> CREATOR = new Parcelable.Creator<ReferralSourceGuestModel>() {
        @Override
        public ReferralSourceGuestModel createFromParcel(Parcel source) {
            return new ReferralSourceGuestModel(source);
        }

        @Override
        public ReferralSourceGuestModel[] newArray(int size) {
            return new ReferralSourceGuestModel[size];
        }
    };
}
