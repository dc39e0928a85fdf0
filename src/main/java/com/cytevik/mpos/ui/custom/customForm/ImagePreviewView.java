/*
 * Form preview row that shows a question label above an image loaded through Fresco. The
 * constructor inflates the row layout into this vertical LinearLayout. setQuestion binds and fills
 * the label, and setMandatory then decorates that same label. setImageURI separately loads a
 * downscaled image into the image view.
 */
package com.cytevik.mpos.ui.custom.customForm;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cytevik.mpos.R;
import com.cytevik.mpos.util.Utilities;

public class ImagePreviewView extends LinearLayout {

    /**
     * Bound only by setQuestion when it gets a non-null question; setMandatory reads it, so
     * setQuestion must be called first.
     */
    private TextView tvQuestion;
    private Context context;

    public ImagePreviewView(Context context) {
        super(context);
        this.context = context;
        this.setOrientation(VERTICAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.image_preview, this, true);
    }

    /**
     * Newlines become <br /> tags because Html.fromHtml treats raw newlines as plain whitespace; a
     * null question leaves the label unbound and unchanged.
     */
    public void setQuestion(String question) {
        if (question != null) {
            String newText = question.replace("\n", "<br />");
            tvQuestion = findViewById(R.id.tv_question);
            // FROM_HTML_MODE_LEGACY exists only from API 24 (N); older devices use the deprecated
            // one-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvQuestion.setText(Html.fromHtml(newText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvQuestion.setText(Html.fromHtml(newText));
            }
        }
    }

    public void setMandatory() {
        tvQuestion.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_required, 0, 0, 0);
        float leftDrawablePadding = context.getResources().getDimension(R.dimen.cd_recommended_drawable_padding);
        tvQuestion.setCompoundDrawablePadding((int)leftDrawablePadding);
    }

    public void setImageURI(String imageURI) {
        try {
            // Null or empty URIs are skipped, so the image view keeps its inflated state.
            if (!Utilities.isEmptyOrNull(imageURI)) {
                // The decode is capped at a 100dp square converted to pixels, e.g. 300x300 px at
                // 3x density, to limit memory for large photos.
                int id = getResources().getDimensionPixelSize(R.dimen.dimen_100dp);
                ResizeOptions resizeOptions = new ResizeOptions(id, id);
                SimpleDraweeView galleryImageView = findViewById(R.id.iv_image);
                ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageURI));
                imageRequestBuilder.setProgressiveRenderingEnabled(false);
                imageRequestBuilder.setAutoRotateEnabled(false);
                imageRequestBuilder.setResizeOptions(resizeOptions);
                // Passing the current controller lets Fresco reuse it when this row is loaded
                // again; animations are not started automatically.
                PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequestBuilder.build())
                        .setOldController(galleryImageView.getController())
                        .setAutoPlayAnimations(false);
                galleryImageView.setController(controllerBuilder.build());
            }
        } catch (Exception e) {
        }
    }
}
