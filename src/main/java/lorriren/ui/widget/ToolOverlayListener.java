/*
 * Notified when a tool overlay is shown or hidden.
 */
package lorriren.ui.widget;

public interface ToolOverlayListener {
    void onOverlayShow();

    void onOverlayHide();
}
