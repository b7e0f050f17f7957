package lorriren.opengl.data;

import android.content.Context;
import android.opengl.Matrix;

import com.zhujing.everphotoly.R;

/**
 * The colour behind the photos, and the projection the preview views draw through.
 */
public class GlBackground {
    private static GlBackground defaultBackground = new GlBackground(0xff000000);

    private final int color;

    private GlBackground(int color) {
        this.color = color;
    }

    /**
     * Reads the app's default background colour, used where a view was given none.
     */
    public static void init(Context context) {
        defaultBackground = fromColor(context.getResources().getColor(R.color.default_background));
    }

    public static GlBackground getDefault() {
        return defaultBackground;
    }

    public static GlBackground fromColor(int color) {
        return new GlBackground(color);
    }

    public int getColor() {
        return color;
    }

    /**
     * Fills matrix with a perspective centred on (centerX, centerY): points at depth 0 stay where
     * they are, and points moved in depth shrink or grow towards the centre. depth sets how
     * strong that is.
     */
    public static void setupMatrix(float[] matrix, int centerX, int centerY, float depth) {
        Matrix.setIdentityM(matrix, 0);
        Matrix.translateM(matrix, 0, centerX, centerY, 0);
        float[] perspective = new float[16];
        Matrix.setIdentityM(perspective, 0);
        perspective[11] = depth / Math.max(1, Math.max(centerX, centerY));
        float[] result = new float[16];
        Matrix.multiplyMM(result, 0, matrix, 0, perspective, 0);
        Matrix.translateM(result, 0, -centerX, -centerY, 0);
        System.arraycopy(result, 0, matrix, 0, 16);
    }
}
