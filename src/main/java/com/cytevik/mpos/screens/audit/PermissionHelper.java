/*
 * Decides which of four callbacks a permission check triggers, keeping one stored boolean per
 * permission name in a preference store. checkPermission reports granted when the permission is
 * held. Otherwise it shows the rationale when the platform asks for one, requests again when the
 * stored flag is true (clearing it first), and reports permanently denied in the remaining case.
 */
package com.cytevik.mpos.screens.audit;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.audit.ui.PreferenceStore;

public class PermissionHelper {
    /**
     * Each checkPermission call invokes exactly one of these methods.
     */
    public interface PermissionCallback {
        void onPermissionGranted();
        void onRequestPermission();
        void onPermissionPermanentlyDenied();
        void onShowRationale();
    }

    private PreferenceStore permissionStore;

    public PermissionHelper(Context context) {
        permissionStore = new PreferenceStore(context);
    }

    private boolean isPermissionMissing(Context context, String permission) {
        return needsRuntimePermission() && (ContextCompat.checkSelfPermission(context, permission)
                != PackageManager.PERMISSION_GRANTED);
    }

    public void checkPermission(Context context, String permission,
                                PermissionCallback callback) {
        if (isPermissionMissing(context, permission)) {
            // The context is cast to AppCompatActivity, so callers must pass an activity; any
            // other Context throws ClassCastException here.
            if (ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) context, permission)) {
                callback.onShowRationale();
            }
            // stored flag is set: clear it and request again
            else if (permissionStore.getBoolean(permission)) {
                // Clearing the flag before the request means a later check that gets no rationale
                // falls through to the permanently-denied branch.
                permissionStore.setBoolean(permission, false);
                callback.onRequestPermission();
            }
            // otherwise the permission is treated as permanently denied
            else {
                callback.onPermissionPermanentlyDenied();
            }
        } else {
            callback.onPermissionGranted();
        }
    }

    /**
     * Fixed to true, so isPermissionMissing rests only on the platform's self-permission check.
     */
    public boolean needsRuntimePermission() {
        return true;
    }
}
