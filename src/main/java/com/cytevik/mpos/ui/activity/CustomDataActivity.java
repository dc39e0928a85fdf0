/*
 * Drives a paged custom-data form for either a service appointment or a guest, chosen by the
 * isServiceCustomData intent extra. onCreate asks AppointmentFormPresenter for the fields. The
 * presenter answers through the UploadView callbacks, which filter, group and split the fields
 * into parallel lists of page views and page data that CustomDataFragment shows one page at a
 * time. The fragment reports saved and submitted pages through CustomDataListener; their answers
 * are merged into pageData at currentPage before the form moves forward or submits. Picker,
 * camera, cropper, drop-down, signature and image-editor screens are started for results that
 * route back into the fragment, and a guest-mode lock stored in preferences makes leaving go
 * through an unlock dialog.
 */
package com.cytevik.mpos.ui.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.AnnotationsResponse;
import com.cytevik.mpos.model.AppointmentFields;
import com.cytevik.mpos.model.AssetInfo;
import com.cytevik.mpos.model.CustomField;
import com.cytevik.mpos.model.CustomField2;
import com.cytevik.mpos.model.GuestFieldValues;
import com.cytevik.mpos.ui.custom.CustomProgress.CustomNumberProgressLayout;
import com.cytevik.mpos.ui.fragment.CustomDataFragment;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.PreferenceUtils;
import com.cytevik.mpos.util.UriFileUtils;
import com.cytevik.mpos.util.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.addons2.GuestExitDialog;
import app.addons2.IdsLoginDialog;
import events.CustomDataSavedEvent;
import app.presenter3.AppointmentFormPresenter;
import app.reports.callback.UploadView;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import resources2.Localizer;

import app.session.AppSession;

/**
 * Serves as the presenter's view, the fragment's listener and the unlock dialog's listener, and
 * all three share the page and upload state held in the fields below.
 */
