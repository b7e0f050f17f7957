/*
 * Runs a layered transition from an AnimationPreset. Each frame, applyProgress interpolates scale,
 * rotation and head/tail alpha and scale between the preset's from and to values. drawHead clears
 * the buffer and draws the texture layer over it, applyScale scales the canvas about the content's
 * center, and drawTail draws the texture on top of what is already there. params must be set
 * before advance runs, because applyProgress reads it.
 */
package lorriren.opengl.animation;

import lorriren.opengl.canvas.GlCanvas;
import lorriren.opengl.render.Texture;
import lorriren.opengl.ui.CommentClickAction;
import lorriren.opengl.ui.GLContentListener;

public class ScaleAnimation extends Animation2 {
    private float scale;
    private float rotation;
    private float headAlpha;
    private float headScale;
    private float tailAlpha;
    private float tailScale;
    private AnimationPreset params;
    private Texture drawable;

    @Override
    public boolean advance(long t) {
        // Once the animation is not running, the texture is released and CommentClickAction is
        // told the transition finished. This branch also runs on every call made while the
        // animation is idle.
        boolean result = super.advance(t);
        if (!isStarted()) {
            if(drawable != null){
                drawable.recycle();
                drawable = null;
            }
            CommentClickAction.onTransitionFinished();
        }
        return result;
    }

    @Override
    protected void applyProgress(float p) {
        // Each value is from + (to - from) * p, e.g. scaleFrom 0.25 to 1 at p=0.5 gives 0.625.
        scale = params.scaleFrom + (params.scaleTo - params.scaleFrom) * p;
        rotation = params.rotationFrom + (params.rotationTo - params.rotationFrom) * p;
        headAlpha = params.headAlphaFrom + (params.headAlphaTo - params.headAlphaFrom) * p;
        headScale = params.headScaleFrom + (params.headScaleTo - params.headScaleFrom) * p;
        tailScale = params.tailScaleFrom + (params.tailScaleTo - params.tailScaleFrom) * p;
        tailAlpha = params.tailAlphaFrom + (params.tailAlphaTo - params.tailAlphaFrom) * p;
    }

    /**
     * Draws the texture centered on the content, scaled about its center. restoreBase first clears
     * the buffer to the background color.
     */
    private void drawLayer(GLContentListener content, GlCanvas canvas, float alpha, float scale,
            boolean restoreBase) {
        if (drawable == null) {
            return;
        }

        if (restoreBase) {
            canvas.clearBuffer(content.getBackgroundColor());
        }

        canvas.save();
        canvas.setAlpha(alpha);

        int w = content.getWidth();
        int h = content.getHeight();
        // Integer division happens before the float conversion, so an odd width such as 1081 gives
        // 540, not 540.5.
        float cX = w / 2;
        float cY = h / 2;
        canvas.translate(cX, cY);
        canvas.scale(scale, scale, 1);
        // Drawing at minus half the size after translating to the center puts the texture's middle
        // at the scale origin.
        drawable.draw(canvas, -w / 2, -h / 2);
        canvas.restore();
    }

    public void drawHead(GLContentListener content, GlCanvas canvas) {
        // An alpha of 0 or below skips the layer entirely.
        if (headAlpha > 0) {
            drawLayer(content, canvas, headAlpha, headScale, true);
        }
    }

    /**
     * Scales about the content's center by translating there, scaling, and translating back. No
     * save or restore happens here, so the transform stays on the canvas.
     */
    public void applyScale(GLContentListener content, GlCanvas canvas) {
        int w = content.getWidth();
        int h = content.getHeight();
        float cX = w / 2;
        float cY = h / 2;
        canvas.translate(cX, cY);
        canvas.scale(scale, scale, 1);
        canvas.translate(-cX, -cY);
        canvas.setAlpha(rotation);
    }

    public void drawTail(GLContentListener content, GlCanvas canvas) {
        if (tailAlpha > 0) {
            drawLayer(content, canvas, tailAlpha, tailScale, false);
        }
    }
}
