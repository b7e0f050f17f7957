/*
 * Background job that makes the owner's file available through ensureFile, records its EXIF
 * rotation, and opens a region decoder on it, storing the decoder's width and height on the owner.
 * It returns null when the file could not be made ready.
 */
package lorriren.ui.select.gl;

import android.graphics.BitmapRegionDecoder;

import lorriren.opengl.data.DecodeUtils;
import lorriren.opengl.util.Job;
import lorriren.opengl.util.JobContext;

class RegionDecoderLoader implements Job {
    final GlImageItem owner;

    RegionDecoderLoader(GlImageItem owner) {
        this.owner = owner;
    }

    @Override
    public Object run(JobContext jobContext) {
        return decodeRegion(jobContext);
    }

    public BitmapRegionDecoder decodeRegion(JobContext j) {
        BitmapRegionDecoder result = null;
        if (!owner.ensureFile(j, owner.media)) {
            return result;
        } else {
            String fpath = owner.result.file.getAbsolutePath();
            owner.readRotation(fpath);
            result = DecodeUtils.createRegionDecoder(j, fpath, false);
            owner.width = result.getWidth();
            owner.height = result.getHeight();
        }
        return result;
    }
}