public class CustomDataActivity extends BaseActivity implements View.OnClickListener, UploadView,
        CustomDataFragment.CustomDataListener, GuestExitDialog.UnlockListener {
    private TextView toolbarTitle;
    private ImageView toolbarBack, toolbarLock, toolbarUnlock;
    /**
     * One layout per form page, built in loadPages; its index lines up with pageData and is
     * addressed by currentPage.
     */
    private List<LinearLayout> pageViews;
    /**
     * Stays -1 until loadPages finds at least one page, then holds the 0-based index of the shown
     * page; the progress bar shows currentPage + 1, so index 2 of 5 pages reads 3 of 5.
     */
    private int currentPage = -1;
    private CustomNumberProgressLayout progressLayout;
    private boolean isServiceCustomData = false;
    private AppointmentFormPresenter presenter;
    private CustomDataFragment fragment;
    /**
     * uploadedFileUrl is set by the upload, crop and capture requests and set back to null by
     * clearUploadedFileUrl.
     */
    private String guestName, therapistName, serviceName, guestId, appointmentId, uploadedFileUrl;
    private String requestAction;
    /**
     * MediaStore entry the camera writes its photo into; read again when request 1001 returns so
     * the same image can be cropped.
     */
    private Uri captureUri;
    /**
     * Raw lists, one per page, whose entries are either a CustomField or an ArrayList of
     * CustomField, the two shapes mergeEditedFields looks for.
     */
    private ArrayList<ArrayList> pageData;
    /**
     * Mirrors the is_guest_mode_enabled preference for this screen; while true, back, exit and the
     * success callbacks open the unlock dialog instead of finishing.
     */
    private boolean guestMode = false;
    /**
     * These two flags only ever become true here; once either is set, onDownloadRequested no
     * longer shows its storage alert.
     */
    private boolean cameraPermissionRequested = false;
    private boolean storagePermissionRequested = false;
    boolean cameraPermissionGranted = false;
    /**
     * Holds the loaded fields until loadPages pages them, then the flattened submitted fields that
     * the success callbacks put in the result intent.
     */
    private ArrayList<CustomField> serviceData;
    /**
     * Field id of the last gallery pick; read when request 2025 returns and cleared after every
     * activity result.
     */
    private String pendingFieldId;
    /**
     * Field value id from the last image-editor result, preferred by openImageEditor; reset to
     * null in onCreate.
     */
    private String fieldValueId;
    /**
     * Anchor view for the upload-failure snackbars.
     */
    private RelativeLayout rootView;

    /**
     * OK runs handleExit, which in guest mode still asks to unlock; Back only closes the dialog
     * and stays on the form.
     */
    private void showExitConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(Localizer.getInstance().getString(R.string.form_not_submitted_msg)).setPositiveButton(Localizer.getInstance().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                handleExit();
            }
        }).setNegativeButton(Localizer.getInstance().getString(R.string.back), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    // Checks to see both camera and storage permissions are granted to capture image
    private boolean hasRequiredPermissions() {
        // Check if we have camera permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // If we shouldn't show rationale, request the permission.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                // Only the camera is requested on this call; because the method returns at the
                // first missing permission, storage is checked on a later call once the camera is
                // held.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        2002);
                // Recorded so onDownloadRequested does not also show its own storage alert over
                // the system dialog.
                cameraPermissionRequested = true;
            }
            // Returns false whether or not a request went out; when a rationale should be shown
            // nothing is requested at all.
            return false;
        }
        // Check if we have storage permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // If we shouldn't show rationale, request the permission.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        2001);
                storagePermissionRequested = true;
            }
            return false;
        }
        return true;
    }

    /**
     * Lambda target for the file-size alert's OK button.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // Enabling guest mode when guest locks the app
    private void enableGuestMode() {
        // Stored in preferences so it can be cleared again by onUnlocked.
        PreferenceUtils.putBoolean("is_guest_mode_enabled", true);
        guestMode = true;
        toolbarLock.setVisibility(View.GONE);
        toolbarUnlock.setVisibility(View.VISIBLE);
        // The fragment is told so the pages it shows render in guest mode.
        fragment.setGuestMode(guestMode);
    }

    // Action for toolbar back button
    private void onToolbarBack() {
        // On the first page the back arrow means leaving the form, so the exit is confirmed; on
        // later pages it steps back one page without saving the current one.
        if(currentPage == 0) {
            showExitConfirmDialog();
        } else {
            showPreviousPage();
        }
    }

    // Opening service custom data preview activity
    private void openServicePreview() {
        // The preview opens only when the screen was started with RequestAction ApptDetails and
        // pages exist; otherwise this behaves like a back press, which in guest mode asks to
        // unlock.
        if(requestAction != null && requestAction.equals("ApptDetails") && pageViews != null) {
            Intent intent = new Intent(CustomDataActivity.this, ServiceCustomDataPreviewActivity.class);
            intent.putExtra("RequestAction", "ApptCustomData");
            intent.putExtra("appointmentId", appointmentId);
            intent.putExtra("guestId", guestId);
            intent.putExtra("isServiceCustomData", isServiceCustomData);
            intent.putExtra("editServiceCustomData", true);
            intent.putExtra("guestName", guestName);
            intent.putExtra("therapistName", therapistName);
            intent.putExtra("serviceName", serviceName);
            // Pages are joined in order so the preview receives the values as edited so far,
            // including answers already merged from saved pages.
            ArrayList<CustomField> allData = new ArrayList<CustomField>();
            for (int i =0; i < pageData.size(); i++) {
                allData.addAll(pageData.get(i));
            }
            intent.putExtra("serviceCustomData", allData);
            startActivity(intent);
        } else {
            onBackPressed();
        }
    }

    // Launch camera to capture image
    private void launchCamera() {
        // Inserting a MediaStore row gives the camera a content URI to write the full photo into,
        // instead of a thumbnail in the result.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "image.jpg");
        values.put(MediaStore.Images.Media.DESCRIPTION, "Image capture by camera");
        captureUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // Result code 1001 is picked up in onActivityResult, which sends captureUri on to the
        // cropper.
        startActivityForResult(cameraIntent, 1001);
    }

    // Handle to exit from the activity
    private void handleExit() {
        // In guest mode leaving needs an unlock with shouldFinish true; otherwise RESULT_OK with
        // isPreviewMode is returned to the caller.
        if (guestMode) {
            showUnlockDialog(true);
        } else {
            Intent intent = new Intent();
            intent.putExtra("isPreviewMode", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    // To open image cropping activity
    private void openImageCropper() {
        // With no source URI the cropper lets the user choose an image; its result returns under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(this);
    }

    // To submit the SCD or GCD
    private void submitCustomData() {
        // All pages are flattened so every answer is sent, not only the current page's.
        ArrayList<CustomField> allData = new ArrayList<CustomField>();
        for (int i =0; i < pageData.size(); i++) {
            allData.addAll(pageData.get(i));
        }
        List<CustomField2> fieldValues = AppUtils.collectAnswersFromList(allData, isServiceCustomData);
        // Kept so the success callbacks can return the submitted fields in their result intent.
        serviceData = allData;
        // The service path sends the answers keyed by appointment id through loadGuestInfo; the
        // guest path keys them by guest id through uploadGuestInfo.
        if(isServiceCustomData) {
            AppointmentFields fields = new AppointmentFields();
            fields.setFieldValues(fieldValues);
            fields.setAppointmentId(appointmentId);
            presenter.loadGuestInfo(this, accessToken, fields);
        } else {
            GuestFieldValues fields = new GuestFieldValues();
            fields.setFieldValues(fieldValues);
            fields.setGuestId(guestId);
            presenter.uploadGuestInfo(this, accessToken, fields);
        }
    }

    // To load the data in the pages grouped under each section
    private void loadPages() {
        // The fields go through four steps in order: unsupported types are dropped, the rest
        // grouped by key, the groups sorted and merged, and the groups laid out into pages.
        serviceData = AppUtils.filterSupportedFields(serviceData);
        ArrayList groups = AppUtils.groupItemsByKey(serviceData);
        groups = AppUtils.sortAndMergeItems(groups);
        // buildFormColumns returns two lists: index 0 the page views and index 1 the matching page
        // data.
        ArrayList<ArrayList> singleCol = AppUtils.buildFormColumns(CustomDataActivity.this, groups);
        pageViews = singleCol.get(0);
        pageData = singleCol.get(1);
        
        // With no pages currentPage stays -1 and nothing is shown.
        if(pageViews != null && pageViews.size() > 0) {
            currentPage = 0;
            progressLayout.setProgress(1, getPageCount(), Localizer.getInstance().getString(R.string.pages), true);

            // Only a service form's first page gets the guest, therapist and service names as its
            // header.
            if(isServiceCustomData) {
                fragment.showServicePage(pageViews.get(currentPage), currentPage, guestName, therapistName, serviceName, isServiceCustomData, guestMode);
            } else {
                fragment.showGuestPage(pageViews.get(currentPage), currentPage, isServiceCustomData, guestMode);
            }
        }
    }

    // Shows unlock dialog
    private void showUnlockDialog(boolean shouldFinish) {
        // The IdsAuthEnabled preference picks which unlock dialog is shown; both receive
        // shouldFinish so a successful unlock can close the screen.
        boolean isIdsEnabled = PreferenceUtils.getBoolean("IdsAuthEnabled", false);
        if(isIdsEnabled) {
            IdsLoginDialog idsLoginDialog = new IdsLoginDialog();
            idsLoginDialog.setup(this, shouldFinish);
            idsLoginDialog.show(getSupportFragmentManager(), "SSOLogin");
        } else {
            GuestExitDialog dialogFragment = new GuestExitDialog();
            Bundle args = new Bundle();
            args.putBoolean("appLocked", shouldFinish);
            dialogFragment.setArguments(args);
            dialogFragment.show(getSupportFragmentManager(), Localizer.getInstance().getString(R.string.enter_username_to_exit));
        }
    }

    // Merges the field data updated from any of the field
    private void mergeEditedFields(List<CustomField2> fields) {
        // Merging updated field values in the fields list
        for(int i = 0; i < fields.size(); i++) {
            // Only the current page is searched, so answers must be merged before currentPage
            // changes, as onPageSaved and onPageSubmitted do.
            for(int j = 0; j < pageData.get(currentPage).size(); j++) {
                if(pageData.get(currentPage).get(j) instanceof CustomField) {
                    CustomField field = (CustomField) pageData.get(currentPage).get(j);
                    // Service forms match on the service field id and guest forms on the field id,
                    // in both cases without regard to case, so an answer for "Q1" updates a field
                    // with id "q1".
                    String fieldId = isServiceCustomData ? field.getServiceFieldId() : field.getFieldId();
                    if(fieldId.equalsIgnoreCase(fields.get(i).getFieldId())) {
                        // Updating data
                        field.setFieldValue(fields.get(i).getFieldValue());
                        field.setFieldValueId(fields.get(i).getFieldValueId());
                        // Removing and re-adding at the same index leaves the field in its place
                        // on the page.
                        pageData.get(currentPage).remove(j);
                        pageData.get(currentPage).add(j, field);
                        // A direct match ends the scan of this page for the current answer; the
                        // next answer starts again at the top of the page.
                        break;
                    }
                } else if(pageData.get(currentPage).get(j) instanceof ArrayList){
                    ArrayList<CustomField> list = (ArrayList<CustomField>) pageData.get(currentPage).get(j);
                    for(int k = 0; k < list.size(); k++) {
                        if(list.get(k) instanceof CustomField) {
                            CustomField field = list.get(k);
                            String fieldId = isServiceCustomData ? field.getServiceFieldId() : field.getFieldId();
                            //Checking for matching field
                            if(fieldId.equalsIgnoreCase(fields.get(i).getFieldId())) {
                                // Updating data
                                field.setFieldValue(fields.get(i).getFieldValue());
                                field.setFieldValueId(fields.get(i).getFieldValueId());
                                list.remove(k);
                                list.add(k, field);
                                pageData.get(currentPage).remove(j);
                                pageData.get(currentPage).add(j, list);
                                // This break only leaves the group, so the scan goes on through
                                // the page's later entries and can update further fields with the
                                // same id.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public void showUploadItems(ArrayList<CustomField> items) {
        // A non-empty list builds the pages; a null or empty one closes the screen.
        if(items != null && items.size() > 0) {
            serviceData = items;
            loadPages();
        } else {
            finish();
        }
    }

    @Override
    public void showUploadEmpty() {
        // Shows the failure toast and closes the screen.
        AppUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getString(R.string.service_custom_data_failure_msg));
        finish();
    }
    
    @Override
    public void showUploadName(String name) {
        fragment.setFileName(name);
    }
    
    @Override
    public void showUploadStart() {
        // Shows the failure toast; the screen stays open.
        AppUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getString(R.string.guest_custom_data_failure_msg));
    }

    @Override
    public void showUploadDetail(AssetInfo asset, String questionId, boolean isEditMode) {
        fragment.setAssetDetail(asset, questionId, isEditMode);
    }

    @Override
    public void showUploadPrice(String id, AnnotationsResponse annotationResp) {
        // annotationResp must not be null, since its annotations are read directly.
        fragment.setPrice(id, annotationResp.getAnnotations());
    }

    @Override
    public void showUploadError(String id, String message) {
        // Updates the image status for the id with the message, stops the spinner and shows the
        // image-uploaded toast.
        fragment.updateImageStatus(id, message);
        showProgress(false);
        AppUtils.showSuccessToast(getApplicationContext(), Localizer.getInstance().getString(R.string.image_uploaded_successfully));
    }

    @Override
    public void onUploadSuccess() {
        // Shows the failure toast and leaves the form as it is.
        AppUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getString(R.string.service_custom_data_failure_msg));
    }

    @Override
    public void showUploadRetry() {
        // Returns result code 1028 with the saved flag, the appointment id and the submitted
        // fields, and posts CustomDataSavedEvent; onBackPressed then finishes, or in guest mode
        // asks to unlock first.
        AppUtils.showSuccessToast(getApplicationContext(), Localizer.getInstance().getString(R.string.custom_data_saved_successfully));
        Intent intent = new Intent();
        intent.putExtra("customDataSaved", true);
        intent.putExtra("appointmentId", appointmentId);
        intent.putExtra("serviceCustomData", serviceData);
        setResult(1028, intent);
        EventBus.getDefault().post(new CustomDataSavedEvent());
        onBackPressed();
    }

    @Override
    public void showUploadDone() {
        // Same result as showUploadRetry without the appointment id and without posting the event.
        AppUtils.showSuccessToast(getApplicationContext(), Localizer.getInstance().getString(R.string.custom_data_saved_successfully));
        Intent intent = new Intent();
        intent.putExtra("customDataSaved", true);
        intent.putExtra("serviceCustomData", serviceData);
        setResult(1028, intent);
        onBackPressed();
    }

    @Override
    public void showUploadProgress(String file, MultipartBody.Part part, boolean enable) {
        showProgress(false);
        // Uploads stay disabled while the retry snackbar is offered. They are re-enabled when the
        // snackbar closes, and retry re-sends the same file and part.
        fragment.setUploadEnabled(false);
        Snackbar.make(rootView, Localizer.getInstance().getString(R.string.file_upload_failed), Snackbar.LENGTH_LONG).setAction(Localizer.getInstance().getString(R.string.retry), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadFile(file, part);
                fragment.setUploadEnabled(true);
            }
        }).addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                // Any dismissal, including the snackbar timing out, turns uploads back on.
                fragment.setUploadEnabled(true);
            }
        }).show();
    }

    @Override
    public void showUploadPart(String file, MultipartBody.Part part) {
        // Unlike the file case, uploads are not disabled while this retry snackbar shows.
        showProgress(false);
        Snackbar.make(rootView, Localizer.getInstance().getString(R.string.image_upload_failed), Snackbar.LENGTH_LONG).setAction(Localizer.getInstance().getString(R.string.retry), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry sends the same file and part again through uploadImage.
                uploadImage(file, part);
            }
        }).show();
    }

    @Override
    public void showUploadDetails(String questionId, String file, String label, String ext) {
        fragment.setUploadDetails(questionId, file, label, ext);
    }

    @Override
    public void showUploadStatus(String questionId, String file, boolean isEditMode) {
        // Marks the field's file as uploaded, stops the spinner and shows the success toast.
        fragment.updateFileStatus(questionId, file, isEditMode);
        showProgress(false);
        AppUtils.showSuccessToast(getApplicationContext(), Localizer.getInstance().getString(R.string.file_uploaded_successfully));
    }

    @Override
    public void showUploadSummary(ArrayList<CustomField> items) {
        // Same handling as showUploadItems: pages for a non-empty list, close otherwise.
        if(items != null && items.size() > 0) {
            serviceData = items;
            loadPages();
        } else {
            finish();
        }

    }

    @Override
    public void onUploadStart() {
        AppUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getString(R.string.image_failure_msg));
    }

    @Override
    public void onUploadEnd() {
        AppUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getString(R.string.guest_data_failure_msg));
        finish();
    }

    @Override
    public void onUploadFailure() {
        // Shows the failure toast and keeps the screen open.
        AppUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getString(R.string.annotations_failure_msg));
    }

    @Override
    public int getPageCount() {
        // Returns 0 until loadPages has built the pages.
        if(pageViews != null) {
            return pageViews.size();
        }
        return 0;
    }

    public void showPreviousPage() {
        // The index is lowered before redrawing; going back from index 1 shows index 0, progress 1
        // of N, and hides the back arrow.
        currentPage--;
        progressLayout.setProgress(currentPage + 1, getPageCount(), Localizer.getInstance().getString(R.string.pages), true);
        // Pages after the first always use the guest page layout; only index 0 in service mode
        // uses the service header.
        if(currentPage > 0) {
            toolbarBack.setVisibility(View.VISIBLE);
            fragment.showGuestPage(pageViews.get(currentPage), currentPage, isServiceCustomData, guestMode);
        } else if(currentPage == 0) {
            toolbarBack.setVisibility(View.INVISIBLE);
            if(isServiceCustomData) {
                fragment.showServicePage(pageViews.get(currentPage), currentPage, guestName, therapistName, serviceName, isServiceCustomData, guestMode);
            } else {
                fragment.showGuestPage(pageViews.get(currentPage), currentPage, isServiceCustomData, guestMode);
            }
        }
    }

    @Override
    public void uploadFile(String file, MultipartBody.Part part) {
        // The file is remembered and the spinner shown; callbacks that call showProgress(false)
        // turn it off again.
        uploadedFileUrl = file;
        showProgress(true);
        AppLog.info("uploading " + (isServiceCustomData ? "SCD" : "GCD") + " file...");
        // The SCD or GCD flag tells the presenter which kind of form the attachment belongs to.
        presenter.sendAttachment(CustomDataActivity.this, accessToken, file, part, isServiceCustomData);
    }

    @Override
    public void uploadImage(String file, MultipartBody.Part part) {
        uploadedFileUrl = file;
        showProgress(true);
        // Unlike uploadFile, no form-type flag is sent with the image.
        presenter.sendImage(CustomDataActivity.this, accessToken, file, part);
    }

    // On Page saved this method is called
    @Override
    public void onPageSaved(List<CustomField2> updatedFields) {
        // Any exception from merging or showing the next page is printed and not rethrown.
        try {
            // Merging comes first because mergeEditedFields works on the page at currentPage.
            mergeEditedFields(updatedFields);
            // From index 0 of 3 pages the form moves to index 1, progress 2 of 3, with the back
            // arrow visible.
            currentPage++;
            progressLayout.setProgress(currentPage + 1, getPageCount(), Localizer.getInstance().getString(R.string.pages), true);

            if(currentPage > 0) {
                toolbarBack.setVisibility(View.VISIBLE);
                fragment.showGuestPage(pageViews.get(currentPage), currentPage, isServiceCustomData, guestMode);
            } else if(currentPage == 0) {
                toolbarBack.setVisibility(View.INVISIBLE);
                if(isServiceCustomData) {
                    fragment.showServicePage(pageViews.get(currentPage), currentPage, guestName, therapistName, serviceName, isServiceCustomData, guestMode);
                } else {
                    fragment.showGuestPage(pageViews.get(currentPage), currentPage, isServiceCustomData, guestMode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // On Page submitted this method is called
    @Override
    public void onPageSubmitted(List<CustomField2> updatedFields) {
        // Merging updated field values in the fields list
        mergeEditedFields(updatedFields);
        // Submits every page, not only the current one.
        submitCustomData();
    }

    // Resolving to clear uploaded file url
    @Override
    public void clearUploadedFileUrl() {
        // Nothing else in this class reads the field afterwards.
        uploadedFileUrl = null;
    }

    // Resolving to download supported file url
    @Override
    public void onDownloadRequested(String url) {
        AppLog.info("" + url);

        if(hasRequiredPermissions()) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // The title and the saved file name are the text after the last slash, so a URL ending
            // in /docs/form.pdf saves form.pdf in Downloads.
            String title = url.substring(url.lastIndexOf('/') + 1);
            request.setTitle(title);
            request.setDescription(Localizer.getInstance().getString(R.string.file_download));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);
            // The download runs in the system download manager and reports completion through its
            // notification.
            DownloadManager manager = (DownloadManager) getBaseContext().getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
        } else {
            // The storage alert shows only when no permission dialog has been requested on this
            // screen yet.
            if(!storagePermissionRequested && !cameraPermissionRequested) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CustomDataActivity.this);
                builder.setTitle(Localizer.getInstance().getString(R.string.alert));
                builder.setMessage(Localizer.getInstance().getString(R.string.enable_storage_access));
                builder.setPositiveButton(Localizer.getInstance().getString(R.string.ok),new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }
    }

    // Resolving to crop an uploaded image
    @Override
    public void onCropRequested(String url) {
        // The URL is kept before the cropper opens, whose result comes back through
        // onActivityResult.
        uploadedFileUrl = url;
        openImageCropper();
    }

    @Override
    public void onCaptureImageRequested(String url) {
        // Saving file url for later
        uploadedFileUrl = url;

        // The camera starts only when both permissions are already held; otherwise
        // hasRequiredPermissions may have started a permission request and nothing else happens.
        if (hasRequiredPermissions()) {
            // cameraPermissionGranted is set here once both permissions are held.
            cameraPermissionGranted = true;
            if (cameraPermissionGranted) {
                launchCamera();
            }
        }
    }

    @Override
    public void onImagePickRequested(String fieldId) {
        // Kept so the result of request 2025 can be tied to this field.
        pendingFieldId = fieldId;
        openImagePicker(fieldId);
    }

    public void openImagePicker(String fieldId) {
        // Makes sure a folder exists under the public Pictures directory before the chooser opens.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AndroidExampleFolder");
        if (!file.exists()) {
            file.mkdirs();
        }
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.addCategory(Intent.CATEGORY_OPENABLE);
        gallery.setType("image/*");
        Intent chooser = Intent.createChooser(gallery, "Image Chooser");
        // The field is taken from pendingFieldId when the result returns.
        chooser.putExtra("fieldId", fieldId);
        startActivityForResult(chooser, 2025);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The results are told apart in this order, and only the first matching branch runs.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Cropped images are passed with an empty question id.
                handleSelectedFile(true, result.getUri(), "");
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        } else if(requestCode == 2024) {
            if(data != null) {
                String fieldId = data.getStringExtra("fieldId");
                // A missing index falls back to the first option.
                int pos = data.getIntExtra("selectedItemIndex", 0);
                fragment.setDropDownSelection(fieldId, pos);
            }
        } else if(requestCode == Constants.REQUEST_CODE_EDIT_IMAGE && resultCode == RESULT_OK) {
            String fieldId = data.getStringExtra("fieldId");
            // Kept so the next openImageEditor call sends this value id.
            fieldValueId = data.getStringExtra("fieldValueId");
            onFieldValueChanged(fieldId, fieldValueId);
        } else if(resultCode == 1023) {
            Bundle bundle = data.getBundleExtra("bundle");
            String fieldId = bundle.getString("fieldId");
            Bitmap bitmap = bundle.getParcelable("signatureBitmap");
            fragment.setSignature(fieldId,bitmap);
        } else if(requestCode == 1001 && resultCode == RESULT_OK) {
            // The photo goes on to the cropper, whose result then arrives through the first
            // branch.
            CropImage.activity(captureUri).start(this);
        } else if ((requestCode == 1004 || requestCode == 2025) && resultCode == RESULT_OK){
            Uri uri = data.getData();
            AppLog.info("File Uri: " + uri.toString());
            // Gallery and request 1004 results reach the fragment as a copied file path, not the
            // original URI.
            handleSelectedFile(false, uri, pendingFieldId);
        }
        // Cleared after every result, including ones that did not use it, so each pick needs a
        // fresh request.
        pendingFieldId = null;
    }

    // To handle any file that is selected from intent/cropper
    void handleSelectedFile(boolean isCropperFile, Uri uri, String questionId) {
        // Copying to a temp file gives a path whose size can be measured; a null path means the
        // copy failed.
        String path = UriFileUtils.copyUriToTempFile(CustomDataActivity.this, uri);
        try {
            if (path != null) {
                long sizeInBytes = new File(path).length();

                // When there are no account settings the limit stays 0, so only an empty file passes the
                // size check below and every other file gets the size alert.
                long maxFileSize = 0;
                if(AppSession.getInstance().getAccountSettings() != null) {
                    maxFileSize = AppSession.getInstance().getAccountSettings().getFileUploadSize();
                }
                // A file passes when its size is at most the account limit, so a 1,000,000 byte
                // file fits a 5,242,880 byte limit.
                if(sizeInBytes <= maxFileSize) {
                    if(isCropperFile) {
                        // Calling method to set image with uri
                        fragment.setImageFromUri(uri, questionId);
                    } else {
                        // Calling method to set image with path
                        fragment.setImageFromPath(path, questionId);
                    }
                } else {
                    // Whole MiB for the message: 5,242,880 / 1,048,576 gives "5", and any limit
                    // below one MiB shows "0".
                    int maxFileSizeB = (int) (maxFileSize / (1024 * 1024));
                    String strMaxFileSize = String.valueOf(maxFileSizeB);
                    String message = Localizer.getInstance().getString(R.string.max_file_size, strMaxFileSize);
                    AlertDialog.Builder builder = new AlertDialog.Builder(CustomDataActivity.this);
                    builder.setTitle(Localizer.getInstance().getString(R.string.alert))
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(Localizer.getInstance().getString(R.string.ok), (dialog, which) -> dismissDialog(dialog, which));
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            } else {
                Toast.makeText(this, Localizer.getInstance().getString(R.string.file_path_is_null), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // In guest mode leaving always needs an unlock with shouldFinish true.
        if (guestMode) {
            showUnlockDialog(true);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // One listener handles all toolbar buttons and the preview link.
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                onToolbarBack();
                break;
            case R.id.iv_toolbar_close:
                showExitConfirmDialog();
                break;
            case R.id.tv_custon_data_preview:
                openServicePreview();
                break;
            case R.id.iv_toolbar_lock:
                enableGuestMode();
                break;
            case R.id.iv_toolbar_unlock:
                showUnlockDialog(false);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_data);

        // Without an access token the layout shows but no views are wired and no data is loaded.
        if(accessToken == null) {
            return;
        }
        // Clears any value id left from an editor result.
        fieldValueId = null;
        toolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        toolbarBack = (ImageView) findViewById(R.id.iv_toolbar_back);
        presenter = new AppointmentFormPresenter(this);
        // The fragment comes from the layout, so it exists once setContentView has run.
        fragment = (CustomDataFragment) getSupportFragmentManager().findFragmentById(R.id.f_custom_data);

        findViewById(R.id.tv_custon_data_preview).setOnClickListener(this);
        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
        findViewById(R.id.iv_toolbar_close).setOnClickListener(this);
        progressLayout = (CustomNumberProgressLayout) findViewById(R.id.pb_custom_data_progress);

        rootView = (RelativeLayout) findViewById(R.id.rl_root_view);

        toolbarLock = (ImageView) findViewById(R.id.iv_toolbar_lock);
        toolbarUnlock = (ImageView) findViewById(R.id.iv_toolbar_unlock);
        toolbarLock.setOnClickListener(this);
        toolbarUnlock.setOnClickListener(this);

        appointmentId = getIntent().getStringExtra("appointmentId");
        guestName = getIntent().getStringExtra("guestName");
        therapistName = getIntent().getStringExtra("therapistName");
        serviceName = getIntent().getStringExtra("serviceName");
        guestId = getIntent().getStringExtra("guestId");
        isServiceCustomData = getIntent().getBooleanExtra("isServiceCustomData", false);
        requestAction = getIntent().getStringExtra("RequestAction");

        if(isServiceCustomData) {
            // A service form needs an appointment id, so without one the screen closes before
            // loading.
            if(AppUtils.isNullOrEmpty(appointmentId)) {
                finish();
                return;
            }
            toolbarTitle.setText(Localizer.getInstance().getString(R.string.title_service_custom_data));
            // The service path loads by appointment id with the activity as context.
            presenter.loadVisit(this, accessToken, appointmentId);
        } else {
            toolbarTitle.setText(Localizer.getInstance().getString(R.string.title_guest_custom_data));
            // The guest path loads by guest id with the application context.
            presenter.verifyInfo(getApplicationContext(), accessToken, guestId);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Sets cameraPermissionGranted only for request code 1001 when the first result is
        // granted.
        if (requestCode == 1001) {
            // Check if the only required permission has been granted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cameraPermissionGranted = true;
                }
        }
    }

    @Override
    public void onAnnotationsRequested(String fieldId, String fieldValueId, String imageInfo, String annotationInfo) {
        // Passes the field, value and image details on to the presenter.
        presenter.verifyPhone(this, accessToken, fieldId, fieldValueId, imageInfo, annotationInfo);
    }

    @Override
    public void onFileDeleteRequested(String file, boolean isDelete) {
        // isDelete is passed through unchanged for the presenter to act on.
        presenter.verifyImage(this, accessToken, file, isDelete);
    }

    @Override
    public void onFieldValueChanged(String guestId, String appointmentId) {
        // From the REQUEST_CODE_EDIT_IMAGE result, the parameters receive the field id and the field value id.
        // this.appointmentId is the activity's own appointment.
        presenter.loadBilling(this, accessToken, appointmentId, guestId, this.appointmentId);
    }

    @Override
    public void openImageEditor(String serviceFieldId, String serviceFieldValueId, String imagesAPIInfo, String annotations) {
        Intent intent = new Intent(this, EditImageActivity.class);
        intent.putExtra("appointmentId", appointmentId);
        intent.putExtra("guestId", getIntent().getStringExtra("guestId"));
        intent.putExtra("serviceFieldId", serviceFieldId);
        // A null or empty serviceFieldValueId falls back to imagesAPIInfo here.
        intent.putExtra("serviceFieldValue", AppUtils.isNullOrEmpty(serviceFieldValueId) ? imagesAPIInfo : serviceFieldValueId);
        // A fieldValueId returned from an earlier editor result (REQUEST_CODE_EDIT_IMAGE) takes priority over the
        // annotations argument.
        intent.putExtra("fieldValueId", fieldValueId != null ? fieldValueId : annotations);
        // This check is for null only, so an empty serviceFieldValueId sends "" as fieldValue
        // while serviceFieldValue above falls back to imagesAPIInfo.
        if(serviceFieldValueId != null) {
            intent.putExtra("fieldValue", serviceFieldValueId);
            intent.putExtra("fieldDefaultValue", imagesAPIInfo);
        } else {
            intent.putExtra("fieldValue", imagesAPIInfo);
            intent.putExtra("fieldDefaultValue", imagesAPIInfo);
        }
        // The editor's result is handled by the REQUEST_CODE_EDIT_IMAGE branch in
        // onActivityResult.
        startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_IMAGE);
    }

    @Override
    public void onDropDownRequested(List<String> items, String questionId, String question) {
        Intent dropDown = new Intent(CustomDataActivity.this, CustomDataDropDownActivity.class);
        // The cast needs the caller to pass an ArrayList.
        dropDown.putStringArrayListExtra("dropDownOptions", (ArrayList<String>) items);
        dropDown.putExtra("fieldId", questionId);
        dropDown.putExtra("question", question);
        // The chosen index returns under request 2024 and is applied through setDropDownSelection.
        startActivityForResult(dropDown, 2024);
    }

    @Override
    public void onSignatureRequested(CustomField field) {
        Intent intent = new Intent(CustomDataActivity.this, CaptureSignatureActivity.class);
        intent.putExtra("fieldId", field.getFieldId());
        intent.putExtra("fieldValue", field.getFieldValue());
        // The signature is read back in the onActivityResult branch keyed on result code 1023.
        startActivityForResult(intent, 1023);
    }

    @Override
    public void onUnlocked(boolean finishActivity, boolean isLocked) {
        // Nothing happens unless isLocked is true; then the stored guest-mode flag is cleared and
        // the screen either closes or shows the lock icon again.
        if(isLocked) {
            PreferenceUtils.putBoolean("is_guest_mode_enabled", false);
            if(finishActivity) {
                finish();
            } else {
                toolbarLock.setVisibility(View.VISIBLE);
                toolbarUnlock.setVisibility(View.GONE);
                guestMode = false;
                fragment.setGuestMode(false);
            }
        }
    }
}
