/*
 * Asks the user to confirm removing a file from a custom field before anything changes. A click
 * shows an alert dialog with a localized message and yes and no labels, built on the fragment's
 * context. ConfirmRemoveListener and CancelRemoveListener both receive this object and read its
 * final fields, so the layout, image view, field and tag view given here are the ones the yes
 * button changes.
 */
package com.cytevik.mpos.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CustomField;

import resources2.Localizer;

class RemoveFileClickListener implements View.OnClickListener {
    
    final CustomDataFragment fragment;
    
    final LinearLayout layout;

    final ImageView imageView;

    final CustomField customField;

    final View tagView;

    RemoveFileClickListener(CustomDataFragment fragment, LinearLayout layout, ImageView imageView, CustomField customField, View tagView) {
        this.fragment = fragment;
        this.layout = layout;
        this.imageView = imageView;
        this.customField = customField;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        builder.setMessage(Localizer.getInstance().getString(R.string.file_remove_confirmation));
        builder.setPositiveButton(Localizer.getInstance().getString(R.string.yes), new ConfirmRemoveListener(this));
        builder.setNegativeButton(Localizer.getInstance().getString(R.string.no), new CancelRemoveListener(this));
        builder.show();
    }
}
