/*
 * For one media item, calls the activity's shareMedia with the screen's current selection state
 * and that item.
 */
package lorriren.activity;

class SearchResultItemAction implements rx.functions.Action1 {
    final SearchResultActivity activity;

    SearchResultItemAction(SearchResultActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void call(Object media) {
        // The raw argument must be a Media, or the cast throws.
        this.updateItem((lorriren.model.data.Media) media);
    }

    public void updateItem(lorriren.model.data.Media media) {
        activity.shareMedia(activity.screen.getSelectionState(), media);
    }
}
