/*
 * Lets the user sign on a pad and returns the signature to the caller. The field's current value,
 * a data URI, is decoded into a bitmap that is painted under the new strokes. Clear drops both
 * that bitmap and the strokes. Done renders the pad onto a white bitmap and returns it together
 * with the field id.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cytevik.mpos.R;

/**
 * Captures a signature for a custom data signature field. Started with "fieldId" and the field's
 * current "fieldValue" (a PNG data URI, drawn under the pad); "done" returns result code 1023 with
 * a "bundle" holding "fieldId" and "signatureBitmap".
 */
public class CaptureSignatureActivity extends AppCompatActivity {

    private SignaturePad pad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_signature);
        // A missing or undecodable fieldValue gives a null base, so the pad starts blank.
        pad = new SignaturePad(this, decode(getIntent().getStringExtra("fieldValue")));
        ((FrameLayout) findViewById(R.id.fl_signature_pad)).addView(pad);
        findViewById(R.id.btn_signature_clear).setOnClickListener(v -> pad.clear());
        findViewById(R.id.btn_signature_done).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("fieldId", getIntent().getStringExtra("fieldId"));
            bundle.putParcelable("signatureBitmap", pad.toBitmap());
            Intent data = new Intent();
            data.putExtra("bundle", bundle);
            setResult(1023, data);
            finish();
        });
    }

    private static Bitmap decode(String dataUri) {
        // A null or empty value means there is no earlier signature.
        if (dataUri == null || dataUri.isEmpty()) return null;
        try {
            // Everything after the first comma is decoded as Base64. With no comma, indexOf gives
            // -1 and the whole string is decoded. Invalid Base64 throws IllegalArgumentException,
            // which is caught below. Bytes that are not an image make decodeByteArray return null.
            byte[] bytes = Base64.decode(dataUri.substring(dataUri.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Draws the strokes of a finger or stylus; the membership terms screen signs on it too. */
    public static class SignaturePad extends View {
        /**
         * One Path holds every stroke. Each ACTION_DOWN starts a new subpath with moveTo, so
         * separate strokes are not joined.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Bitmap base;

        public SignaturePad(Context context, Bitmap base) {
            super(context);
            this.base = base;
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6f);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        public void clear() {
            base = null;
            path.reset();
            invalidate();
        }

        /**
         * True only when there is no base bitmap and no stroke has been drawn.
         */
        public boolean isEmpty() {
            return base == null && path.isEmpty();
        }

        public Bitmap toBitmap() {
            // The size is at least 1x1 because createBitmap throws for a width or height of 0, as
            // on a pad not yet laid out. The white fill gives the signature a background, since
            // onDraw paints only the base and the strokes.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            draw(canvas);
            return bitmap;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Drawn unscaled at the top-left corner, so a base larger than the pad is cropped.
            if (base != null) canvas.drawBitmap(base, 0, 0, null);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                // UP adds the last point of the stroke. Any other action, such as CANCEL, returns
                // false and is not consumed.
                case MotionEvent.ACTION_UP:
                    path.lineTo(event.getX(), event.getY());
                    break;
                default:
                    return false;
            }
            // Schedules onDraw so the new segment appears.
            invalidate();
            return true;
        }
    }
}
