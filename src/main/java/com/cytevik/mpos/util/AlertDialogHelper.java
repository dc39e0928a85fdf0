/*
 * Builds and shows a warning dialog on the given context, with a localized title, the caller's
 * message and a single localized OK button that only dismisses it.
 */
package com.cytevik.mpos.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.cytevik.mpos.R;

import java.util.WeakHashMap;

import resources2.Localizer;

public class AlertDialogHelper {
    /**
     * Maps each activity to a progress dialog; weak keys let an activity be collected once nothing
     * else holds it.
     */
    private static WeakHashMap<Activity, ProgressDialog> dialogs = new WeakHashMap<>();

    public static void showWarning(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so a back press or an outside tap cannot close it and the OK button is
        // the only way out.
        builder.setCancelable(false);
        builder.setTitle(Localizer.getInstance().getString(R.string.warning));
        builder.setMessage(message);
        builder.setPositiveButton(Localizer.getInstance().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
