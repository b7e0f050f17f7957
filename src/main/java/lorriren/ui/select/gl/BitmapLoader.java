/*
 * Background job that turns a media item's file into a bitmap for the GL grid. It first asks its
 * owning image item to make the file available, which may mean downloading it. It then decodes
 * from the download entry that ensureFile leaves on the owner.
 */
package lorriren.ui.select.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import lorriren.opengl.common.BitmapUtils;
import lorriren.opengl.data.DecodeUtils;
import lorriren.opengl.data.DownloadEntry;
import lorriren.opengl.data.MediaObject;
import lorriren.opengl.util.Job;
import lorriren.opengl.util.JobContext;

import solid.e.Logger;

class BitmapLoader implements Job {

    final GlImageItem owner;
    private int mode;
    private String path;
    private String label;

    public BitmapLoader(GlImageItem glImageItem, int mode, String path, String label) {
        this.owner = glImageItem;
        this.mode = mode;
        this.path = path;
        this.label = label;
    }

    @Override
    public Object run(JobContext jobContext) {
        return decode(jobContext);
    }

    public Bitmap decode(JobContext j) {
        Logger.log(GlImageItem.TAG, "get bitmap start " + label);
        Bitmap result = null;
        DownloadEntry fileResult;
        // A false return means the download failed or the job was cancelled; the job then yields
        // null.
        if (!owner.ensureFile(j, owner.media)) {
            Logger.log(GlImageItem.TAG, "get bitmap end fail" + label);
            return result;
        }
        int m = MediaObject.getTargetSize(mode);
        fileResult = owner.result;
        int where = fileResult.source;
        // Only a file found locally (source 3) for a video-type item gets a video thumbnail.
        // Cached or downloaded files always go through the image decoder.
        if (where == 3 && owner.getMediaType() == 4) {
            String fpath = owner.result.file.getAbsolutePath();
            result = BitmapUtils.createVideoThumbnail(fpath);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            String fpath = owner.result.file.getAbsolutePath();
            // Stores the EXIF rotation on the owner before decoding, so getRotation matches this
            // file.
            owner.readRotation(fpath);
            Bitmap decoded = DecodeUtils.decodeThumbnail(j, fpath, options, m, mode);
            if (!j.isCancelled() && decoded != null) {
                // Mode 2 crops the decoded image to a centred square of side m; other modes scale
                // down by side length to m. Cancellation or a failed decode leaves the result
                // null.
                if (mode == 2) {
                    result = BitmapUtils.resizeAndCropCenter(decoded, m, true);
                } else {
                    result = BitmapUtils.resizeDownBySideLength(decoded, m, true);
                }
                Logger.log(GlImageItem.TAG, "get bitmap end success" + label);
            }
        }
        return result;
    }
}
