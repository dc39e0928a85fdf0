/*
 * Vertical layout, inflated from signature_preview, that shows a question as HTML and a signature
 * image decoded from a base64 string. The child views are looked up only in setQuestion, so
 * setQuestion must be called with non-null text before styleQuestion or setSignature, which rely
 * on the references it fills in.
 */
package widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cytevik.mpos.R;
import com.cytevik.mpos.util.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

@Instrumented
public class SignatureView extends LinearLayout {

    private Context context;
    private TextView question, noAnswerView;
    private ImageView signatureImage;

    public SignatureView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.signature_preview, this, true);
    }

    public void styleQuestion(){
        // Uses the same fixed left drawable and recommended padding as the question in the item
        // preview.
        question.setCompoundDrawablesWithIntrinsicBounds(2131231789, 0, 0, 0);
        question.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.cd_recommended_drawable_padding));
    }

    public void setQuestion(String text) {
        if (text!=null){
            String htmlText = text.replace("\n", "<br />");
            // All three child views are looked up here, the only place they are assigned.
            question = (TextView) findViewById(R.id.tv_question);
            noAnswerView = (TextView) findViewById(R.id.tv_no_answer);
            signatureImage = (ImageView) findViewById(R.id.iv_signature);
            Spanned html = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);
            question.setText(html);
        }
    }

    public void setSignature(String signature) {
        if (!AppUtils.isNullOrEmpty(signature)) {
            try {
                // Strip a data-URI prefix such as "data:image/png;base64," before decoding
                String imageDataBytes = signature.substring(signature.indexOf(",") + 1);
                // If the input has no comma, indexOf gives -1, so the substring above keeps the
                // whole string. For example, "abc,XYZ" decodes only "XYZ". Malformed base64 throws
                // IllegalArgumentException, which is caught and leaves the image unchanged.
                InputStream stream = new ByteArrayInputStream(Base64.decode(imageDataBytes.getBytes(), Base64.DEFAULT));
                Bitmap bitmap = BitmapFactoryInstrumentation.decodeStream(stream);
                signatureImage.setImageBitmap(bitmap);
            } catch (IllegalArgumentException ignored) {
            }
        } else {
            // A null or empty signature shows the no-answer view and hides the image.
            noAnswerView.setVisibility(VISIBLE);
            signatureImage.setVisibility(GONE);
        }
    }
}
