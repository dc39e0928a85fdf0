/*
 * Keeps one signature bitmap per field id and shows them as a vertical column of images.
 * setSignature can be called before the view exists. The signatures are then only stored, and
 * onCreateView draws them.
 */
package guesttabs;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows the signatures captured for the guest's signature fields, one image a field.
 */
public class SignatureFragment extends Fragment {

    /**
     * Insertion order is kept and a field keeps its place when its signature is replaced. After
     * signatures for A, B and then A again, A is still shown first, with its new bitmap.
     */
    private final Map<String, Bitmap> signatures = new LinkedHashMap<>();
    /**
     * Null until onCreateView, which showSignatures checks first.
     */
    private LinearLayout signaturesView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        signaturesView = new LinearLayout(getContext());
        signaturesView.setOrientation(LinearLayout.VERTICAL);
        showSignatures();
        return signaturesView;
    }

    public void setSignature(String fieldId, Bitmap signature) {
        signatures.put(fieldId, signature);
        showSignatures();
    }

    private void showSignatures() {
        if (signaturesView == null) {
            return;
        }
        // The column is rebuilt from the map each time, so a replaced signature is not shown
        // twice.
        signaturesView.removeAllViews();
        for (Bitmap signature : signatures.values()) {
            ImageView image = new ImageView(getContext());
            image.setImageBitmap(signature);
            signaturesView.addView(image);
        }
    }
}
