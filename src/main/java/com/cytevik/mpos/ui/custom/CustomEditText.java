/*
 * An edit text that applies a font from a styled attribute, falling back to a bundled Roboto
 * regular font, and can show fixed prefix text before the input. The prefix is a PrefixDrawable
 * set as the left compound drawable. It draws its text with the view's own paint and current text
 * colour on the first line's baseline.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.cytevik.mpos.R;

import androidx.appcompat.widget.AppCompatEditText;

import app.form.TypefaceLoader;


public class CustomEditText extends AppCompatEditText {

    private class PrefixDrawable extends Drawable {

        private String text;
        private Typeface typeface;

        public PrefixDrawable(String text, Typeface typeface) {
            this.text = text;
            this.typeface = typeface;
            // Width is the measured prefix plus 2 pixels and height is the text size; the compound
            // drawable slot is sized from these bounds.
            setBounds(0, 0, (int) getPaint().measureText(text) + 2, (int) getTextSize());
        }

        @Override
        public void draw(Canvas canvas) {
            Paint paint = getPaint();
            paint.setColor(getCurrentTextColor());
            if (typeface != null) {
                paint.setTypeface(typeface);
            }
            int line0 = getLineBounds(0, null);
            canvas.drawText(text, 0, canvas.getClipBounds().top + line0, paint);
        }

        /**
         * Alpha and colour filters are ignored; the colour comes from the text colour at draw
         * time.
         */
        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(ColorFilter cf) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.customEditTextAttrs, defStyleAttr, 0);
        // Attribute index 0 holds the font path and index 1 the prefix text.
        String fontNamePathFromValues = a.getString(0);
        Typeface newTypeface;
        if (fontNamePathFromValues != null) {
            newTypeface = TypefaceLoader.getTypeface(context, fontNamePathFromValues);
            setTypeface(newTypeface);
        } else {
            newTypeface = TypefaceLoader.getTypeface(context, "fonts/roboto_/roboto_regular.ttf");
        }

        setTypeface(newTypeface);
        String prefix = a.getString(1);
        setPrefixDrawable(prefix, newTypeface);
        // Recycled only after both attributes have been read; the array must not be used
        // afterwards.
        a.recycle();
    }

    public void setPrefixDrawable(String textDrawable, Typeface typeface) {
        // Null text leaves the current compound drawables unchanged.
        if (textDrawable != null) {
            Drawable prefixDrawable = new PrefixDrawable(textDrawable, typeface);
            this.setCompoundDrawables(prefixDrawable, null, null, null);
        }
    }

    /**
     * Uses the view's current typeface for the prefix.
     */
    public void setPrefix(String text) {
        setPrefixDrawable(text, getTypeface());
    }
}
