/*
 * Builds a vertically stacked, centered icon-over-title button from the ImageTitleButton
 * styleable, the same attributes CustomFormEntryButton reads.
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


import resources2.Localizer;

public class CustomStatusChangeButton extends LinearLayout {
    public CustomStatusChangeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTitleButton, 0, 0);
        // Index 1 is the title and index 0 the icon, with -1 when no icon is given. Unlike
        // CustomFormEntryButton, the title goes through Localizer.translate before it is shown.
        String text = typedArray.getString(1);
        int image = typedArray.getResourceId(0, -1);
        typedArray.recycle();
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_status_change_button, this, true);

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(Localizer.getInstance().translate(text));

        ImageView ivImage = findViewById(R.id.iv_image);
        ivImage.setImageResource(image);
    }
}
