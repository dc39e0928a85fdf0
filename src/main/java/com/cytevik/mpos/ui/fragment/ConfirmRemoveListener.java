/*
 * Handles the positive button of the file-removal dialog: it hides the file layout, shows the
 * image view again, clears the custom field's value and stores the field as the tag view's tag.
 */
package com.cytevik.mpos.ui.fragment;

import android.content.DialogInterface;
import android.view.View;

class ConfirmRemoveListener implements DialogInterface.OnClickListener {

    final RemoveFileClickListener parent;

    ConfirmRemoveListener(RemoveFileClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.layout.setVisibility(View.GONE);
        parent.imageView.setVisibility(View.VISIBLE);
        parent.customField.setFieldValue(null);
        parent.tagView.setTag(parent.customField);
    }
}
