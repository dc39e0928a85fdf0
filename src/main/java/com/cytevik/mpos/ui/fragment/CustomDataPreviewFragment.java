/*
 * Renders custom data answers read-only and routes taps on them. setCustomData or showCustomData
 * stores the data and calls showFields. showFields also runs from onCreateView, so data set either
 * before or after the view exists is shown. Each item becomes a block from
 * AppUtils.buildAnswersLayout, and its tagged image and file views get click handlers. Image taps
 * go to the host's editor, and file taps go through the permissions dispatcher to DownloadManager.
 * uploadImage sends a local image with OkHttp and, on success, asks the host to save the image
 * name as the field's value.
 */
package com.cytevik.mpos.ui.fragment;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Annotation;
import com.cytevik.mpos.model.CustomField;
import com.cytevik.mpos.util.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import permissions.dispatcher.PermissionRequest;
import resources2.Localizer;

/**
 * Shows a guest's or a service's custom data read-only, one block a group, under a header with the
 * guest, therapist and service. An image field opens the image editor, a file field downloads its
 * file; the host saves values and uploads images.
 */
public class CustomDataPreviewFragment extends Fragment {

    public interface CustomDataPreviewListener {
        void saveFieldValue(String newValue, String serviceFieldId);

        void uploadFieldImage(String serviceFieldId, String serviceFieldValueId, String imageName, String contentType);

        void openImageEditor(String imgUrl, String serviceFieldId, String folderType, String serviceFieldValueId);
    }

