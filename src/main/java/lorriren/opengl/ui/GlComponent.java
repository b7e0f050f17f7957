package lorriren.opengl.ui;

/**
 * A part of the GL scene that is given its bounds.
 */
public interface GlComponent {
    void layout(int left, int top, int right, int bottom);

    int getWidth();

    int getHeight();
}
