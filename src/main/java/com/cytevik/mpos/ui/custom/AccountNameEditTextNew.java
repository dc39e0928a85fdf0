/*
 * An edit field that draws a prefix before the typed text and a suffix after it, both in the hint
 * colour at the field's text size. The prefix is an inner Drawable set as the start compound
 * drawable, and onDraw paints the suffix. The two share textPaint and the first-line baseline that
 * onDraw stores in lineTop.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.AppUtils;

import resources2.Localizer;

public class AccountNameEditTextNew extends AppCompatEditText {

    /**
     * Shared by the suffix and PrefixDrawable, so typeface changes reach both.
     */
    TextPaint textPaint = new TextPaint();
    String suffix = ".accounts.example";
    Rect lineBounds = new Rect();
    int lineTop;
    /**
     * Required-marked account-name label whose width places the suffix while the field is empty
     * and unfocused.
     */
    String defaultText;

    PrefixDrawable prefixDrawable = new PrefixDrawable();

    public AccountNameEditTextNew(Context context, AttributeSet attrs) {
        super(context, attrs);

        textPaint.setColor(getCurrentHintTextColor());
        textSize = getTextSize();
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        defaultText = AppUtils.markRequired(Localizer.getInstance().getString(R.string.account_name), true);

        setCompoundDrawablesRelative(prefixDrawable, null, null, null);
    }

    float textSize;

    @Override
    public void onDraw(Canvas canvas) {
        // Must run before super.onDraw, which draws the compound drawables; PrefixDrawable.draw
        // reads lineTop during that call.
        lineTop = getLineBounds(0, lineBounds);
        super.onDraw(canvas);

        String editText = getText().toString();
        if (TextUtils.isEmpty(editText)) {
            if (hasFocus())
                editText = "";
            else
                editText = defaultText;
        }
        // The suffix is drawn right after the prefix and the typed (or hint) text
        int textWidth = (int) textPaint.measureText(prefixDrawable.prefix + editText) + getPaddingLeft();

        // For example, prefix plus text measuring 40 px with 16 px left padding puts the suffix at
        // x = 56, on the first line's bottom edge.
        canvas.drawText(suffix, textWidth, lineBounds.bottom, textPaint);
    }

    public void setPrefix(String prefix) {
        // setPrefix2 updates the bounds first, since a relative compound drawable keeps the bounds
        // it already has.
        prefixDrawable.setPrefix2(prefix);
        setCompoundDrawablesRelative(prefixDrawable, null, null, null);
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
        setCompoundDrawablesRelative(prefixDrawable, null, null, null);

    }


    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
        {
            // textPaint is null if the superclass constructor calls this override, because field
            // initializers run only after super() returns.
            if (textPaint != null)
                textPaint.setTypeface(tf);
            postInvalidate();
        }
    }

    public class PrefixDrawable extends Drawable {

        public String prefix = "";


        public void setPrefix2(String prefix) {
            this.prefix = prefix;
            setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {

            Rect bounds = canvas.getClipBounds();

            // x is the canvas origin; y is the stored baseline shifted by the clip top, lining up
            // with the first text line.
            canvas.drawText(prefix, 0, lineTop + bounds.top, textPaint);

        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public int getIntrinsicHeight() {
            return (int) textSize;
        }

        @Override
        public int getIntrinsicWidth() {
            // An empty prefix measures 0.
            return (int) textPaint.measureText(prefix);
        }

    }

}
