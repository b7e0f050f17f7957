/*
 * Callback with a single no-argument action to run.
 */
package lorriren.ui.widget;

public interface ClickAction {
    void onAction();
}
