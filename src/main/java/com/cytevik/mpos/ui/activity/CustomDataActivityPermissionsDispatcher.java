/*
 * Gates three actions of CustomDataActivity (opening the camera, opening a file picker, starting a
 * download) behind runtime permission checks. Each *WithCheck method runs the action at once when
 * the permissions are already held; otherwise it asks the system using a request code specific to
 * that action. The activity must pass its permission result to onRequestPermissionsResult, which
 * maps the code back to the action. The file picker and download paths keep their argument in a
 * static pending request so it can be replayed on grant, and the download path also has a
 * rationale step and reports denials back to the activity.
 */
package com.cytevik.mpos.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CustomDataActivityPermissionsDispatcher {

    /**
     * The request codes 0, 1 and 2 are the values onRequestPermissionsResult switches on, so they
     * must stay distinct.
     */
    private static final int REQUEST_OPENCAMERA = 0;

    private static final String[] PERMISSION_OPENCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private static final int REQUEST_OPENFILEPICKER = 1;

    private static final String[] PERMISSION_OPENFILEPICKER = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Static, so it is shared by every caller and overwritten if a second file picker request
     * starts before the first result arrives; it is set to null once a result for its code is
     * handled.
     */
    private static GrantableRequest PENDING_OPENFILEPICKER;

    private static final int REQUEST_STARTDOWNLOADFILE = 2;

    private static final String[] PERMISSION_STARTDOWNLOADFILE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private static GrantableRequest PENDING_STARTDOWNLOADFILE;

    private CustomDataActivityPermissionsDispatcher() {
    }

    /**
     * Camera needs no pending object because it takes no argument; the result handler calls
     * openCamera directly.
     */
    static void openCameraWithCheck(@NonNull CustomDataActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAMERA)) {
            target.openCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA);
        }
    }

    static void openfilepickerWithCheck(@NonNull CustomDataActivity target, String filename) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENFILEPICKER)) {
            target.openfilepicker(filename);
        } else {
            // Stored before the request so the result handler can replay the call with the same
            // filename.
            PENDING_OPENFILEPICKER = new OpenfilepickerPermissionRequest(target, filename);
            ActivityCompat.requestPermissions(target, PERMISSION_OPENFILEPICKER, REQUEST_OPENFILEPICKER);
        }
    }

    static void startDownloadFileWithCheck(@NonNull CustomDataActivity target, String url) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTDOWNLOADFILE)) {
            target.startDownloadFile(url);
        } else {
            PENDING_STARTDOWNLOADFILE = new StartDownloadFilePermissionRequest(target, url);
            // In the rationale branch nothing is requested yet; the activity explains the need and
            // then calls proceed() or cancel() on the pending request it was given.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTDOWNLOADFILE)) {
                target.showRationaleForExternalStorage(PENDING_STARTDOWNLOADFILE);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_STARTDOWNLOADFILE, REQUEST_STARTDOWNLOADFILE);
            }
        }
    }

    /**
     * Must be called from the activity's own onRequestPermissionsResult; an action runs only when
     * verifyPermissions accepts grantResults, and unknown request codes are ignored.
     */
    static void onRequestPermissionsResult(@NonNull CustomDataActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_OPENCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openCamera();
                }
                break;
            case REQUEST_OPENFILEPICKER:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_OPENFILEPICKER != null) {
                        PENDING_OPENFILEPICKER.grant();
                    }
                }
                // Cleared whether the permission was granted or denied, so a later result cannot
                // replay a stale filename.
                PENDING_OPENFILEPICKER = null;
                break;
            case REQUEST_STARTDOWNLOADFILE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_STARTDOWNLOADFILE != null) {
                        PENDING_STARTDOWNLOADFILE.grant();
                    }
                } else {
                    // After a denial, a false rationale flag is Android's sign that the user chose
                    // not to be asked again, so a different message is shown than for a plain
                    // refusal.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTDOWNLOADFILE)) {
                        target.showNeverAskForExternalStorage();
                    } else {
                        target.showDeniedForExternalStorage();
                    }
                }
                PENDING_STARTDOWNLOADFILE = null;
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity through a WeakReference so the static pending field does not keep a
     * destroyed activity alive; grant() and proceed() do nothing once it has been collected.
     */
    private static final class OpenfilepickerPermissionRequest implements GrantableRequest {

        private final WeakReference<CustomDataActivity> weakTarget;

        /**
         * Holds the filename passed to openfilepickerWithCheck and hands it to openfilepicker on
         * grant.
         */
        private final String fieldId;

        private OpenfilepickerPermissionRequest(CustomDataActivity target, String fieldId) {
            this.weakTarget = new WeakReference<CustomDataActivity>(target);
            this.fieldId = fieldId;
        }

        @Override
        public void proceed() {
            CustomDataActivity target = weakTarget.get();
            if (target == null) return;
            // Reuses REQUEST_OPENFILEPICKER so the eventual result is routed to the same switch
            // branch.
            ActivityCompat.requestPermissions(target, PERMISSION_OPENFILEPICKER, REQUEST_OPENFILEPICKER);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            CustomDataActivity target = weakTarget.get();
            if (target == null) return;
            target.openfilepicker(fieldId);
        }
    }

    private static final class StartDownloadFilePermissionRequest implements GrantableRequest {

        private final WeakReference<CustomDataActivity> weakTarget;

        private final String url;

        private StartDownloadFilePermissionRequest(CustomDataActivity target, String url) {
            this.weakTarget = new WeakReference<CustomDataActivity>(target);
            this.url = url;
        }

        @Override
        public void proceed() {
            CustomDataActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_STARTDOWNLOADFILE, REQUEST_STARTDOWNLOADFILE);
        }

        /**
         * Declining the rationale is reported the same way as refusing the system dialog.
         */
        @Override
        public void cancel() {
            CustomDataActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForExternalStorage();
        }

        @Override
        public void grant() {
            CustomDataActivity target = weakTarget.get();
            if (target == null) return;
            target.startDownloadFile(url);
        }
    }
}
