package lorriren.opengl.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;

import lorriren.opengl.util.CancelListener;
import lorriren.opengl.util.JobContext;

import solid.e.Logger;

/**
 * Decoding of image files in jobs that can be cancelled.
 */
public final class DecodeUtils {
    private static final String TAG = "DecodeUtils";

    private DecodeUtils() {
    }

    /**
     * Decodes filePath subsampled towards targetSize. For TYPE_MICROTHUMBNAIL the shorter side
     * reaches targetSize (the caller crops a square), for other types the longer side does.
     * Returns null when cancelled or when the file can't be decoded.
     */
    public static Bitmap decodeThumbnail(JobContext jc, String filePath, BitmapFactory.Options options,
            int targetSize, int type) {
        if (options == null) {
            options = new BitmapFactory.Options();
        }
        jc.setCancelListener(new DecodeCanceller(options));
        try {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            if (jc.isCancelled() || options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int w = options.outWidth;
            int h = options.outHeight;
            float scale;
            if (type == MediaObject.TYPE_MICROTHUMBNAIL) {
                scale = (float) targetSize / Math.min(w, h);
            } else {
                scale = (float) targetSize / Math.max(w, h);
            }
            options.inSampleSize = computeSampleSize(scale);
            options.inJustDecodeBounds = false;
            Bitmap result = BitmapFactory.decodeFile(filePath, options);
            if (jc.isCancelled()) {
                if (result != null) {
                    result.recycle();
                }
                return null;
            }
            return result;
        } finally {
            jc.setCancelListener(null);
        }
    }

    /**
     * Returns null when cancelled or when the file can't be opened as a region.
     */
    public static BitmapRegionDecoder createRegionDecoder(JobContext jc, String filePath, boolean shareable) {
        if (jc.isCancelled()) {
            return null;
        }
        try {
            return BitmapRegionDecoder.newInstance(filePath, shareable);
        } catch (Throwable t) {
            Logger.warn(TAG, "no region decoder for " + filePath + ": " + t);
            return null;
        }
    }

    /**
     * The largest power of two not above 1/scale, at least 1. The result never decodes smaller
     * than the scale asks for.
     */
    private static int computeSampleSize(float scale) {
        int initial = (int) Math.floor(1f / scale);
        int sample = 1;
        while (sample * 2 <= initial) {
            sample *= 2;
        }
        return sample;
    }

    private static class DecodeCanceller implements CancelListener {
        private final BitmapFactory.Options options;

        DecodeCanceller(BitmapFactory.Options options) {
            this.options = options;
        }

        @Override
        public void onCancel() {
            options.requestCancelDecode();
        }
    }
}
