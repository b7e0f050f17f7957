/*
 * Vertical swipe directions; Up selects the page's item and Down deselects it.
 */
package lorriren.ui.widget.preview;

public enum SwipeDirection {
    Up, Down;
}
