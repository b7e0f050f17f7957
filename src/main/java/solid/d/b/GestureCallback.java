/*
 * Receives the scroll, pinch-scale and fling events that a gesture handler derives from touches.
 */
package solid.d.b;

public interface GestureCallback {
    void scroll(float dx, float dy);

    void scale(float factor, float pivotX, float pivotY);

    void fling(float x, float y, float velocityX, float velocityY);
}
