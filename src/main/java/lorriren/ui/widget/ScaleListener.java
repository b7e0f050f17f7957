package lorriren.ui.widget;

/**
 * Receives scale progress values and a reset notice.
 */
public interface ScaleListener {
    void onScaleReset();

    void onScaleProgress(float progress);
}
