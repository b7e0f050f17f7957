/*
 * Callback returning a title string for a position.
 */
package lorriren.ui.widget;

public interface TitleProvider {
    String getTitle(int position);
}
