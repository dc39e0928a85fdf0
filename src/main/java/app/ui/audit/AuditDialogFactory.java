/*
 * Picks the confirmation dialog for a deletion by switching on the DeleteType.
 * TYPE_DELETE_WITH_REASONS gets the list of reason items. Every other value, including
 * TYPE_DELETE, gets the plain deletion confirmation.
 */
package app.ui.audit;

import android.app.AlertDialog;
import android.content.Context;

import com.cytevik.mpos.model.NamedItem4;

import java.util.List;

import app.contract.DeleteType;
import com.cytevik.mpos.ui.DeletionConfirmationDialog;
import app.form.CaptureReasonDialog;

public class AuditDialogFactory {
    public static AlertDialog createAuditDialog(Context context, DeleteType type, List<NamedItem4> reasonsItems) {
        // A null type makes this switch throw NullPointerException before any case is checked.
        switch (type) {
            case TYPE_DELETE:
                return DeletionConfirmationDialog.getInstance(context);
            case TYPE_DELETE_WITH_REASONS:
                return CaptureReasonDialog.getInstance(context, reasonsItems);
            default:
                return DeletionConfirmationDialog.getInstance(context);
        }
    }
}
