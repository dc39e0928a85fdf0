/*
 * Each overload passes its host to Glide.with and casts the returned request manager to
 * ImageRequestManager; the cast throws ClassCastException if Glide hands back any other type.
 */
package com.cytevik.mpos.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.Glide;

/**
 * Returns the app's image request manager for each kind of host.
 */

public final class GlideHelper {

    public static ImageRequestManager with(Context context) {
        return (ImageRequestManager) Glide.with(context);
    }

    public static ImageRequestManager with(Activity activity) {
        return (ImageRequestManager) Glide.with(activity);
    }

    public static ImageRequestManager with(Fragment fragment) {
        return (ImageRequestManager) Glide.with(fragment);
    }

    public static ImageRequestManager with(View view) {
        return (ImageRequestManager) Glide.with(view);
    }

    /**
     * Java picks this overload over the Activity and Context ones for a FragmentActivity argument,
     * since it is the most specific match.
     */
    public static ImageRequestManager with(FragmentActivity activity) {
        return (ImageRequestManager) Glide.with(activity);
    }
}
