/*
 * Asks the presenter to download the given media, then exits selection right after that call
 * returns.
 */
package lorriren.activity;

class SearchResultSetListAction implements rx.functions.Action1 {
    final SearchResultActivity activity;

    SearchResultSetListAction(SearchResultActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void call(Object items) {
        this.setItems((java.util.List) items);
    }

    public void setItems(java.util.List<lorriren.model.data.Media> items) {
        activity.presenter.downloadMedia(items);
        activity.screen.exitSelection();
    }
}
