/*
 * Fixed opaque color ints built with Color.rgb and held in public static fields that any code can
 * read or reassign.
 */
package com.cytevik.mpos.util;

import android.graphics.Color;

public class ThemeColors {
    public static int colorPink = Color.rgb(217, 80, 138);
    public static int colorDeepRed = Color.rgb(193, 37, 82);
    public static int colorTeal = Color.rgb(136, 180, 187);
    public static int colorDarkTeal = Color.rgb(42, 109, 130);
    public static int colorOrange = Color.rgb(254, 149, 7);
    public static int colorBrightOrange = Color.rgb(255, 102, 0);
}
