/*
 * Shrinks and greys image bytes on Android, as the platform side of AbstractImageHelper's
 * compression step. internalCompressImage decodes the bytes to a Bitmap, scales it to the
 * dimensions computed by the inherited resizeDimensions, draws it desaturated onto a white
 * background, and re-encodes it as PNG. Input that cannot be decoded closes the IMAGE_COMPRESSION
 * measurement in the shared Profiler with an error and throws MposRuntimeException. A static
 * helper separately encodes any Bitmap as PNG bytes.
 */
package io.mpos.android.internal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.mpos.errors.ErrorType;
import io.mpos.errors.MposRuntimeException;
import io.mpos.platform.AbstractImageHelper;
import io.mpos.shared.errors.DefaultMposError;
import io.mpos.shared.helper.Log;
import io.mpos.shared.helper.Profiler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

@Instrumented
public class AndroidImageHelper extends AbstractImageHelper {

    private static final String TAG = "AndroidImageHelper";
    /**
     * Bitmap.compress ignores the quality value for PNG because PNG is lossless, so with FORMAT
     * set to PNG this value has no effect on the output.
     */
    private static final int COMPRESSION_RATE = 90;
    private static final Bitmap.CompressFormat FORMAT = Bitmap.CompressFormat.PNG;
    private static final Profiler profiler = Profiler.getInstance();
    private static final String LOADING_ERROR_MESSAGE = "Error while converting byte[] to Bitmap!";
    private static final String UNKNOWN_FORMAT_LOG_MESSAGE = "Converting image byte[](%d B) to Bitmap failed! Provided image might have a different format than JPEG/PNG";

    public AndroidImageHelper() {
        super(TAG);
    }


    /**
     * Creates an byte array from a bitmap transforming in PNG format.
     */
    public static byte[] byteArrayFromBitmap(final Bitmap bitmap) {
        // A null bitmap yields null, not an empty array.
        byte[] result = null;
        if (bitmap != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, COMPRESSION_RATE, bos);
            result = bos.toByteArray();
            // Closing a ByteArrayOutputStream has no effect in Java, so a failure here is only
            // logged and the bytes already copied are still returned.
            try {
                bos.close();
            } catch (IOException e) {
                Log.w(TAG, "Error closing output stream");
            }
        }

        return result;
    }

    /**
     * Compresses a bitmap with the given compress format and quality level into a byte array
     * @param bitmap Bitmap to compress
     * @param compressFormat Desired compression format (e.g. JPEG/PNG)
     * @param compressionRate Desired compression rate
     * @return Compressed byte array
     */
    private byte[] compressWithFormatAndCompression(final Bitmap bitmap, final Bitmap.CompressFormat compressFormat, final int compressionRate) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(compressFormat, compressionRate, bos);

        final byte[] result = bos.toByteArray();
        try {
            bos.close();
        } catch (IOException e) {
            Log.w(TAG, "Error closing output stream");
        }
        return result;
    }

    /**
     * Greyscales a given image to a Bitmap
     * @param image Image to greyscale
     * @return Greyscaled Bitmap
     */
    private Bitmap greyscale(final Bitmap image) {
        Log.i(TAG, "Starting to greyscale Bitmap");
        // RGB_565 stores 16 bits per pixel and has no alpha channel, which halves the memory of
        // ARGB_8888 for the same size.
        final Bitmap bmp = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        ColorMatrix colorMatrix = new ColorMatrix();
        // A saturation of 0 maps every colour to a grey of the same luminance.
        colorMatrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // The canvas is filled white before drawing, so transparent source pixels blend onto
        // white. Without this fill they would end up black, because the target bitmap cannot hold
        // alpha.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(image, 0, 0, paint);
        Log.i(TAG, "Greyscaling Bitmap successful");

        return bmp;
    }

    /**
     * Logs an compression error
     * @param compressedImg Image the compression step was performed on
     */
    private void logUnknownFormatError(final byte[] compressedImg) {
        // The same text goes to the profiler and to the log. For a 2048-byte input it reads
        // "Converting image byte[](2048 B) to Bitmap failed! ...".
        profiler.endMeasurementWithError(Profiler.Category.IMAGE_COMPRESSION, String.format(UNKNOWN_FORMAT_LOG_MESSAGE, compressedImg.length));
        Log.e(TAG, String.format(UNKNOWN_FORMAT_LOG_MESSAGE, compressedImg.length));
    }

    /**
     * Resizes an image to a smaller resolution
     * @param image Image to resize
     * @return Resized image
     */
    private Bitmap resize(final Bitmap image) {
        // The dimensions are read as doubles for resizeDimensions. The results are then truncated
        // by the int casts, so a computed width of 399.7 becomes 399.
        final double initialHeight = image.getHeight();
        final double initialWidth = image.getWidth();

        Log.i(TAG, String.format("Resizing BufferedImage from %f X %f started", initialWidth, initialHeight));
        ResizedDimensions newResolution = resizeDimensions(initialWidth, initialHeight);
        int width = (int) newResolution.getWidth();
        int height = (int) newResolution.getHeight();
        // Passing false disables bilinear filtering, so scaling uses nearest-neighbour sampling.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        Log.i(TAG, String.format("Resizing BufferedImage to %d X %d successful", width, height));
        return scaledBitmap;
    }

    @Override
    protected byte[] internalCompressImage(final byte[] pngImageData) {
        // decodeByteArray returns null for data it cannot decode, which the check below turns into
        // an error. A null array would already fail here on .length.
        final Bitmap bmp = BitmapFactoryInstrumentation.decodeByteArray(pngImageData, 0, pngImageData.length);

        if (bmp == null) {
            logUnknownFormatError(pngImageData);
            throw new MposRuntimeException(new DefaultMposError(ErrorType.TRANSACTION_ACTION_ERROR, LOADING_ERROR_MESSAGE));
        }
        // Resizing runs before greyscaling, so the colour-matrix pass works on the smaller bitmap.
        return compressWithFormatAndCompression(greyscale(resize(bmp)), FORMAT, COMPRESSION_RATE);
    }

}
