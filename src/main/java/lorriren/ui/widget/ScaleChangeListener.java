package lorriren.ui.widget;

/**
 * onScaleSettled receives the final scale at the end of an animation.
 */
public interface ScaleChangeListener {
    void onScaleSettled(float scale);
    void onScaleChanged(float scale);
}
