package com.cytevik.mpos.util;

import android.content.Context;
import android.widget.Toast;

/**
 * CommonUtils under the name most callers use.
 */
public class AppUtils extends CommonUtils {

    /** A plain short toast. */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
