/*
 * Adds a type code and a step that applies the transform to a GlCanvas on top of Animation2.
 */
package lorriren.opengl.animation;

import lorriren.opengl.canvas.GlCanvas;

public abstract class TransformAnimation extends Animation2 {
    public abstract int getType();
    public abstract void apply(GlCanvas canvas);
}
