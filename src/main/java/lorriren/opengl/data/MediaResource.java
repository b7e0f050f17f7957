package lorriren.opengl.data;

import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;

import lorriren.opengl.render.Texture;
import lorriren.opengl.view.GlView;

/**
 * The decoded pictures the viewer keeps for one media object, and the jobs still making them.
 */
public class MediaResource {
    private Bitmap bitmap;
    private Texture texture;
    private BitmapRegionDecoder decoder;
    private GlView.Task<Bitmap> imageTask;
    private GlView.Task<BitmapRegionDecoder> largeImageTask;

    public synchronized Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Replaces the picture; the previous one is recycled.
     */
    public synchronized void setBitmap(Bitmap bitmap) {
        if (this.bitmap != null && this.bitmap != bitmap) {
            this.bitmap.recycle();
        }
        if (texture != null) {
            texture.recycle();
            texture = null;
        }
        this.bitmap = bitmap;
    }

    /**
     * The texture for the current picture, made on first use; null while there is no picture.
     */
    public synchronized Texture getTexture() {
        if (texture == null && bitmap != null) {
            texture = new Texture(bitmap);
        }
        return texture;
    }

    public synchronized BitmapRegionDecoder getDecoder() {
        return decoder;
    }

    public synchronized void setDecoder(BitmapRegionDecoder decoder) {
        if (this.decoder != null && this.decoder != decoder) {
            this.decoder.recycle();
        }
        this.decoder = decoder;
    }

    public synchronized GlView.Task<Bitmap> getImageTask() {
        return imageTask;
    }

    public synchronized void setImageTask(GlView.Task<Bitmap> task) {
        imageTask = task;
    }

    public synchronized GlView.Task<BitmapRegionDecoder> getLargeImageTask() {
        return largeImageTask;
    }

    public synchronized void setLargeImageTask(GlView.Task<BitmapRegionDecoder> task) {
        largeImageTask = task;
    }

    /**
     * Cancels the running jobs; pictures already decoded are kept.
     */
    public synchronized void cancelTasks() {
        if (imageTask != null) {
            imageTask.cancel();
            imageTask = null;
        }
        if (largeImageTask != null) {
            largeImageTask.cancel();
            largeImageTask = null;
        }
    }

    /**
     * Cancels the jobs and frees the pictures. The resource can be filled again afterwards.
     */
    public synchronized void release() {
        cancelTasks();
        setBitmap(null);
        setDecoder(null);
    }
}
