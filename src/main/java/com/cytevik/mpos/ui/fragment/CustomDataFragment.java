/*
 * Displays a page of form views that the host activity built, and uses the host for everything the
 * page cannot do alone. showServicePage or showGuestPage takes the page, and bindFields walks its
 * view tree to attach click handlers that call CustomDataListener for pickers, signatures, long
 * lists and annotations. The host answers later through the public setters. Each setter finds its
 * field view by id or by answer with findField and updates it. pendingFieldId carries the field
 * chosen at click time to setImageFromPath when a result comes back without one. The Next button
 * validates the page and passes the collected answers to onPageSaved or onPageSubmitted.
 */
package com.cytevik.mpos.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Annotation;
import com.cytevik.mpos.model.AssetInfo;
import com.cytevik.mpos.model.CustomField;
import com.cytevik.mpos.model.CustomField2;
import com.cytevik.mpos.ui.custom.zoomable.ZoomableImageView;
import com.cytevik.mpos.util.CommonUtils;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.form.ChoiceGroupView;
import app.form.CustomDataSpinner;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import resources2.Localizer;

/**
 * Shows one page of custom data fields that CustomDataActivity built, wires the page's image,
 * file, signature and long drop-down fields to the activity, and hands the page's answers back
 * on save (every page but the last) or submit (the last page).
 */
public class CustomDataFragment extends Fragment {

    /** What the page asks of its host. */
    public interface CustomDataListener {
        int getPageCount();

        void uploadFile(String file, MultipartBody.Part part);

        void uploadImage(String file, MultipartBody.Part part);

        void onPageSaved(List<CustomField2> updatedFields);

        void onPageSubmitted(List<CustomField2> updatedFields);

        void clearUploadedFileUrl();

        void onDownloadRequested(String url);

        void onCropRequested(String url);

        void onCaptureImageRequested(String url);

        void onImagePickRequested(String fieldId);

        void onAnnotationsRequested(String fieldId, String fieldValueId, String imageInfo, String annotationInfo);

        void onFileDeleteRequested(String file, boolean isDelete);

        void onFieldValueChanged(String guestId, String appointmentId);

        void openImageEditor(String serviceFieldId, String serviceFieldValueId, String imagesAPIInfo, String annotations);

        void onDropDownRequested(List<String> items, String questionId, String question);

        void onSignatureRequested(CustomField field);
    }

