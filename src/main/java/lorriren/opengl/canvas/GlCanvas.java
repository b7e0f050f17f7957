package lorriren.opengl.canvas;

import android.opengl.Matrix;

import java.util.ArrayList;

/**
 * The canvas the GL views draw through. It keeps the transform and alpha with a real save and
 * restore stack; the drawing calls themselves are a stand-in that puts nothing on screen.
 */
public class GlCanvas {
    public static final int SAVE_FLAG_ALPHA = 0x01;
    public static final int SAVE_FLAG_MATRIX = 0x02;
    public static final int SAVE_FLAG_ALL = 0xffffffff;

    private final float[] matrix = new float[16];
    private final float[] temp = new float[32];
    private float alpha = 1f;
    private final ArrayList<State> stack = new ArrayList<>();

    public GlCanvas() {
        Matrix.setIdentityM(matrix, 0);
    }

    /**
     * Starts a frame: identity transform, full alpha, empty stack.
     */
    public void reset() {
        Matrix.setIdentityM(matrix, 0);
        alpha = 1f;
        stack.clear();
    }

    public void save() {
        save(SAVE_FLAG_ALL);
    }

    public void save(int flags) {
        State state = new State();
        state.flags = flags;
        if ((flags & SAVE_FLAG_ALPHA) != 0) {
            state.alpha = alpha;
        }
        if ((flags & SAVE_FLAG_MATRIX) != 0) {
            System.arraycopy(matrix, 0, state.matrix, 0, 16);
        }
        stack.add(state);
    }

    public void restore() {
        if (stack.isEmpty()) {
            throw new IllegalStateException("restore without save");
        }
        State state = stack.remove(stack.size() - 1);
        if ((state.flags & SAVE_FLAG_ALPHA) != 0) {
            alpha = state.alpha;
        }
        if ((state.flags & SAVE_FLAG_MATRIX) != 0) {
            System.arraycopy(state.matrix, 0, matrix, 0, 16);
        }
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }

    public void translate(float x, float y) {
        Matrix.translateM(matrix, 0, x, y, 0);
    }

    public void scale(float sx, float sy, float sz) {
        Matrix.scaleM(matrix, 0, sx, sy, sz);
    }

    public void multiplyMatrix(float[] m, int offset) {
        Matrix.multiplyMM(temp, 0, matrix, 0, m, offset);
        System.arraycopy(temp, 0, matrix, 0, 16);
    }

    /**
     * Stand-in: a GL surface would be filled with argb here.
     */
    public void clearBuffer(int argb) {
    }

    private static class State {
        int flags;
        float alpha;
        final float[] matrix = new float[16];
    }
}
