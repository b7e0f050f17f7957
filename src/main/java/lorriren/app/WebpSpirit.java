package lorriren.app;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Encodes raw pixels to a WebP file.
 */
public final class WebpSpirit {

    /** Pixel format of compress: 4 bytes a pixel, as Bitmap.Config.ARGB_8888 copies them out. */
    public static final int FORMAT_ARGB_8888 = 1;

    private static WebpSpirit instance;

    public static synchronized WebpSpirit getInstance() {
        if (instance == null) {
            instance = new WebpSpirit();
        }
        return instance;
    }

    /**
     * Scales the width x height pixels to outWidth x outHeight and writes them to path at the
     * given quality (0 to 100).
     */
    public void compress(byte[] pixels, int width, int height, int format, int quality, String path,
                         int outWidth, int outHeight) {
        if (format != FORMAT_ARGB_8888) {
            throw new IllegalArgumentException("unsupported pixel format " + format);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixels));
        Bitmap scaled = bitmap;
        if (outWidth > 0 && outHeight > 0 && (outWidth != width || outHeight != height)) {
            scaled = Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, true);
            bitmap.recycle();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            scaled.compress(Bitmap.CompressFormat.WEBP, quality, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            scaled.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignore) {
                }
            }
        }
    }
}
