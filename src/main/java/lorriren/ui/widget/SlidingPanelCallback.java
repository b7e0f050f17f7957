/*
 * Notified when a sliding panel finishes showing, finishes hiding, or moves.
 */
package lorriren.ui.widget;

interface SlidingPanelCallback {
    void onPanelShow();

    void onPanelHide();

    void onPanelSlide(float progress);
}
