/*
 * Callback the mosaic grid invokes when it wants another page of data.
 */
package lorriren.ui.widget.mosaic;

public interface LoadMoreCallback {
    void onLoadMore();
}
