/*
 * Opens screens of the point-of-sale flow by building Intents. Most of them target PosActivity and
 * carry a route value under PosActivity.routeExtraKey that picks the screen. The payment, upsell
 * and invoice-list entry points first ask isPosV2Enabled; when it is false, they open an older
 * activity with differently named extras. Guest details uses a separate feature flag instead. Some
 * launches use startActivityForResult with request code 4003, 4011 or the invoice-list constant,
 * so the caller must handle those codes. getEnvironmentLabel maps the configured environment to a
 * display label.
 */
package com.cytevik.mpos.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.common.ids.ConfigManager;
import app.session.AppSession;
import app.session.FeatureFlags;
import com.cytevik.mpos.screens.invoice.InvoiceNewActivity;
import com.cytevik.mpos.screens.pos.PosActivity;
import com.cytevik.mpos.screens.upsell.AddMoreActivity;
import com.cytevik.mpos.ui.activity.GuestDetailsActivity;
import com.cytevik.mpos.ui.activity.InvoiceListActivity;

public class PosNavigator {

    /**
     * The V2 path starts from any Context. The older path needs startActivityForResult with
     * REQUEST_CODE_OPEN_INVOICE_LIST, so it launches only from an Activity; any other Context opens nothing.
     */
    public static void openPosOrInvoiceList(Context context) {
        final boolean isPosV2Enabled = PosNavigator.isPosV2Enabled(context);
        if (isPosV2Enabled) {
            final Intent i = new Intent(context, PosActivity.class);
            i.putExtra(PosActivity.routeExtraKey, PosActivity.RouteType.ROUTE_DEFAULT);
            // This is a plain startActivity, so on the V2 path no result returns to the caller,
            // unlike the older path.
            context.startActivity(i);
        } else {
            final Intent i = new Intent(context, InvoiceListActivity.class);
            i.putExtra("RequestAction", "ApptPOS");
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.startActivityForResult(i, Constants.REQUEST_CODE_OPEN_INVOICE_LIST);
            }
        }
    }

    /**
     * Always goes to PosActivity, with no V2 check.
     */
    public static void openBluetoothConnect(Context context) {
        Intent intent = new Intent(context, PosActivity.class);
        intent.putExtra(PosActivity.routeExtraKey, PosActivity.RouteType.ROUTE_BLUETOOTH_CONNECT_SCREEN);
        context.startActivity(intent);
    }

    /**
     * The two paths choose ids in opposite order. V2 sends only grpInvoice when it is non-null and
     * otherwise sends invoice. The older screen gets invoiceId and falls back to grpInvoiceId.
     * With both ids set, V2 receives the group id and the older screen receives the invoice id.
     * Neither path asks for a result.
     */
    public static void openPayment(Context context, String invoiceId, String grpInvoiceId) {
        final boolean isPosV2Enabled = PosNavigator.isPosV2Enabled(context);
        if (isPosV2Enabled) {
            final Intent intent = new Intent(context, PosActivity.class);
            intent.putExtra(PosActivity.routeExtraKey, PosActivity.RouteType.ROUTE_PAYMENT);
            if (grpInvoiceId != null) {
                intent.putExtra("grpInvoice", grpInvoiceId);
            } else if (invoiceId != null) {
                intent.putExtra("invoice", invoiceId);
            }
            context.startActivity(intent);
        } else {
            context.startActivity(new Intent(context, InvoiceNewActivity.class)
                    .putExtra("InvoiceId", invoiceId == null ? grpInvoiceId : invoiceId));
        }
    }

    /**
     * Nothing is launched when ref is null or ref.getActivity() returns null. The V2 result comes back to
     * the fragment under request code 4003.
     */
    public static void openPaymentFromFragment(Fragment ref, String invoiceId, String grpInvoiceId, boolean isCancelledOrNoShow) {
        if (ref != null && ref.getActivity() != null) {
            final boolean isPosV2Enabled = PosNavigator.isPosV2Enabled(ref.getActivity());
            if (isPosV2Enabled) {
                final Intent intent = new Intent(ref.getActivity(), PosActivity.class);
                intent.putExtra(PosActivity.routeExtraKey, PosActivity.RouteType.ROUTE_PAYMENT);
                intent.putExtra("route_source", "takePayment");
                // Encodes the flag as 1 or 0 in a query string, for example
                // "/paymentsBridge?isCancelledOrNoshow=1" for a cancelled or no-show booking. The
                // older path ignores the flag.
                intent.putExtra("payment_input_key", "/paymentsBridge?isCancelledOrNoshow=" + (isCancelledOrNoShow ? "1" : "0"));
                if (grpInvoiceId != null) {
                    intent.putExtra("grpInvoice", grpInvoiceId);
                } else if (invoiceId != null) {
                    intent.putExtra("invoice", invoiceId);
                }
                ref.startActivityForResult(intent, 4003);
            } else {
                ref.startActivity(new Intent(ref.getActivity(), InvoiceNewActivity.class)
                        .putExtra("InvoiceId", invoiceId == null ? grpInvoiceId : invoiceId));
            }
        }
    }

    /**
     * This method and openEmployeePreferences both need an Activity and skip the V2 check.
     */
    public static void openChangePassword(Activity activity) {
        Intent intent = new Intent(activity, PosActivity.class);
        intent.putExtra(PosActivity.routeExtraKey, PosActivity.RouteType.LAUNCH_CHANGE_PASSWORD_SCREEN);
        activity.startActivity(intent);
    }

    public static void openEmployeePreferences(Activity activity) {
        Intent intent = new Intent(activity, PosActivity.class);
        intent.putExtra(PosActivity.routeExtraKey, PosActivity.RouteType.LAUNCH_EMPLOYEE_PREFERENCES_SCREEN);
        activity.startActivity(intent);
    }

    public static void openGuestDetails(Context context, String guestId) {
        // The route is decided by the guest-profile flag from FeatureFlags, not by isPosV2Enabled.
        final boolean isGuestProfileV2Enabled = FeatureFlags.INSTANCE.isGuestProfileV2Enabled(context);
        if (isGuestProfileV2Enabled) {
            final Intent i = new Intent(context, PosActivity.class);
            i.putExtra(PosActivity.routeExtraKey, PosActivity.RouteType.LAUNCH_GUEST_DETAILS_SCREEN);
            i.putExtra("guestId", guestId);
            context.startActivity(i);
        } else {
            final Intent i = new Intent(context, GuestDetailsActivity.class);
            i.putExtra("guestId", guestId);
            // The older screen opens only from an Activity context; any other context does
            // nothing.
            if (context instanceof Activity) {
                ((Activity) context).startActivity(i);
            }
        }
    }

    public static void openMirrorScreen(Activity activity, String adPath, String interval, boolean printInvoice, boolean showKioskInMirror) {
        // Guest mode is switched on in preferences before the launch, and nothing here turns it
        // off again.
        PreferenceUtil.putBoolean("is_guest_mode_enabled", true);
        final Intent intent = new Intent(activity, PosActivity.class);
        intent.putExtra(PosActivity.routeExtraKey, PosActivity.RouteType.MIRROR_SCREEN);
        // The interval string is sent as "thankyouTimeout" and printInvoice as "printInvoiceCopy".
        intent.putExtra("adURL", adPath);
        intent.putExtra("printInvoiceCopy", printInvoice);
        intent.putExtra("thankyouTimeout", interval);
        intent.putExtra("showKioskInMirror", showKioskInMirror);
        activity.startActivity(intent);
    }

    /**
     * No V2 check is made, and isApptPOS reaches the screen as "is_from_appt".
     */
    public static void openPaymentLink(Context context, String invoiceId, boolean isApptPOS) {
        Intent intent = new Intent(context, PosActivity.class);
        intent.putExtra(PosActivity.routeExtraKey, PosActivity.RouteType.LAUNCH_PAYMENT_LINK_SCREEN);
        intent.putExtra("is_from_appt", isApptPOS);
        intent.putExtra("invoice_id", invoiceId);
        context.startActivity(intent);
    }

    public static void openSignatureScreen(Activity context, String invoiceId, String invBaseUrl, boolean hasSign) {
        final Intent i = new Intent(context, PosActivity.class);
        i.putExtra(PosActivity.routeExtraKey, PosActivity.RouteType.ROUTE_SIGNATURE_SCREEN);
        // The invoiceId argument is sent under the "signaturePadUrl" key. Null arguments are left
        // out rather than added as extras.
        if (invoiceId != null) {
            i.putExtra("signaturePadUrl", invoiceId);
        }
        if (invBaseUrl != null) {
            i.putExtra("WebBaseUrl", invBaseUrl);
        }
        // hasSignature is sent as the string "1" or "0", not as a boolean. The result returns to
        // the Activity under request code 4011.
        i.putExtra("hasSignature", hasSign ? "1" : "0");
        context.startActivityForResult(i, 4011);
    }

    public static void openUniversity(final Context context) {
        final Intent intent = new Intent(context, PosActivity.class);
        intent.putExtra(PosActivity.routeExtraKey, PosActivity.RouteType.ROUTE_UNIVERSITY);
        context.startActivity(intent);
    }

    /**
     * Unlike openPayment, the V2 path sends both ids when both are present and waits for a result
     * under 4003. The older screen gets a single InvoiceId, preferring invoiceId, plus
     * RequestAction "AddItems".
     */
    public static void openUpsell(Activity context, String invoiceId, String grpInvoiceId) {
        final boolean isPosV2Enabled = PosNavigator.isPosV2Enabled(context);
        if (isPosV2Enabled) {
            final Intent intent = new Intent(context, PosActivity.class);
            intent.putExtra(PosActivity.routeExtraKey, PosActivity.RouteType.ROUTE_UPSELL);
            if (invoiceId != null) {
                intent.putExtra("invoice", invoiceId);
            }
            if (grpInvoiceId != null) {
                intent.putExtra("grpInvoice", grpInvoiceId);
            }
            context.startActivityForResult(intent, 4003);
        } else {
            context.startActivity(new Intent(context, AddMoreActivity.class)
                    .putExtra("InvoiceId", invoiceId == null ? grpInvoiceId : invoiceId)
                    .putExtra("RequestAction", "AddItems"));
        }
    }

    /**
     * The V2 path needs getActivity() to be non-null. Unlike openUpsell, the older screen receives the
     * invoice and group ids as two separate extras.
     */
    public static void openUpsellFromFragment(Fragment fragment, String invoiceId, String grpInvoiceId) {
        if (fragment.getActivity() != null
                && isPosV2Enabled(fragment.getActivity())) {
            final Intent intent = new Intent(fragment.getActivity(), PosActivity.class);
            intent.putExtra(PosActivity.routeExtraKey, PosActivity.RouteType.ROUTE_UPSELL);
            if (invoiceId != null) {
                intent.putExtra("invoice", invoiceId);
            }
            if (grpInvoiceId != null) {
                intent.putExtra("grpInvoice", grpInvoiceId);
            }
            fragment.startActivityForResult(intent, 4003);
        } else if (fragment.getActivity() != null) {
            fragment.startActivity(new Intent(fragment.getActivity(), AddMoreActivity.class)
                    .putExtra("InvoiceId", invoiceId)
                    .putExtra("GroupInvoiceId", grpInvoiceId)
                    .putExtra("RequestAction", "AddItems"));
        }
    }

    /**
     * All four conditions must hold: the local is_v2_pos_enable preference, center feature
     * settings being present, V2 enabled in those settings, and a tablet screen. The null check
     * comes before isEnablePointOfSaleV2, so missing settings give false instead of a
     * NullPointerException.
     */
    public static boolean isPosV2Enabled(final Context context) {
        return PreferenceUtil.getBoolean("is_v2_pos_enable", false)
                && AppSession.getInstance().getCenterFeatureSettings() != null
                && AppSession.getInstance().getCenterFeatureSettings().isEnablePointOfSaleV2()
                && AppUtils.isTabletScreen(context);
    }

    /**
     * QA, DEV, CUSTOM, OPERATION and OPERATION2 all show "Test", while STAGE and BETA get their
     * own labels. Any other value, or a null environment, shows "Live".
     */
    public static String getEnvironmentLabel() {
        if (ConfigManager.getInstance().getCurrentConfiguration().getEnvironment() != null) {
            switch (ConfigManager.getInstance().getCurrentConfiguration().getEnvironment()) {
                case QA:
                case DEV:
                case CUSTOM:
                case OPERATION:
                case OPERATION2:
                    return "Test";
                case STAGE:
                    return "Stage";
                case BETA:
                    return "Beta";
                default:
                    return "Live";
            }
        }
        return "Live";
    }
}
