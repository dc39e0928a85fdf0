package com.cytevik.mpos.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Returns the app's image request manager for each kind of host.
 */

public final class GlideHelper {

    /**
     * Each overload casts the returned value. If it is not an ImageRequestManager, the cast throws
     * ClassCastException.
     */
    public static ImageRequestManager with(Context context) {
        return (ImageRequestManager) b3.e_2.u(context);
    }

    public static ImageRequestManager with(Activity activity) {
        return (ImageRequestManager) b3.e_2.t(activity);
    }

    public static ImageRequestManager with(Fragment fragment) {
        return (ImageRequestManager) b3.e_2.w(fragment);
    }

    public static ImageRequestManager with(View view) {
        return (ImageRequestManager) b3.e_2.v(view);
    }

    /**
     * Java picks this overload over the Activity one for a FragmentActivity argument, because it
     * is more specific.
     */
    public static ImageRequestManager with(FragmentActivity activity) {
        return (ImageRequestManager) b3.e_2.x(activity);
    }
}
