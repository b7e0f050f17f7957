/*
 * GL content view for the directory preview. On layout it rebuilds a projection matrix from half
 * the view's width and height and lays out the screen's renderer. On each draw it wraps the normal
 * content drawing with that matrix.
 */
package lorriren.ui.screen;

import lorriren.opengl.canvas.GlCanvas;
import lorriren.opengl.ui.GLContentListener;
import lorriren.opengl.data.GlBackground;

class DirPreviewGlView extends GLContentListener {
    final DirPreviewScreen screen;
    private final float[] projectionMatrix = new float[16];

    DirPreviewGlView(DirPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        GlBackground.setupMatrix(projectionMatrix, (right - left) / 2, (bottom - top) / 2, -0.3f);
        screen.renderer.layout(0, 0, right, bottom);
    }

    @Override
    protected void onDraw(GlCanvas canvas) {
        // Saving first and restoring last limits the projection to this view's drawing, so the
        // matrix is not left multiplied into the canvas for later draws.
        canvas.save(0xffffffff);
        canvas.multiplyMatrix(projectionMatrix, 0);
        prepareDraw();
        super.onDraw(canvas);
        canvas.restore();
    }
}
