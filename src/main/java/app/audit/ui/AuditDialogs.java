/*
 * Static helpers for audit screens: they merge the quantities of two product records, read the
 * screen height, and show two confirmation dialogs before an audit is left. The merge methods
 * change the first product in place and treat a null quantity as absent, not as zero. Neither
 * dialog can be dismissed by back or an outside touch. Close hands control back to the given
 * SortView, while Cancel only dismisses the dialog.
 */
package app.audit.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AlertDialog;

import com.cytevik.mpos.R;
import com.cytevik.mpos.screens.audit.AddAuditProducts;
import com.cytevik.mpos.screens.audit.ScanProductFragment;

import app.audit.model.InventoryProduct;
import resources2.Localizer;
import app.reports.callback.SortView;

public class AuditDialogs{

    /**
     * Adds repProd's floor quantity into prod's. If prod has none, it takes repProd's value, which
     * may itself be null; if only repProd has none, prod keeps its own. Example: 2.5 and 1.0
     * become 3.5, and null and 4.0 become 4.0.
     */
    public static void mergeFloorQuantity(InventoryProduct prod, InventoryProduct repProd) {
        if (prod.getFloorQuantity() == null)
            prod.setFloorQuantity(repProd.getFloorQuantity());
        else if (repProd.getFloorQuantity() == null)
            prod.setFloorQuantity(prod.getFloorQuantity());
        else {
            // Both values are non-null here, so unboxing cannot throw.
            double cnt = prod.getFloorQuantity() + repProd.getFloorQuantity();
            prod.setFloorQuantity(cnt);
        }
    }

    /**
     * Same rule for storage quantities in integer arithmetic: 3 and 4 give 7, and 3 with null
     * keeps 3.
     */
    public static void mergeCounts(InventoryProduct prod, InventoryProduct repProd) {
        if (prod.getStorageQuantity() == null)
            prod.setStorageQuantity(repProd.getStorageQuantity());
        else if (repProd.getStorageQuantity() == null)
            prod.setStorageQuantity(prod.getStorageQuantity());
        else {
            int cnt = prod.getStorageQuantity() + repProd.getStorageQuantity();
            prod.setStorageQuantity(cnt);
        }
    }

    /**
     * Uses the system Resources, so the height comes from the device display metrics rather than
     * from any activity's configuration or window.
     */
    public static int getScreenHeight() {
        Resources res = Resources.getSystem();
        DisplayMetrics metrics = res.getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * page is used only when fragment is AddAuditProducts. For a ScanProductFragment, Close clears
     * the results instead. For any other fragment, Close only closes the dialog.
     */
    public static void showCloseAuditWarning(Context ctx, SortView act, BaseFragment fragment, int page) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(Localizer.getInstance().getString(R.string.warning))
                .setMessage(Localizer.getInstance().getString(R.string.add_audit_warn_msg_close))
                .setCancelable(false)
                .setPositiveButton(Localizer.getInstance().getString(R.string.close), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (fragment instanceof AddAuditProducts)
                            act.showPage(page);
                        else if (fragment instanceof ScanProductFragment)
                            act.clearResults();
                    }
                })
                .setNegativeButton(Localizer.getInstance().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * On Close, the SortView is told to show its empty results state.
     */
    public static void showExitWarning(Context ctx, SortView fragment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(Localizer.getInstance().getString(R.string.warning))
                .setMessage(Localizer.getInstance().getString(R.string.audit_warn_msg_close))
                .setCancelable(false)
                .setPositiveButton(Localizer.getInstance().getString(R.string.close), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        fragment.showResultsEmpty();
                    }
                })
                .setNegativeButton(Localizer.getInstance().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

}
