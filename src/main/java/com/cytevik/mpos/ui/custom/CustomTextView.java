/*
 * Provides a text view that gets its typeface from TypefaceLoader, falling back to a fixed Roboto
 * regular asset path, and implements StringSettable by forwarding to setText. The XML constructor
 * also passes its attributes to TextViewConfigurator.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.cytevik.mpos.R;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import app.form.TypefaceLoader;


import styling.TextViewConfigurator;
import styling.StringSettable;

public class CustomTextView extends AppCompatTextView implements StringSettable {


    public CustomTextView(Context context) {
        super(context);
        // Without attributes there is no font name, so this constructor always uses the fallback
        // font.
        applyFont(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs, 0);
    }

    public void setArray(ArrayList<String> arr) {

    }

    @Override
    public void setString(String str) {
        setText(str);
    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.CustomFont, defStyle, 0);

        // Index 0 of the CustomFont styleable names the font asset; when it is absent the fallback
        // path is used. The TypedArray is recycled only after TextViewConfigurator has run.
        String font = a.getString(0);

        Typeface typeface = (font != null) ? TypefaceLoader.getTypeface(context, font) :
                TypefaceLoader.getTypeface(context, "fonts/roboto_/roboto_regular.ttf");
        setTypeface(typeface);

        TextViewConfigurator.builder().context(context).attrs(attrs).defStyleAttr(defStyle).view(this).build().apply();

        a.recycle();
    }

    private void applyFont(Context context, String font) {
        Typeface typeface = (font != null) ? TypefaceLoader.getTypeface(context, font) :
                TypefaceLoader.getTypeface(context, "fonts/roboto_/roboto_regular.ttf");
        setTypeface(typeface);
    }
}
