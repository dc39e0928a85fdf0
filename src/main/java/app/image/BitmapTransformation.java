/*
 * Contract for a bitmap transformation that also supplies a string key.
 */
package app.image;

import android.graphics.Bitmap;

public interface BitmapTransformation {
    String key();
    Bitmap transform(Bitmap original);
}