    private CustomDataListener listener;
    private LinearLayout header;
    private TextView guestView, therapistView, serviceView;
    private LinearLayout pageHolder;
    private Button nextButton;
    /**
     * The page currently shown. It is null until showPage runs, which is why setGuestMode and
     * savePage check it.
     */
    private LinearLayout page;
    /**
     * The 0-based position of the page, compared with the host's page count to tell whether this
     * is the last page.
     */
    private int pageIndex;
    /**
     * Chooses which id idOf reports for a field. It is also passed to answer collection and to the
     * file request.
     */
    private boolean isServiceCustomData;
    private boolean guestMode;
    /** The field an image or file is being picked, captured or cropped for. */
    private String pendingFieldId;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement CustomDataListener, or this cast throws
        // ClassCastException. Every callback in the fragment goes through this reference.
        listener = (CustomDataListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_data, container, false);
        header = view.findViewById(R.id.ll_custom_data_header);
        guestView = view.findViewById(R.id.tv_custom_data_guest);
        therapistView = view.findViewById(R.id.tv_custom_data_therapist);
        serviceView = view.findViewById(R.id.tv_custom_data_service);
        pageHolder = view.findViewById(R.id.ll_custom_data_page);
        nextButton = view.findViewById(R.id.btn_custom_data_next);
        // Both save and submit go through savePage. The label set in showPage only tells the user
        // which of the two will happen.
        nextButton.setOnClickListener(v -> savePage());
        return view;
    }

    /** While the guest holds the device, only the fields the guest may edit take input. */
    public void setGuestMode(boolean guestMode) {
        this.guestMode = guestMode;
        // Rebinding reapplies each field's enabled state and replaces its click handlers. It also
        // repeats the annotation and file requests that the image and file binders send to the
        // host.
        if (page != null) bindFields(page);
    }

    /** The first page of service data, under the guest, therapist and service it belongs to. */
    public void showServicePage(LinearLayout page, int index, String guestName, String therapistName, String serviceName,
                                boolean isServiceCustomData, boolean guestMode) {
        header.setVisibility(View.VISIBLE);
        guestView.setText(guestName);
        therapistView.setText(therapistName);
        serviceView.setText(serviceName);
        showPage(page, index, isServiceCustomData, guestMode);
    }

    public void showGuestPage(LinearLayout page, int index, boolean isServiceCustomData, boolean guestMode) {
        header.setVisibility(View.GONE);
        showPage(page, index, isServiceCustomData, guestMode);
    }

    private void showPage(LinearLayout page, int index, boolean isServiceCustomData, boolean guestMode) {
        this.page = page;
        this.pageIndex = index;
        this.isServiceCustomData = isServiceCustomData;
        this.guestMode = guestMode;
        // A view can have only one parent, and addView throws IllegalStateException for a view
        // still attached elsewhere. So the page is first detached from any earlier holder.
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        // Only one page is shown at a time, so the previous page's views are dropped from the
        // holder.
        pageHolder.removeAllViews();
        pageHolder.addView(page);
        nextButton.setText(Localizer.getInstance().getString(isLastPage() ? R.string.submit : R.string.save));
        bindFields(page);
    }

    private boolean isLastPage() {
        // With 3 pages, index 2 is the last page (2 >= 2) and the button reads Submit. With a page
        // count of 0, every index counts as the last.
        return pageIndex >= listener.getPageCount() - 1;
    }

    private void savePage() {
        // Nothing reaches the host while no page is shown or while validateForm rejects the page.
        if (page == null || !CommonUtils.validateForm(getContext(), page)) {
            return;
        }
        List<CustomField2> answers = CommonUtils.collectFormAnswers(page, isServiceCustomData);
        if (isLastPage()) {
            listener.onPageSubmitted(answers);
        } else {
            listener.onPageSaved(answers);
        }
    }

    private String idOf(CustomField field) {
        // Service data and guest data key their fields by different ids. Every lookup and host
        // call uses this method, so findField matches the same id the host was given.
        return isServiceCustomData ? field.getServiceFieldId() : field.getFieldId();
    }

    /** Hooks up the fields whose answers come from the host: images, files, signatures, long lists. */
    private void bindFields(LinearLayout holder) {
        // Depth-first walk. An untagged LinearLayout is only a container and is searched. A
        // ChoiceGroupView is searched through its inner layout. A view tagged with a CustomField
        // is a field. Image, file and signature fields are themselves tagged LinearLayouts, so the
        // tag-null test keeps them out of the container branch.
        for (int i = 0; i < holder.getChildCount(); i++) {
            View view = holder.getChildAt(i);
            if (view instanceof LinearLayout && view.getTag() == null) {
                bindFields((LinearLayout) view);
            } else if (view instanceof ChoiceGroupView) {
                bindFields(((ChoiceGroupView) view).getLayout());
            } else if (view.getTag() instanceof CustomField) {
                bindField(view, (CustomField) view.getTag());
            }
        }
    }

    private void bindField(View view, CustomField field) {
        String type = field.getFieldType();
        // In guest mode, a field without allowGuestToEdit is disabled. Outside guest mode, every
        // field is enabled.
        view.setEnabled(!guestMode || field.isAllowGuestToEdit());
        if (view instanceof CustomDataSpinner) {
            List<String> labels = new ArrayList<>();
            // Options are comma-separated, and each may take the form "label:value". Only the
            // label is kept, so "Red:1,Blue:2" gives Red and Blue.
            for (String option : field.getOptions().split(",")) {
                int separator = option.indexOf(":");
                labels.add(separator == -1 ? option : option.substring(0, separator));
            }
            // Up to five options open in place; longer lists open the list screen.
            if (labels.size() > 5) {
                CustomDataSpinner spinner = (CustomDataSpinner) view;
                View.OnClickListener open = v -> listener.onDropDownRequested(labels, idOf(field), field.getQuestion());
                // Both the surrounding layout and the text box open the list, so a tap on either
                // one reaches the host.
                spinner.getLayout().setOnClickListener(open);
                spinner.getEditText().setOnClickListener(open);
            }
        } else if ("Signature".equals(type)) {
            LinearLayout layout = (LinearLayout) view;
            View.OnClickListener sign = v -> listener.onSignatureRequested(field);
            // The signature layout's second and third children both ask the host for a signature.
            layout.getChildAt(1).setOnClickListener(sign);
            layout.getChildAt(2).setOnClickListener(sign);
        } else if ("Image".equals(type)) {
            bindImageField((LinearLayout) view, field);
        } else if ("File".equals(type)) {
            bindFileField((LinearLayout) view, field);
        }
    }

    private void bindImageField(LinearLayout layout, CustomField field) {
        // Expected image layout: child 1 is a bar holding the annotation label, the delete icon
        // and the add icon, in that order. Child 2 is the image.
        LinearLayout bar = (LinearLayout) layout.getChildAt(1);
        ImageView delete = (ImageView) bar.getChildAt(1);
        ImageView add = (ImageView) bar.getChildAt(2);
        ZoomableImageView image = (ZoomableImageView) layout.getChildAt(2);
        add.setOnClickListener(v -> {
            // Remembered so that setImageFromPath can find this field when the host returns a
            // picked image without a question id.
            pendingFieldId = idOf(field);
            listener.onImagePickRequested(idOf(field));
        });
        add.setOnLongClickListener(v -> {
            pendingFieldId = idOf(field);
            // A long press captures a new image instead of picking one, and the current answer is
            // passed along.
            listener.onCaptureImageRequested(field.getAnswer());
            return true;
        });
        delete.setOnClickListener(v -> {
            // Deleting only clears the value and hides the image on this page. Nothing is sent to
            // the host here.
            field.setFieldValue(null);
            image.setVisibility(View.GONE);
            ((TextView) bar.getChildAt(0)).setText(Localizer.getInstance().getString(R.string.no_annotation));
        });
        image.setOnClickListener(v -> listener.openImageEditor(idOf(field), field.getFieldValueId(), field.getAnswer(), field.getFieldValueId()));
        image.setOnLongClickListener(v -> {
            pendingFieldId = idOf(field);
            listener.onCropRequested(field.getAnswer());
            return true;
        });
        // The image shows only when the field has an answer.
        image.setVisibility(CommonUtils.isNullOrEmpty(field.getAnswer()) ? View.GONE : View.VISIBLE);
        // Annotations are requested when either an answer or a stored value id exists.
        if (!CommonUtils.isNullOrEmpty(field.getAnswer()) || !CommonUtils.isNullOrEmpty(field.getFieldValueId())) {
            listener.onAnnotationsRequested(idOf(field), field.getFieldValueId(), field.getAnswer(), field.getDefaultValue());
        }
    }

    private void bindFileField(LinearLayout layout, CustomField field) {
        // File layout: child 1 is the upload icon. Child 2 is the attachment row, holding the file
        // name and, at index 1, the remove control.
        ImageView upload = (ImageView) layout.getChildAt(1);
        LinearLayout attachment = (LinearLayout) layout.getChildAt(2);
        upload.setOnClickListener(v -> {
            pendingFieldId = idOf(field);
            listener.onImagePickRequested(idOf(field));
        });
        attachment.getChildAt(1).setOnClickListener(new RemoveFileClickListener(this, attachment, upload, field, layout));
        boolean hasFile = !CommonUtils.isNullOrEmpty(field.getAnswer());
        // Exactly one of the two is visible: the attachment row when an answer exists, and the
        // upload icon otherwise.
        attachment.setVisibility(hasFile ? View.VISIBLE : View.GONE);
        upload.setVisibility(hasFile ? View.GONE : View.VISIBLE);
        if (hasFile) {
            ((TextView) attachment.getChildAt(0)).setText(field.getAnswer());
            listener.onFileDeleteRequested(field.getAnswer(), isServiceCustomData);
        }
    }

    /** Finds the tagged view of a field by its id, or by its answer when byAnswer is set. */
    private View findField(LinearLayout holder, String key, boolean byAnswer) {
        // Uses the same container rules as bindFields and returns the first match in depth-first
        // order. Matching ignores case, and a field with a null answer never matches by answer.
        if (holder == null || key == null) return null;
        for (int i = 0; i < holder.getChildCount(); i++) {
            View view = holder.getChildAt(i);
            View found = null;
            if (view instanceof LinearLayout && view.getTag() == null) {
                found = findField((LinearLayout) view, key, byAnswer);
            } else if (view instanceof ChoiceGroupView) {
                found = findField(((ChoiceGroupView) view).getLayout(), key, byAnswer);
            } else if (view.getTag() instanceof CustomField) {
                CustomField field = (CustomField) view.getTag();
                if (key.equalsIgnoreCase(byAnswer ? field.getAnswer() : idOf(field))) found = view;
            }
            if (found != null) return found;
        }
        return null;
    }

    private void showAttachment(View fileView, String name, String url) {
        LinearLayout layout = (LinearLayout) fileView;
        LinearLayout attachment = (LinearLayout) layout.getChildAt(2);
        TextView nameView = (TextView) attachment.getChildAt(0);
        nameView.setText(name);
        // Without a url the name is not clickable, and passing null also removes any earlier
        // download handler.
        nameView.setOnClickListener(url == null ? null : v -> listener.onDownloadRequested(url));
        attachment.setVisibility(View.VISIBLE);
        // Hides the upload icon so that only the attachment row shows.
        layout.getChildAt(1).setVisibility(View.GONE);
    }

    /** A stored file whose link could not be had: its name only. */
    public void setFileName(String name) {
        // Looks up by answer, so the field whose answer equals this name, ignoring case, is the
        // one found.
        View fileView = findField(page, name, true);
        if (fileView != null) showAttachment(fileView, name, null);
    }

    /** A stored file's link, for the file field whose answer it is. */
    public void setAssetDetail(AssetInfo asset, String questionId, boolean isEditMode) {
        // questionId is matched against answers, not ids. It is then shown as the attachment name,
        // with the asset's url as the download link.
        View fileView = findField(page, questionId, true);
        if (fileView != null) showAttachment(fileView, questionId, asset.getAssetUrl());
    }

    /** The annotations of an image field. */
    public void setPrice(String id, List<Annotation> annotations) {
        View imageView = findField(page, id, false);
        if (imageView == null) return;
        // The image gets the regions, and the bar's label shows how many there are. A null list
        // shows "0".
        LinearLayout layout = (LinearLayout) imageView;
        ((ZoomableImageView) layout.getChildAt(2)).setRegions(annotations);
        ((TextView) ((LinearLayout) layout.getChildAt(1)).getChildAt(0)).setText(String.valueOf(annotations == null ? 0 : annotations.size()));
    }

    /** An image uploaded for the field fieldId: the asset id becomes its answer. */
    public void updateImageStatus(String assetId, String fieldId) {
        View imageView = findField(page, fieldId, false);
        if (imageView != null) {
            ((CustomField) imageView.getTag()).setFieldValue(assetId);
            ((LinearLayout) imageView).getChildAt(2).setVisibility(View.VISIBLE);
        }
        // The host's stored upload url is cleared whether or not the field was found.
        listener.clearUploadedFileUrl();
    }

    public void setUploadEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
    }

    /** A stored image of the field fieldId: shown from its link, then its annotations are asked for. */
    public void setUploadDetails(String assetId, String url, String fieldId, String annotationInfo) {
        View imageView = findField(page, fieldId, false);
        if (imageView == null) return;
        CustomField field = (CustomField) imageView.getTag();
        ZoomableImageView image = (ZoomableImageView) ((LinearLayout) imageView).getChildAt(2);
        // Fresco loads the image from the link into the zoomable view.
        image.setController(Fresco.newDraweeControllerBuilder().setUri(Uri.parse(url)).build());
        image.setVisibility(View.VISIBLE);
        // The field's existing value id is preferred. When that id is empty, the new assetId is
        // sent instead.
        listener.onFieldValueChanged(fieldId, CommonUtils.isNullOrEmpty(field.getFieldValueId()) ? assetId : field.getFieldValueId());
    }

    /** A file uploaded for the field fieldId: the asset id becomes its answer. */
    public void updateFileStatus(String assetId, String fieldId, boolean isEditMode) {
        View fileView = findField(page, fieldId, false);
        if (fileView != null) {
            ((CustomField) fileView.getTag()).setFieldValue(assetId);
            // The asset id is shown as the attachment name, with no download link.
            showAttachment(fileView, assetId, null);
        }
        listener.clearUploadedFileUrl();
    }

    /** position counts the options without the "Select item" entry the spinner starts with. */
    public void setDropDownSelection(String fieldId, int position) {
        View view = findField(page, fieldId, false);
        // Only a drop-down field takes a selection. Other views and a missing view are ignored.
        if (view instanceof CustomDataSpinner) {
            ((CustomDataSpinner) view).setSelection(position + 1);
        }
    }

    public void setSignature(String fieldId, Bitmap bitmap) {
        CommonUtils.setSignatureBitmap(getContext(), fieldId, bitmap, page);
    }

    public void setImageFromUri(Uri uri, String questionId) {
        // Only the Uri's path is used.
        setImageFromPath(uri.getPath(), questionId);
    }

    /** Uploads the picked file for its field: through the file call for a file field, else as an image. */
    public void setImageFromPath(String path, String questionId) {
        // An empty question id falls back to the field remembered at click time. For example,
        // after tapping add on field X, a result with no id uploads for X.
        String fieldId = CommonUtils.isNullOrEmpty(questionId) ? pendingFieldId : questionId;
        View view = findField(page, fieldId, false);
        // Nothing is uploaded when the field is no longer on the page or the path is null.
        if (view == null || path == null) return;
        File file = new File(path);
        // The file is sent as a multipart form part named "file", with its own file name and a
        // generic binary media type.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(file, MediaType.parse("application/octet-stream")));
        if ("File".equals(((CustomField) view.getTag()).getFieldType())) {
            listener.uploadFile(fieldId, part);
        } else {
            listener.uploadImage(fieldId, part);
        }
    }
}
