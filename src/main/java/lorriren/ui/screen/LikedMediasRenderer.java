/*
 * GL content listener for the liked-media screen that rebuilds a model matrix from half the width
 * and height on each layout and applies it around every draw. Layout also sizes the GL controller
 * to the full bounds.
 */
package lorriren.ui.screen;

import lorriren.opengl.canvas.GlCanvas;
import lorriren.opengl.data.GlBackground;
import lorriren.opengl.ui.GLContentListener;

class LikedMediasRenderer extends GLContentListener {
    final LikedMediasPreviewScreen screen;
    private final float[] modelMatrix = new float[16];

    LikedMediasRenderer(LikedMediasPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // For bounds 0,0,1080,1920 this passes 540 and 960; integer division drops any odd half
        // pixel.
        GlBackground.setupMatrix(modelMatrix, (right - left) / 2, (bottom - top) / 2, -0.3f);
        screen.glController.layout(0, 0, right, bottom);
    }

    @Override
    protected void onDraw(GlCanvas c) {
        // save and restore bracket the multiply so the transform applies only to this content's
        // drawing.
        c.save(-1);
        c.multiplyMatrix(modelMatrix, 0);
        prepareDraw();
        super.onDraw(c);
        c.restore();
    }
}
