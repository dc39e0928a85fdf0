/*
 * Builds a horizontal row holding a title and an icon, taken from XML attributes of the
 * ImageTitleButton styleable and placed into views inflated from custom_form_entry_button; the
 * only constructor takes an AttributeSet, so the row is created from layout XML.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevik.mpos.R;


public class CustomFormEntryButton extends LinearLayout {
    public CustomFormEntryButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 1 of the styleable is read as the title and index 0 as the icon resource, with -1
        // when no icon is given; both values are copied out before recycle, because the TypedArray
        // must not be read after that.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTitleButton, 0, 0);
        String text = typedArray.getString(1);
        int image = typedArray.getResourceId(0, -1);
        typedArray.recycle();

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_form_entry_button, this, true);

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(text);

        ImageView ivImage = findViewById(R.id.iv_image);
        ivImage.setImageResource(image);
    }
}
