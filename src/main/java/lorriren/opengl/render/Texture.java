package lorriren.opengl.render;

import android.graphics.Bitmap;

import lorriren.opengl.canvas.GlCanvas;

/**
 * A picture ready to draw on a GlCanvas. The upload to the GPU and the draw are a stand-in;
 * the texture only refers to the bitmap, which its owner keeps and frees.
 */
public class Texture {
    private Bitmap bitmap;

    public Texture(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Stand-in: a GL renderer would draw the picture at (x, y) under the canvas transform.
     */
    public void draw(GlCanvas canvas, int x, int y) {
    }

    public void recycle() {
        bitmap = null;
    }
}
