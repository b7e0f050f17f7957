/*
 * The GL content layer of the preview. On layout, it rebuilds a 4x4 transform centred on the view
 * and sizes the photo controller to the full bounds. Each draw applies that transform around the
 * base drawing.
 */
package lorriren.ui.screen;

import lorriren.opengl.canvas.GlCanvas;
import lorriren.opengl.data.GlBackground;
import lorriren.opengl.ui.GLContentListener;

class StreamPreviewGlView extends GLContentListener {
    /**
     * Sixteen floats holding one 4x4 matrix. onLayout writes it through setupMatrix, and every
     * onDraw multiplies it into the canvas.
     */
    private final float[] matrix = new float[16];
    final StreamPreviewScreen screen;

    StreamPreviewGlView(StreamPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The centre is half the width and half the height. For example, a 1080x1920 layout passes
        // 540 and 960.
        GlBackground.setupMatrix(this.matrix, (right - left) / 2, (bottom - top) / 2, -0.3f);
        this.screen.photoController.layout(0, 0, right, bottom);
    }

    @Override
    protected void onDraw(GlCanvas canvas) {
        // The save and restore calls bracket the matrix multiply, so the transform applies only to
        // this draw and not to later canvas work.
        canvas.save(-1);
        canvas.multiplyMatrix(this.matrix, 0);
        prepareDraw();
        super.onDraw(canvas);
        canvas.restore();
    }
}