    private CustomDataPreviewListener listener;
    private TextView titleView;
    private TextView detailsView;
    private LinearLayout fieldsView;
    /**
     * Despite its element type, showFields reads each entry as either a CustomField or a List of
     * them.
     */
    private ArrayList<CustomField> customData;
    /**
     * Built by showCustomData. It stays null until then, and setText(null) shows an empty line.
     */
    private String details;
    /**
     * Keyed by field id. A later call for the same id replaces the earlier list.
     */
    private final Map<String, List<Annotation>> annotations = new HashMap<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (CustomDataPreviewListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_data_preview, container, false);
        titleView = view.findViewById(R.id.tv_custom_data_title);
        detailsView = view.findViewById(R.id.tv_custom_data_details);
        fieldsView = view.findViewById(R.id.ll_custom_data_fields);
        showFields();
        return view;
    }

    public void setHeaderTitle(String title) {
        titleView.setText(title);
    }

    public void setCustomData(ArrayList<CustomField> customData) {
        this.customData = customData;
        showFields();
    }

    /**
     * The names that are given are shown above the fields, one a line.
     */
    public void showCustomData(ArrayList<CustomField> customData, String guestName, String therapistName,
                               String serviceName, boolean isGuestCustomData) {
        StringBuilder builder = new StringBuilder();
        // For guest data, the therapist and service slots become null and are skipped. Example:
        // guest "A", therapist "" and service "S" on service data give "A\nS".
        for (String name : new String[]{guestName, isGuestCustomData ? null : therapistName, isGuestCustomData ? null : serviceName}) {
            if (name != null && !name.isEmpty()) {
                // The newline goes only between names, so there is no leading or trailing break.
                builder.append(builder.length() > 0 ? "\n" : "").append(name);
            }
        }
        details = builder.toString();
        setCustomData(customData);
    }

    /**
     * The annotations of an image field, kept for the field until its data is shown again.
     */
    public void setFieldAnnotations(String fieldId, List<Annotation> fieldAnnotations) {
        annotations.put(fieldId, fieldAnnotations);
    }

    /**
     * Sends the image at localPath to the upload address the server gave, with its method; once it
     * is there the field's value becomes the image's name.
     */
    public void uploadImage(String serviceFieldId, String uploadUrl, String method, String localPath) {
        File image = new File(localPath);
        // A missing file returns silently, with no toast and no value saved.
        if (!image.exists()) {
            return;
        }
        Request request = new Request.Builder()
                .url(uploadUrl)
                .method(method, RequestBody.create(image, MediaType.parse("application/octet-stream")))
                .build();
        // enqueue runs the call off the main thread, so the callbacks below arrive on a background
        // thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showUploadResult(false, serviceFieldId, image.getName());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // isSuccessful is true only for 2xx codes. The response is then closed to release
                // its connection.
                showUploadResult(response.isSuccessful(), serviceFieldId, image.getName());
                response.close();
            }
        });
    }

    private void showUploadResult(boolean uploaded, String serviceFieldId, String imageName) {
        // Once the fragment is detached, the result is dropped.
        if (getActivity() == null) {
            return;
        }
        // Host calls and toasts touch the UI, so they are moved onto the main thread.
        getActivity().runOnUiThread(() -> {
            if (uploaded) {
                listener.saveFieldValue(imageName, serviceFieldId);
            } else {
                AppUtils.showErrorToast(getContext(), Localizer.getInstance().getString(R.string.image_upload_failed));
            }
        });
    }

    /**
     * Reached through startDownloadFileWithCheck once storage permission is held. The file goes to
     * the public Downloads folder under the url's last path segment, with a notification when it
     * completes.
     */
    void startDownloadFile(String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.parse(url).getLastPathSegment());
        ((DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    void showRationaleForExternalStorage(PermissionRequest request) {
        // OK lets the permission request proceed, and Cancel cancels it.
        new AlertDialog.Builder(getContext())
                .setMessage(Localizer.getInstance().getString(R.string.enable_storage_access))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request.proceed())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> request.cancel())
                .show();
    }

    void showDeniedForExternalStorage() {
        AppUtils.showErrorToast(getContext(), Localizer.getInstance().getString(R.string.permission_denied_text));
    }

    void showNeverAskForExternalStorage() {
        AppUtils.showErrorToast(getContext(), Localizer.getInstance().getString(R.string.permission_denied_text));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the permissions dispatcher, which then calls startDownloadFile or
        // one of the denial handlers.
        CustomDataPreviewFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Each item is a field or a group's list of fields, as sortAndMergeItems leaves them.
     */
    @SuppressWarnings("unchecked")
    private void showFields() {
        // Before onCreateView the views are null. The data stays stored and is shown when
        // onCreateView calls this method.
        if (fieldsView == null) {
            return;
        }
        detailsView.setText(details);
        // Clears the old blocks so that repeated calls do not stack duplicates.
        fieldsView.removeAllViews();
        if (customData == null) {
            return;
        }
        // The double cast lets each element be read as a plain Object and then tested for its real
        // type.
        for (Object item : (List<Object>) (List<?>) customData) {
            ArrayList<CustomField> group = new ArrayList<>();
            if (item instanceof List) {
                group.addAll((List<CustomField>) item);
            } else {
                group.add((CustomField) item);
            }
            LinearLayout block = AppUtils.buildAnswersLayout(getContext(), group);
            // Only the block's direct children are inspected, and only those tagged with a
            // CustomField get a click handler.
            for (int i = 0; i < block.getChildCount(); i++) {
                View fieldView = block.getChildAt(i);
                if (fieldView.getTag() instanceof CustomField) {
                    CustomField field = (CustomField) fieldView.getTag();
                    if ("Image".equals(field.getTypeName())) {
                        // The image's value is passed as its url, and the field's group name is
                        // passed as the folder type.
                        fieldView.setOnClickListener(v -> listener.openImageEditor(field.getFieldValue(),
                                field.getFieldId(), field.getGroupName(), field.getFieldValueId()));
                    } else if ("File".equals(field.getTypeName()) && field.getFieldValue() != null) {
                        fieldView.setOnClickListener(v -> CustomDataPreviewFragmentPermissionsDispatcher
                                .startDownloadFileWithCheck(this, field.getFieldValue()));
                    }
                }
            }
            fieldsView.addView(block);
        }
    }
}
