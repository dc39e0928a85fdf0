/*
 * Shows a remote image in a zoomable view with annotation rectangles drawn over it, and lets the
 * user read, add, edit, hide and delete those annotations. Presenter results come in through the
 * ContactView callbacks. showContactAddress loads the image and requests the annotations, and
 * showContactDetails stores them and draws them. Adding and editing run in AddAnnotationActivity
 * under request code 1001, whose returned list replaces the local one. A delete removes one entry
 * and sends the whole list. The annotations list and the view's regions share indexes, so every
 * change is followed by setRegions.
 */
package com.cytevik.mpos.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.presenter3.BookingPresenter2;
import app.reports.callback.ContactView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Annotation;
import com.cytevik.mpos.model.AnnotationsResponse;
import com.cytevik.mpos.model.AppointmentFields;
import com.cytevik.mpos.model.CustomField2;
import com.cytevik.mpos.model.ElementBounds;
import com.cytevik.mpos.util.AppUtils;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

import resources2.Localizer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

public class EditImageActivity extends BaseActivity implements View.OnClickListener,
		 ContactView, com.cytevik.mpos.ui.custom.zoomable.ZoomableImageView.OnRectEventListener
{
	/**
	 * Image size in pixels, which stays -1 until Fresco delivers the final image.
	 */
	private int imageWidth = -1;
	private int imageHeight = -1;
	private com.cytevik.mpos.ui.custom.zoomable.ZoomableImageView zoomView;
	private ImageView hideButton;
	private ImageView collapseButton;
	private List<Annotation> annotations;
	private TextView annotationNotes;
	private RelativeLayout annotationNotesLayout;
	private BookingPresenter2 presenter;
	private String serviceFieldId;
	private String fieldValueId;
	private String imageUrl;
	private String appointmentId;
	private String serviceFieldValue;
	/**
	 * Index of the selected rectangle, valid in both annotations and the view's regions. It stays
	 * -1 until a rectangle is chosen.
	 */
	private int selectedIndex = -1;
	private boolean isHidden = false;
	private boolean annotationNotesCollapsed = false;
	/**
	 * Read from the intent. In preview mode adding, editing and deleting are all disabled.
	 */
	private boolean isPreview;
	/**
	 * True while a delete is being saved. Rectangle selections are ignored until the save
	 * finishes or fails.
	 */
	private boolean deleting = false;

	/**
	 * Gives the child screen a copy of the current list, or an empty list when none has loaded, so
	 * it can send back the full updated list to onActivityResult.
	 */
	private void openAddAnnotation()
	{
		Intent addAnnotationIntent = new Intent(this, AddAnnotationActivity.class);
		addAnnotationIntent.putExtra("imageUrl", imageUrl);
		addAnnotationIntent.putExtra("appointmentId", appointmentId);
		addAnnotationIntent.putExtra("serviceFieldId", getIntent().getStringExtra("serviceFieldId"));
		addAnnotationIntent.putExtra("fieldValueId", fieldValueId);
		addAnnotationIntent.putExtra("serviceFieldValue", getIntent().getStringExtra("serviceFieldValue"));
		addAnnotationIntent.putParcelableArrayListExtra("annotation", annotations != null ? new ArrayList<Annotation>(annotations) : new ArrayList<Annotation>());
		startActivityForResult(addAnnotationIntent, 1001);
	}

	private void toggleNotesCollapse()
	{
		// XOR with true flips the flag, and the rotation animation then plays in the matching
		// direction.
		annotationNotesCollapsed ^= true;
		if (annotationNotesCollapsed) {
			annotationNotes.setSingleLine(true);
			collapseButton.startAnimation(AnimationUtils.loadAnimation(EditImageActivity.this, R.anim.anim_rotate_half));
		} else {
			annotationNotes.setSingleLine(false);
			collapseButton.startAnimation(AnimationUtils.loadAnimation(EditImageActivity.this, R.anim.anim_rotate_half_reverse));
		}
	}

	/**
	 * Needs a valid selectedIndex. This method is reached only from a tap on the notes panel,
	 * which onRectSelected makes visible after setting the index. The region's bounds are sent
	 * with the annotation's notes copied in, together with the index, so the child edits that one
	 * entry.
	 */
	private void openEditAnnotation()
	{
		ElementBounds elementBounds = zoomView.getRegion(selectedIndex);
		elementBounds.setNotes(annotations.get(selectedIndex).getValue());
		Intent addAnnotationIntent = new Intent(EditImageActivity.this, AddAnnotationActivity.class);
		addAnnotationIntent.putExtra("imageUrl", imageUrl);
		addAnnotationIntent.putExtra("appointmentId", appointmentId);
		addAnnotationIntent.putExtra("serviceFieldId", getIntent().getStringExtra("serviceFieldId"));
		addAnnotationIntent.putExtra("fieldValueId", fieldValueId);
		addAnnotationIntent.putExtra("serviceFieldValue", getIntent().getStringExtra("serviceFieldValue"));
		addAnnotationIntent.putExtra("selectedAnnotationIndex", selectedIndex);
		addAnnotationIntent.putExtra("selectedAnnotation", elementBounds);
		addAnnotationIntent.putParcelableArrayListExtra("annotation", annotations != null
			? new ArrayList<Annotation>(annotations) : new ArrayList<Annotation>());
		startActivityForResult(addAnnotationIntent, 1001);
	}

	/**
	 * Closes the notes panel, restores multi-line notes and clears the rectangle selected in the
	 * view.
	 */
	private void hideAnnotationPanel()
	{
		annotationNotesLayout.setVisibility(View.GONE);
		annotationNotes.setSingleLine(false);
		zoomView.clearSelection();
	}

	private void toggleHide()
	{
		// Picks one of two icons by the state before the flip. The view's rectangles and the notes
		// panel then follow the new state.
		if (!isHidden) {
			hideButton.setImageDrawable(getResources().getDrawable(2131231808));
		} else {
			hideButton.setImageDrawable(getResources().getDrawable(2131231661));
		}
		isHidden = !isHidden;
		zoomView.setRectsHidden(isHidden);
		hideAnnotationPanel();
	}

	/**
	 * Builds a one-field update for this appointment: an image-type custom field keyed by
	 * serviceFieldId that carries the current annotations list. Deletes call this after removing
	 * their entry, so the whole remaining list is sent.
	 */
	private void saveAnnotations()
	{
		AppointmentFields appointmentFields = new AppointmentFields();
		appointmentFields.setAppointmentId(appointmentId);
		List<CustomField2> list = new ArrayList<CustomField2>();
		CustomField2 customField = new CustomField2();
		customField.setType(Localizer.getInstance().getString(R.string.image));
		customField.setName(serviceFieldId);
		customField.setFieldId(serviceFieldId);
		customField.setFieldValue(serviceFieldValue);
		customField.setFieldValueId(fieldValueId);
		customField.setAnnotations(annotations);
		list.add(customField);
		appointmentFields.setFieldValues(list);
		presenter.getCustomInfo(this, accessToken, appointmentFields);
	}

	@Override
	public void onRectSelected(final int index)
	{
		if (deleting) {
			return;
		}
		selectedIndex = index;
		if (AppUtils.isNullOrEmpty(annotations.get(selectedIndex).getValue())) {
			annotationNotes.setText(Localizer.getInstance().getString(R.string.no_annotation_notes));
			annotationNotes.setTextColor(getResources().getColor(R.color.ash_grey));
		} else {
			annotationNotes.setText(annotations.get(selectedIndex).getValue());
			annotationNotes.setTextColor(getResources().getColor(R.color.white));
		}
		annotationNotesLayout.setVisibility(View.VISIBLE);
		// A single line of notes has nothing to expand, so the collapse button is made fully
		// transparent. Otherwise it is fully opaque.
		if (annotationNotes.getLineCount() == 1) {
			collapseButton.setImageAlpha(0);
		} else {
			collapseButton.setImageAlpha(255);
		}
	}

	@Override
	public void onDeleteRequested(final int index)
	{
		if (!isPreview) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(EditImageActivity.this);
			dialog.setMessage(Localizer.getInstance().getString(R.string.annotation_delete_confirmation));
			dialog.setPositiveButton(Localizer.getInstance().getString(R.string.delete), new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// deleting is set before the panel closes and the list changes, so rectangle
					// taps are ignored until a response clears it. An index of -1 or one out of
					// range saves nothing and clears the flag at once, as with index 3 when there
					// are three annotations.
					deleting = true;
					onSelectionCleared();
					if (annotations.size() > index && index != -1) {
						annotations.remove(index);
						saveAnnotations();
					} else {
						deleting = false;
					}
				}
			});
			dialog.setNegativeButton(Localizer.getInstance().getString(android.R.string.no), new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
				}
			});
			dialog.show();
		}
	}

	@Override
	public void onContactStart()
	{
		AppUtils.showErrorToast(getApplicationContext(),
			Localizer.getInstance().getString(R.string.image_failure_msg));
		finish();
	}

	/**
	 * Shows the save failure message and clears deleting so that rectangle selection works again.
	 */
	@Override
	public void onContactSuccess()
	{
		AppUtils.showErrorToast(getApplicationContext(),
			Localizer.getInstance().getString(R.string.save_annotations_failure_msg));
		deleting = false;
	}

	@Override
	public void onContactFailure()
	{
		AppUtils.showErrorToast(getApplicationContext(),
			Localizer.getInstance().getString(R.string.annotations_failure_msg));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only OK results are handled, and their data is expected to carry the annotation list
		// that replaces the local one.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 1001:
					hideAnnotationPanel();
					Intent animationResult = new Intent();
					// If the result carries no value id, the current one is kept.
					fieldValueId = data.getStringExtra("fieldValueId") != null
						? data.getStringExtra("fieldValueId")
						: fieldValueId;
					annotations = data.getParcelableArrayListExtra("annotation");
					// The caller gets a copy of the new list with the field id and value id. The
					// view then redraws so that region indexes match the new list.
					animationResult.putParcelableArrayListExtra("annotation", new ArrayList<>(annotations));
					animationResult.putExtra("fieldId", serviceFieldId);
					animationResult.putExtra("fieldValueId", fieldValueId);
					setResult(RESULT_OK, animationResult);
					zoomView.setRegions(annotations);
					break;
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {
			case R.id.iv_toolbar_back:
				onBackPressed();
				break;

			case R.id.iv_add:
				openAddAnnotation();
				break;

			case R.id.iv_annotation_collapse:
				toggleNotesCollapse();
				break;

			case R.id.tv_annotation_notes:
				openEditAnnotation();
				break;

			case R.id.iv_hide:
				toggleHide();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_image);
		if (accessToken == null) {
			return;
		}
		((TextView) findViewById(R.id.tv_toolbar_title)).setText(Localizer.getInstance().getString(R.string.title_edit_image));
		findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
		View addImageButton = findViewById(R.id.iv_add);
		hideButton = (ImageView) findViewById(R.id.iv_hide);
		hideButton.setOnClickListener(this);
		presenter = new BookingPresenter2(this);

		serviceFieldId = getIntent().getStringExtra("serviceFieldId");
		String fieldValue = getIntent().getStringExtra("fieldValue");
		String fieldDefaultValue = getIntent().getStringExtra("fieldDefaultValue");
		fieldValueId = getIntent().getStringExtra("fieldValueId");
		appointmentId = getIntent().getStringExtra("appointmentId");
		serviceFieldValue = getIntent().getStringExtra("serviceFieldValue");

		LinearLayout imageViewContainer = (LinearLayout) findViewById(R.id.ll_image_view);
		collapseButton = (ImageView) findViewById(R.id.iv_annotation_collapse);
		annotationNotes = (TextView) findViewById(R.id.tv_annotation_notes);
		annotationNotesLayout = (RelativeLayout) findViewById(R.id.rl_annotation_notes);
		isPreview = getIntent().getBooleanExtra("isPreview", false);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
			(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// Created in code and added so that it fills the image container.
		zoomView = new com.cytevik.mpos.ui.custom.zoomable.ZoomableImageView(this, null, this, isPreview, true);
		zoomView.setLayoutParams(params);
		imageViewContainer.addView(zoomView);
		collapseButton.setOnClickListener(this);
		// Requests the field data. The image URL and the annotations are fetched later, from
		// showContactAddress.
		presenter.getContact(this, accessToken, serviceFieldId, fieldValue, fieldDefaultValue, fieldValueId);
		// Preview hides the add button and leaves the notes panel and the add button without click
		// handling, so no add or edit screen can be opened.
		if (isPreview) {
			addImageButton.setVisibility(View.GONE);
		} else {
			annotationNotes.setOnClickListener(this);
			addImageButton.setOnClickListener(this);
		}
	}

	@Override
	public void showContact(String data)
	{
		// Shows the deleted message, redraws the regions and takes non-null data as the new value
		// id. It then publishes the result for the caller and ends the delete state.
		AppUtils.showSuccessToast(getApplicationContext(),
			Localizer.getInstance().getString(R.string.annotation_deleted));
		zoomView.setRegions(annotations);
		Intent animationResult = new Intent();
		fieldValueId = data == null ? fieldValueId : data;
		animationResult.putParcelableArrayListExtra("annotation", new ArrayList<>(annotations));
		animationResult.putExtra("fieldId", serviceFieldId);
		animationResult.putExtra("fieldValueId", fieldValueId);
		setResult(RESULT_OK, animationResult);
		deleting = false;
	}

	@Override
	public void showContactDetails(AnnotationsResponse model)
	{
		// Keeps a reference to the response's list, and deletes later remove entries from this
		// same list.
		annotations = model.getAnnotations();
		zoomView.setRegions(model.getAnnotations());
	}

	@Override
	public void onSelectionCleared()
	{
		// Resets the collapse state: the button rotates back, the panel hides and the notes return
		// to multi-line.
		collapseButton.startAnimation(AnimationUtils.loadAnimation(EditImageActivity.this,
			R.anim.anim_rotate_half_reverse));
		annotationNotesLayout.setVisibility(View.GONE);
		annotationNotesCollapsed = false;
		annotationNotes.setSingleLine(false);
	}

	@Override
	public void showContactAddress(String customDataId, String presentedAt, String esmId)
	{
		// A null or empty URL leaves the screen with no image and no annotation request.
		if (!AppUtils.isNullOrEmpty(presentedAt)) {
			// Kept for the add and edit screens, which receive it as imageUrl.
			imageUrl = presentedAt;
			Uri uri = Uri.parse(presentedAt);
			// Annotations are requested with the current value id and appointment id before the
			// image load starts.
			presenter.getAddressItems(EditImageActivity.this, accessToken, fieldValueId, appointmentId);
			try {
				// Sizes the zoomable view to the loaded image's dimensions
				BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>()
				{
					@Override
					public void onFailure(String id, Throwable throwable)
					{
					}

					@Override
					public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable)
					{
						if (imageInfo == null) {
							return;
						}
						imageHeight = imageInfo.getHeight();
						imageWidth = imageInfo.getWidth();
						zoomView.setViewSize(imageWidth, imageHeight);
					}

					@Override
					public void onIntermediateImageSet(String id, ImageInfo imageInfo)
					{
					}
				};

				ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
				imageRequestBuilder.setProgressiveRenderingEnabled(true);
				imageRequestBuilder.setLocalThumbnailPreviewsEnabled(false);
				// The new controller replaces the view's old one, with progressive rendering on,
				// local thumbnail previews off and no auto-played animations.
				AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(listener).setImageRequest(imageRequestBuilder.build()).setOldController(zoomView.getController()).setAutoPlayAnimations(false).build();
				zoomView.setController(controller);
			} catch (Exception e) {
			}
		}
	}

}
