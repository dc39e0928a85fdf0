package com.cytevik.mpos.util;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * What the device can run.
 */
public class DeviceUtils {

    /**
     * The Flutter POS (v2) runs on tablets: a large screen at least 600dp wide on its short side.
     */
    public static boolean isPosV2Supported() {
        Configuration config = Resources.getSystem().getConfiguration();
        return (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
                && config.smallestScreenWidthDp >= 600;
    }
}
