/*
 * A RelativeLayout that inflates a badge layout with a left image, a right image, a badge image
 * and a text, set up from XML attributes. The constructor reads the attributes into fields.
 * initView then inflates the layout into this view, binds the four children and applies whichever
 * attributes were given. The setSrc* and setTextCustom methods change the children afterwards.
 */
package com.cytevik.mpos.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import resources2.Localizer;

public class CustomViewBadge extends RelativeLayout {
    /**
     * Kept for later resource lookups that turn colour ids into colours.
     */
    private Context context;

    @BindView(R.id.imageleft)
    ImageView imageleft;

    @BindView(R.id.imageviewright)
    ImageView imageviewright;

    @BindView(R.id.imageBadge)
    ImageView imageBadge;

    @BindView(R.id.txtBadge)
    CustomTextView txtBadge;

    /**
     * Raw attribute values: resource ids are -1 when absent, and text is null when not set.
     */
    String text;
    int leftSrc, rightSrc, badgeSrc, textColor;

    public CustomViewBadge(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.context = context;
        // Indexes 0 to 4 are positions in R.styleable.customViewBadgeAttrs. A -1 default means
        // the attribute was not given.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.customViewBadgeAttrs, 0, 0);
        text = a.getString(3);
        textColor = a.getResourceId(4, -1);
        leftSrc = a.getResourceId(1, -1);
        rightSrc = a.getResourceId(2, -1);
        badgeSrc = a.getResourceId(0, -1);

        a.recycle();
        // initView must run after the attributes are read, because it applies these fields to the
        // inflated children.
        initView(context);

    }

    private void initView(Context context) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.custom_badge_view, this, true);
        // inflate with attachToRoot true returns this view, so binding searches the new children;
        // txtBadge and the three images stay null until this call.
        ButterKnife.bind(this, view);

        // set text
        if (text != null && !TextUtils.isEmpty(text))
            txtBadge.setText(Localizer.getInstance().localize(text));
        // textColor is a colour resource id, not a colour; only positive ids are applied, so the
        // -1 default is skipped.
        if (textColor > 0)
            txtBadge.setTextColor(context.getResources().getColor(textColor));
        if (badgeSrc != -1)
            imageBadge.setImageResource(badgeSrc);
        if (leftSrc != -1)
            imageleft.setImageResource(leftSrc);
        if (rightSrc != -1)
            imageviewright.setImageResource(rightSrc);
    }

    public ImageView getImageBadge() {
        return imageBadge;
    }

    public ImageView getImageleft() {
        return imageleft;
    }

    public ImageView getImageviewright() {
        return imageviewright;
    }

    public int getSrcRight() {
        return rightSrc;
    }

    public CustomTextView getTxtBadge() {
        return txtBadge;
    }

    /**
     * These setters replace only the field reference; the child already in the layout stays, and
     * later setSrc* calls act on the new reference.
     */
    public void setImageBadge(ImageView imageBadge) {
        this.imageBadge = imageBadge;
    }

    public void setImageleft(ImageView imageleft) {
        this.imageleft = imageleft;
    }

    public void setImageviewright(ImageView imageviewright) {
        this.imageviewright = imageviewright;
    }


    /**
     * -1 is ignored, matching the constructor's marker for an absent drawable.
     */
    public void setSrcImageBadge(int res) {
        if (res != -1)
            imageBadge.setImageResource(res);

    }

    public void setSrcImageLeft(int res) {
        if (res != -1)
            imageleft.setImageResource(res);
    }

    public void setSrcImageRight(int res) {
        if (res != -1)
            imageviewright.setImageResource(res);
    }

    /**
     * Stores the id only; the right image does not change, but getSrcRight returns the new value.
     */
    public void setSrcRight(int rightSrc) {
        this.rightSrc = rightSrc;
    }

    public void setTextColor(int res) {
        if (res != 0 && res > 0)
            getTxtBadge().setTextColor(context.getResources().getColor(R.color.red));


    }

    /**
     * Unlike the attribute text, this is shown as given, without Localizer; null or empty text
     * leaves the current text in place.
     */
    public void setTextCustom(String print) {
        if (print != null && !TextUtils.isEmpty(print))
            getTxtBadge().setText(print);
    }

    public void setTxtBadge(CustomTextView txtBadge) {
        this.txtBadge = txtBadge;
    }
}
