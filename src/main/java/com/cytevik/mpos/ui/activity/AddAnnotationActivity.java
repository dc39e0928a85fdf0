/*
 * Lets the user draw one rectangle with a note on an image, and saves it into the annotation list
 * of an Image custom field on an appointment. onCreate reads the image URL, the appointment and
 * field ids, the existing annotation list and an optional selected annotation with its index from
 * the intent. It then loads the image through Fresco and passes the decoded size to the
 * AnnotationsImageView. Saving or deleting sends the whole list in an AppointmentFields request
 * through ItemListPresenter. showStatus returns the list and field value id as the result and
 * leaves the screen. The view's start and complete callbacks swap the draw hint for the toolbar
 * and trigger the delete prompt or the reset.
 */
package com.cytevik.mpos.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.presenter3.ItemListPresenter;
import app.reports.callback.StatusView;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Annotation;
import com.cytevik.mpos.model.AppointmentFields;
import com.cytevik.mpos.model.CustomField2;
import com.cytevik.mpos.model.ElementBounds;
import com.cytevik.mpos.ui.custom.AnnotationsImageView;
import com.cytevik.mpos.util.CommonUtils;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import resources2.Localizer;

import java.util.ArrayList;
import java.util.List;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.common.ResizeOptions;

public class AddAnnotationActivity extends BaseActivity implements View.OnClickListener, StatusView,
		AnnotationsImageView.ImageEditListener {

	private ItemListPresenter presenter;
	private EditText notesInput;
	private RelativeLayout toolbarLayout;
	private TextView drawNoteHint;
	private AnnotationsImageView annotationImage;
	private String appointmentId;
	private String serviceFieldId;
	private String serviceFieldValue;
	private String fieldValueId;
	/**
	 * Holds the field's full annotation list and is replaced in onCreate by the list from the
	 * intent. Every save or delete submits the whole list, not just the changed entry.
	 */
	ArrayList<Annotation> annotations = new ArrayList<>();
	/**
	 * Non-null only when an existing annotation is being edited; its position in annotations is
	 * selectedIndex.
	 */
	private ElementBounds selectedAnnotation;
	private ImageView collapseIcon;
	/**
	 * Stays -1 when no index is passed. It is read only to remove the edited entry when
	 * selectedAnnotation is set.
	 */
	private int selectedIndex = -1;
	private boolean notesExpanded = false;


	/**
	 * When editing an existing annotation, asks before deleting it. When drawing a new one, it
	 * just clears the drawn points and brings back the hint, with no prompt.
	 */
	private void confirmDeleteOrReset() {
		if (selectedAnnotation != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.annotation_delete_confirmation);
			builder.setPositiveButton(Localizer.getInstance().getString(R.string.delete), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) { //delete
					// Removes the edited entry by its index, then submits the shortened list with
					// deleted set to true.
					annotations.remove(selectedIndex);
					Intent resultIntent = new Intent();
					resultIntent.putParcelableArrayListExtra("annotation", annotations);
					// showStatus sets the result again later, this time with the field value id as
					// well.
					setResult(RESULT_OK, resultIntent);
					submitAnnotations(true);
				}
			});
			builder.setNegativeButton(Localizer.getInstance().getString(android.R.string.no), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.show();
		} else {
			annotationImage.clearPoints();
			toolbarLayout.setVisibility(View.GONE);
			drawNoteHint.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Flips the flag, switches the notes box between single-line and multi-line, and rotates the
	 * collapse icon forward or back to match.
	 */
	private void toggleNotesExpanded() {
		notesExpanded = !notesExpanded;
		if (notesExpanded) {
			notesInput.setSingleLine(true);
			collapseIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate_half));
		} else {
			notesInput.setSingleLine(false);
			collapseIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate_half_reverse));
		}
	}

	private void saveAnnotation() {
		// The keyboard is hidden first, on both the leave path and the submit path.
		CommonUtils.hideKeyboardSafely(this);
		ElementBounds elementBounds = annotationImage.getRectangle();
		// No drawn rectangle means there is nothing to save, so Save behaves like Back and no
		// request is sent.
		if (elementBounds == null) {
			onBackPressed();
			return;
		}
		// When editing, the old entry is removed and the rebuilt one is appended at the end. An
		// edited annotation therefore moves to the last position in the list.
		if (selectedAnnotation != null)
			annotations.remove(selectedIndex);
		Annotation annotationFieldValue = new Annotation();
		annotationFieldValue.setShapeX(elementBounds.getLeft());
		annotationFieldValue.setShapeY(elementBounds.getTop());
		annotationFieldValue.setShapeHeight(elementBounds.getHeight());
		annotationFieldValue.setShapeWidth(elementBounds.getWidth());
		annotationFieldValue.setValue(notesInput.getText().toString());
		// Every annotation created here is a rectangle that carries the notes text as its value.
		annotationFieldValue.setValueType(0);
		annotationFieldValue.setShapeType("rect");

		annotations.add(annotationFieldValue);
		submitAnnotations(false);
	}

	/**
	 * Builds a request with a single Image custom field. Its name and field id are both
	 * serviceFieldId, and its annotations are the full current list. The request and the deleted
	 * flag are then handed to the presenter.
	 */
	private void submitAnnotations(boolean deleted) {
		AppointmentFields appointmentFields = new AppointmentFields();
		List<CustomField2> customFieldList = new ArrayList<>();
		CustomField2 customField2 = new CustomField2();
		customField2.setType("Image");
		customField2.setName(serviceFieldId);
		customField2.setFieldId(serviceFieldId);
		customField2.setFieldValue(serviceFieldValue);
		customField2.setFieldValueId(fieldValueId);
		customField2.setAnnotations(annotations);

		customFieldList.add(customField2);
		appointmentFields.setAppointmentId(appointmentId);
		appointmentFields.setFieldValues(customFieldList);
		presenter.fetchItems(this, accessToken, appointmentFields, deleted);
	}

	/**
	 * Left empty; this screen sets its result and leaves from showStatus instead.
	 */
	@Override
	public void onSuccess() {

	}

	/**
	 * Drawing has begun, so the hint is hidden and the toolbar with Save is shown.
	 */
	@Override
	public void onAnnotationStart() {
		drawNoteHint.setVisibility(View.GONE);
		toolbarLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Called when the view reports a finished shape; it leads to either the delete prompt or the
	 * reset.
	 */
	@Override
	public void onAnnotationComplete() {
		confirmDeleteOrReset();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_toolbar_back:
				onBackPressed();
				break;
			case R.id.iv_annotation_collapse:
				toggleNotesExpanded();
				break;
			case R.id.tv_toolbar_save:
				saveAnnotation();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_annotation);
		// Without a token the layout stays inert: no listeners are attached and no image is
		// loaded.
		if (accessToken == null)
			return;

		String imageUrl = getIntent().getStringExtra("imageUrl");
		// A missing or empty image URL ends the screen at once with an error toast, before any
		// view is wired.
		if (imageUrl == null || TextUtils.isEmpty(imageUrl)) {
			CommonUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getString(R.string.image_not_found));
			finish();
			return;
		}

		((TextView)findViewById(R.id.tv_toolbar_title)).setText(R.string.title_add_annotation);
		findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
		findViewById(R.id.tv_toolbar_save).setOnClickListener(this);
		notesInput = findViewById(R.id.et_add_annotation_notes);
		toolbarLayout = findViewById(R.id.toolbar);
		collapseIcon = findViewById(R.id.iv_annotation_collapse);
		drawNoteHint = findViewById(R.id.tv_draw_note);
		collapseIcon.setOnClickListener(this);
		// The shared toolbar layout's add and hide icons are not used here; only the Save text is
		// shown.
		findViewById(R.id.iv_add).setVisibility(View.GONE);
		findViewById(R.id.iv_hide).setVisibility(View.GONE);
		findViewById(R.id.tv_toolbar_save).setVisibility(View.VISIBLE);

		presenter = new ItemListPresenter(this);
		annotationImage = findViewById(R.id.sdv_annotation_image);


		appointmentId = getIntent().getStringExtra("appointmentId");
		serviceFieldId = getIntent().getStringExtra("serviceFieldId");
		serviceFieldValue = getIntent().getStringExtra("serviceFieldValue");
		fieldValueId = getIntent().getStringExtra("fieldValueId");
		// Replaces the initial empty list with the list passed by the caller.
		annotations = getIntent().getParcelableArrayListExtra("annotation");
		selectedAnnotation = getIntent().getParcelableExtra("selectedAnnotation");
		// Defaults to -1 when the caller passes no index.
		selectedIndex = getIntent().getIntExtra("selectedAnnotationIndex", -1);
		Uri uri = Uri.parse(imageUrl);
		// Passes the loaded image's size on to the annotation view
		BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
			@Override
			public void onIntermediateImageSet(String id, ImageInfo imageInfo) {}
			@Override
			public void onFailure(String id, Throwable throwable) {}
			@Override
			public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
				// Without image info, no size is passed to the annotation view.
				if (imageInfo == null)
					return;
				final int imageHeight = imageInfo.getHeight();
				final int imageWidth = imageInfo.getWidth();
				annotationImage.setImageSize(imageWidth, imageHeight);

			}
		};


		ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
		// Progressive rendering lets partial scans appear while the image loads; local thumbnail
		// previews are turned off.
		imageRequestBuilder.setProgressiveRenderingEnabled(true);
		imageRequestBuilder.setLocalThumbnailPreviewsEnabled(false);
		// Both resize bounds use the employee image height dimension, so decoding targets a square
		// of that many pixels on each side.
		int imageHeight = getResources().getDimensionPixelSize(R.dimen.employee_image_height);
		ResizeOptions imageResize = new ResizeOptions(imageHeight, imageHeight);
		imageRequestBuilder.setResizeOptions(imageResize);
		// Passing the view's old controller lets Fresco reuse it. Animated images are not
		// auto-played.
		AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(listener)
				.setImageRequest(imageRequestBuilder.build())
				.setOldController(annotationImage.getController()).setAutoPlayAnimations(false).build();
		annotationImage.setController(controller);

		annotationImage.setCallBackListener(this);
		// When editing, the earlier rectangle and its notes are restored and the cursor is placed
		// after the last character. For a new annotation, the toolbar stays hidden and the draw
		// hint shows until onAnnotationStart.
		if (selectedAnnotation != null) {
			annotationImage.setRectangle(selectedAnnotation);
			if (!CommonUtils.isNullOrEmpty(selectedAnnotation.getNotes())) {
				notesInput.setText(selectedAnnotation.getNotes());
				notesInput.setSelection(notesInput.getText().length());
				notesInput.requestFocus();
			}
		} else {
			toolbarLayout.setVisibility(View.GONE);
			drawNoteHint.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The result carries the full annotation list and the field value id passed in, so the caller
	 * can update its field. The deleted toast appears only when isDelete is true.
	 */
	@Override
	public void showStatus(String fieldValueId, boolean isDelete) {
		Intent resultIntent = new Intent();
		resultIntent.putParcelableArrayListExtra("annotation", annotations);
		resultIntent.putExtra("fieldValueId", fieldValueId);
		setResult(RESULT_OK, resultIntent);
		if (isDelete) {
			CommonUtils.showSuccessToastRes(getApplicationContext(), R.string.annotation_deleted);
		}
		onBackPressed();
	}

}
