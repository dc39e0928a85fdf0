/*
 * Form preview row that shows a question and a signature image decoded from a Base64 string. The
 * constructor inflates the layout and binds the question, placeholder and image views. setQuestion
 * and setMandatory style the question. setSignature either shows the decoded bitmap, or hides the
 * image and shows the no-answer placeholder.
 */
package com.cytevik.mpos.ui.custom.customForm;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.cytevik.mpos.R;
import com.cytevik.mpos.util.Utilities;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class SignaturePreviewView extends LinearLayout {

    private TextView tvQuestion;
    private TextView tvNoAnswer;
    private ImageView ivSignature;
    private Context context;

    /**
     * Child views are bound here, after inflation.
     */
    public SignaturePreviewView(Context context) {
        super(context);
        this.setOrientation(VERTICAL);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.signature_preview, this, true);
        tvQuestion = findViewById(R.id.tv_question);
        tvNoAnswer = findViewById(R.id.tv_no_answer);
        ivSignature = findViewById(R.id.iv_signature);
    }

    public void setQuestion(String question) {
        if (question != null) {
            String newText = question.toString().replace("\n", "<br />");
            // These are already bound in the constructor; binding them again here is harmless.
            tvQuestion = findViewById(R.id.tv_question);
            tvNoAnswer = findViewById(R.id.tv_no_answer);
            ivSignature = findViewById(R.id.iv_signature);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvQuestion.setText(Html.fromHtml(newText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvQuestion.setText(Html.fromHtml(newText));
            }
        }
    }

    /**
     * Puts the required marker left of the question, with padding taken from a dimension and
     * truncated to whole pixels.
     */
    public void setMandatory() {
        tvQuestion.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_required, 0, 0, 0);
        float leftDrawablePadding = context.getResources().getDimension(R.dimen.cd_recommended_drawable_padding);
        tvQuestion.setCompoundDrawablePadding((int)leftDrawablePadding);
    }

    public void setSignature(String signature) {
        // Null or empty input takes the else branch and shows the no-answer placeholder instead of
        // the image.
        if(!Utilities.isEmptyOrNull(signature)) {
            try {
                // Drop a data-URI prefix such as "data:image/png;base64," before decoding
                signature = signature.substring(signature.indexOf(",") + 1);
                // With no comma, indexOf returns -1, so substring(0) keeps the whole string; e.g.
                // "abc,XYZ" becomes "XYZ" and "XYZ" stays "XYZ".
                InputStream stream = new ByteArrayInputStream(Base64.decode(signature.getBytes(), Base64.DEFAULT));
                Bitmap bitmap = BitmapFactoryInstrumentation.decodeStream(stream);
                ivSignature.setImageBitmap(bitmap);
            } catch (IllegalArgumentException e) {
                Log.w("SignaturePreviewView", "Stored signature could not be decoded", e);
                tvNoAnswer.setVisibility(VISIBLE);
                ivSignature.setVisibility(GONE);
            }
        } else {
            tvNoAnswer.setVisibility(VISIBLE);
            ivSignature.setVisibility(GONE);
        }
    }
}
