/*
 * A checkbox that takes its typeface from a font path, either read from the first attribute of the
 * CustomTextView styleable in XML or passed straight to a constructor, and falls back to Roboto
 * Regular when no path is given.
 */
package com.cytevik.mpos.ui.custom;

import app.form.TypefaceLoader;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.cytevik.mpos.R;

public class CustomCheckBox extends AppCompatCheckBox {
    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CustomCheckBox(Context context) {
        super(context);
        // Passing null picks the two-argument init, so this constructor always gets the default
        // Roboto font.
        init(context, null);
    }

    /**
     * Index 0 is the font attribute of the CustomTextView styleable; the TypedArray is recycled
     * once the typeface has been set.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView, defStyle, 0);
        String fontPath = a.getString (0);
        setTypeface((fontPath != null) ? TypefaceLoader.getTypeface (context,fontPath) : TypefaceLoader.getTypeface (context,"fonts/roboto_/roboto_regular.ttf"));
        a.recycle();
    }

    private void init(Context context, String fontPath) {
        setTypeface((fontPath != null) ? TypefaceLoader.getTypeface (context,fontPath) : TypefaceLoader.getTypeface (context,"fonts/roboto_/roboto_regular.ttf"));
    }

    public CustomCheckBox(Context context, String FontPath) {
        super(context);
        init(context, FontPath);
    }
}
