/*
 * Computes downsampling factors and makes a resized copy of a bitmap bounded to 612 by 816 pixels.
 * scaleBitmap picks target dimensions from the aspect ratio and passes them to calculateSampleSize
 * through a BitmapFactory.Options. It returns the result of Bitmap.createScaledBitmap at those
 * dimensions.
 */
package com.cytevik.mpos.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapScaler {
    /**
     * Starts from the rounded smaller of the two size ratios, then raises it until the sampled
     * pixel count is at most twice the requested area. Example: 2000x1500 against 612x459 gives
     * ratios of round(3.27)=3 each, so 3. Then 3,000,000/9 = 333,333 is under 561,816, so 3 is
     * returned.
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int requestedWidth, int requestedHeight) {
        // Raw height and width of image
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;

        if (height > requestedHeight || width > requestedWidth) {

            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) requestedHeight);
            final int widthRatio = Math.round((float) width / (float) requestedWidth);

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        // Keep increasing inSampleSize while the sampled pixel count is still
        // more than twice the requested area.
        final float totalPixels = width * height;
        final float maxDenominator = requestedWidth * requestedHeight * 2;

        while (totalPixels / (inSampleSize * inSampleSize) > maxDenominator) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    /**
     * Returns null for null input or when scaling runs out of memory; otherwise returns a new
     * bitmap sized by the rules below.
     */
    public static Bitmap scaleBitmap(Bitmap userImageBitmap) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        if (userImageBitmap == null) {
            return null;
        } else {
            Bitmap userImageScaledBitmap = null;
            int bitmapHeight = userImageBitmap.getHeight();
            int bitmapWidth = userImageBitmap.getWidth();

            options.outHeight = bitmapHeight;
            options.outWidth = bitmapWidth;

            int maxWidth = 612;
            int maxHeight = 816;

            int displayWidth = bitmapWidth;
            int displayHeight = bitmapHeight;

            float sourceRatio = (float) bitmapWidth / bitmapHeight;

            // Shrink to fit within maxWidth x maxHeight, keeping the aspect ratio
            if (bitmapHeight > maxHeight || bitmapWidth > maxWidth) {
                // 0.75 is 612/816, the box's own ratio. Narrower images are bound by height, wider
                // ones by width, and exact 3:4 ones fill the box. Example: 600x1000 (0.6) becomes
                // 489x816, and 2000x1500 (1.33) becomes 612x459.
                if (sourceRatio < 0.75f) {
                    displayWidth = (int) ((maxHeight / (float) bitmapHeight) * bitmapWidth);
                    displayHeight = maxHeight;
                } else {
                    if (sourceRatio > 0.75f) {
                        displayHeight = (int) ((maxWidth / (float) bitmapWidth) * bitmapHeight);
                    } else {
                        displayHeight = maxHeight;
                    }
                    displayWidth = maxWidth;
                }
            }

            options.inSampleSize = calculateSampleSize(options, displayWidth, displayHeight);
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inTempStorage = new byte[16 * 1024];
            try {
                // Passing false for filter picks nearest-neighbour sampling, which is faster than
                // bilinear but can leave jagged edges.
                userImageScaledBitmap = Bitmap.createScaledBitmap(userImageBitmap, displayWidth, displayHeight, false);
            } catch (OutOfMemoryError oom) {
                oom.printStackTrace();
            }
            return userImageScaledBitmap;
        }
    }
}
