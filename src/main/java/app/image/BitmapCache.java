/*
 * Contract for a key-to-bitmap cache reporting its current and maximum size.
 */
package app.image;

import android.graphics.Bitmap;

public interface BitmapCache {
    int size();
    int maxSize();
    void put(String key, Bitmap bitmap);
    Bitmap get(String key);
}
