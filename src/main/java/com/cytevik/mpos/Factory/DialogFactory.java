/*
 * Picks the alert dialog shown for an invoice deletion: a plain confirmation dialog, or one that
 * captures a reason from the supplied list, chosen by the DialogType passed in.
 */
package com.cytevik.mpos.Factory;

import android.app.AlertDialog;
import android.content.Context;

import com.cytevik.mpos.model.Reason;
import com.cytevik.mpos.screens.invoice.DialogType;
import com.cytevik.mpos.ui.DeletionConfirmationDialog;
import com.cytevik.mpos.ui.custom.CaptureReasonDialog;

import java.util.List;

public class DialogFactory {
    public static AlertDialog getDialog(Context context, DialogType dialogType, List<Reason> reasons) {
        AlertDialog alertDialog;
        // reasons is read only in the TYPE_DELETE_WITH_REASONS branch; TYPE_DELETE and any value
        // without its own case both get the confirmation dialog, and a null dialogType throws
        // NullPointerException here.
        switch(dialogType){
            case TYPE_DELETE:
                alertDialog = DeletionConfirmationDialog.getInstance(context);
                break;
            case TYPE_DELETE_WITH_REASONS:
                alertDialog = CaptureReasonDialog.getInstance(context,reasons);
                break;
            default:
                alertDialog = DeletionConfirmationDialog.getInstance(context);
        }

        return alertDialog;
    }
}
