/*
 * Callback run when a tap lands on a video page's play icon.
 */
package lorriren.ui.widget.preview;

public interface OnTapPlayListener {
    void onPlay();
}
