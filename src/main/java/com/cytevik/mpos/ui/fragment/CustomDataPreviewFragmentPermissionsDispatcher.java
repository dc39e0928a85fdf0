/*
 * Gates CustomDataPreviewFragment's download behind the external storage write permission,
 * following the PermissionsDispatcher pattern. startDownloadFileWithCheck starts the download at
 * once when the permission is held. Otherwise it stores a pending request with the url and either
 * shows the fragment's rationale or asks the system directly. The fragment must forward its
 * onRequestPermissionsResult here; a grant runs the pending download, and a denial shows the
 * never-ask or denied message. The pending request is one static field, so only the latest call's
 * url is kept, and it is cleared after each result.
 */
package com.cytevik.mpos.ui.fragment;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CustomDataPreviewFragmentPermissionsDispatcher {
    
    /**
     * The single permission checked and requested for a download.
     */
    private static final String[] PERMISSION_STARTDOWNLOADFILE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};
    
    /**
     * Request code that links the system's permission result to this download; results with other
     * codes are ignored.
     */
    private static final int REQUEST_STARTDOWNLOADFILE = 3;
    
    private CustomDataPreviewFragmentPermissionsDispatcher() {
    }
    
    /**
     * Stores the pending request before branching, because both the rationale's proceed and the
     * later result depend on it.
     */
    static void startDownloadFileWithCheck(CustomDataPreviewFragment target, String url) {
        FragmentActivity activity = target.getActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_STARTDOWNLOADFILE)) {
            target.startDownloadFile(url);
        } else {
            PENDING_STARTDOWNLOADFILE = new StartDownloadFilePermissionRequest(target, url);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTDOWNLOADFILE)) {
                target.showRationaleForExternalStorage(PENDING_STARTDOWNLOADFILE);
            } else {
                target.requestPermissions(PERMISSION_STARTDOWNLOADFILE, REQUEST_STARTDOWNLOADFILE);
            }
        }
    }
    
    /**
     * A grant runs the pending download only if one is stored; the pending request is cleared on
     * every result for this code.
     */
    static void onRequestPermissionsResult(CustomDataPreviewFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTDOWNLOADFILE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_STARTDOWNLOADFILE != null) {
                        PENDING_STARTDOWNLOADFILE.grant();
                    }
                } else {
                    // A denial with no rationale to show means the user chose not to be asked
                    // again, so the never-ask message is shown instead of the plain denial.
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
     * Holds the request between the permission prompt and its result; it is null when nothing is
     * waiting.
     */
    private static GrantableRequest PENDING_STARTDOWNLOADFILE = null;

    /**
     * Holds the fragment weakly so the static pending field does not keep it alive; each callback
     * does nothing once the fragment has been collected.
     */
    private static final class StartDownloadFilePermissionRequest implements GrantableRequest {

        private final WeakReference<CustomDataPreviewFragment> weakTarget;

        private final String url;

        private StartDownloadFilePermissionRequest(CustomDataPreviewFragment target, String url) {
            this.weakTarget = new WeakReference<>(target);
            this.url = url;
        }

        @Override
        public void proceed() {
            CustomDataPreviewFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_STARTDOWNLOADFILE, REQUEST_STARTDOWNLOADFILE);
        }

        @Override
        public void cancel() {
            CustomDataPreviewFragment target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForExternalStorage();
        }

        @Override
        public void grant() {
            CustomDataPreviewFragment target = weakTarget.get();
            if (target == null) return;
            
            target.startDownloadFile(url);
        }
    }
}
