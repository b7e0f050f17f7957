package lorriren.model.ex.api;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.IOException;

import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

import lorriren.model.data.CvInfo;
import lorriren.model.data.LocalMedia;
import lorriren.model.util.DateFormats;
import lorriren.model.util.MimeTypes;

import solid.e.MathUtils;

public final class MediaUploadForm extends MultipartForm {
    /**
     * Returns the raw EXIF orientation tag value, not degrees; 0 on any failure.
     */
    private static int readOrientation(String oriFilePath) {
        int rotation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(oriFilePath);
            int attr = exifInterface.getAttributeInt(ExifInterface
                    .TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            rotation = attr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * Only the shared metadata plus an optional WebP thumbnail; no md5 or media file part.
     */
    public static MediaUploadForm fromThumbnail(LocalMedia media, File thumb) throws IOException {
        MediaUploadForm form = new MediaUploadForm(media);
        if (thumb != null) {
            form.addPart("thumb", new TypedFile("image/webp", thumb));
        }
        return form;
    }

    public static MediaUploadForm fromMedia(LocalMedia media) throws IOException {
        MediaUploadForm form = new MediaUploadForm(media);

        form.addPart("md5", new TypedString(media.md5));
        form.addPart("media", new TypedFile(MimeTypes.toMimeType(media.format), new File(media.path)));

        // cvId is sent as cv_id only when CvInfo accepts it as an id.
        if (CvInfo.isValidId(media.cvId)) {
            form.addPart("cv_id", new TypedString(String.valueOf(media.cvId)));
        }

        return form;
    }

    public static MediaUploadForm fromChunk(LocalMedia media, long chunkId) throws IOException {
        MediaUploadForm form = new MediaUploadForm(media);

        form.addPart("md5", new TypedString(media.md5));
        form.addPart("chunked_id", new TypedString(String.valueOf(chunkId)));

        return form;
    }

    /**
     * Metadata parts shared by all three factory methods.
     */
    private MediaUploadForm(LocalMedia media) throws IOException {
        addPart("format", new TypedString(String.valueOf(media.format)));
        addPart("source_path", new TypedString(media.sourcePath != null ? media.sourcePath : ""));
        // A takenAt of 0 means unknown, so the taken part is left out.
        if (media.takenAt != 0) {
            addPart("taken", new TypedString(DateFormats.formatTime(media.takenAt)));
        }
        addPart("created_at", new TypedString(DateFormats.formatTime(media.createdAt)));
        // Size is the file's current length on disk, 0 if the file does not exist.
        addPart("size", new TypedString(String.valueOf(new File(media.path).length())));

        if ("video".equals(media.format)) {
            MediaMetadataRetriever r = null;

            try {
                r = new MediaMetadataRetriever();

                r.setDataSource(media.path);

                String strWidth = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String strHeight = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                // Width and height are sent together or not at all.
                if (strWidth != null && strHeight != null) {
                    addPart("width", new TypedString(strWidth));
                    addPart("height", new TypedString(strHeight));
                }
                // Duration comes from media, not the retriever, and is sent even without
                // dimensions.
                addPart("duration", new TypedString(String.valueOf(media.duration)));

            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                if (r != null) {
                    // Released in finally so the native retriever is freed even when setDataSource
                    // throws.
                    r.release();
                }
            }
        } else {
            try {
                BitmapFactory.Options option = new BitmapFactory.Options();
                // Decodes bounds only, no pixels; outWidth and outHeight stay at or below 0 for a
                // file that can't be decoded.
                option.inJustDecodeBounds = true;
                option.inSampleSize = 1;

                BitmapFactory.decodeFile(media.path, option);
                if (option.outWidth > 0 && option.outHeight > 0) {
                    addPart("width", new TypedString(String.valueOf(option.outWidth)));
                    addPart("height", new TypedString(String.valueOf(option.outHeight)));

                    // Orientation is sent only alongside valid dimensions.
                    int rotation = readOrientation(media.path);
                    addPart("orientation", new TypedString(String.valueOf(rotation)));
                }

                // Location (0, 0) counts as absent; if either coordinate is non-zero, both are
                // sent.
                if (!MathUtils.isZero(media.latitude) || !MathUtils.isZero(media.longitude)) {
                    addPart("latitude", new TypedString(String.valueOf(media.latitude)));
                    addPart("longitude", new TypedString(String.valueOf(media.longitude)));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
