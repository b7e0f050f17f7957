/*
 * Base for GL media items that carry a Media and a rotation read from the file's EXIF orientation;
 * getRotation reports the stored value.
 */
package lorriren.ui.select.gl;

import android.media.ExifInterface;

import lorriren.model.data.Media;
import lorriren.opengl.data.MediaObject;
import lorriren.opengl.data.MediaPath;

import java.io.IOException;

public abstract class GlMediaItem extends MediaObject {
    public int rotation = 0;
    public Media media;

    public GlMediaItem(MediaPath path, long setVersion) {
        super(path, setVersion);
    }

    @Override
    public int getRotation() {
        return rotation;
    }

    /**
     * Maps EXIF orientations of 90, 180 and 270 to those degrees. Any other value, including
     * mirrored ones and a missing tag (default 0), gives 0. If the file can't be read, the
     * previous rotation is kept and returned.
     */
    public int readRotation(String path) {
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exif != null) {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90 -> rotation = 90;
                case ExifInterface.ORIENTATION_ROTATE_180 -> rotation = 180;
                case ExifInterface.ORIENTATION_ROTATE_270 -> rotation = 270;
                default -> rotation = 0;
            }
        }
        return this.rotation;
    }
}
