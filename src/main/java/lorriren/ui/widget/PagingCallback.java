/*
 * Callbacks for the start, the end and the failure of a page load.
 */
package lorriren.ui.widget;

public interface PagingCallback {
    void onLoadStart();

    void onLoadEnd();

    void onLoadError();
}
