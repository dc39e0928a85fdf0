// Stand-in of Android Image Cropper's crop screen: it keeps the whole image (the crop a user who
// changes nothing gets) and answers at once; with no image it answers with the error code.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        Intent result = new Intent();
        if (source == null) {
            result.putExtra(CropImage.EXTRA_ERROR, "No image to crop");
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        } else {
            result.putExtra(CropImage.EXTRA_RESULT, source);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
