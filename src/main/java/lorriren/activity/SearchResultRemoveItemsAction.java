/*
 * Removes the given media from the activity's mediaList by key and redraws the mosaic; unlike the
 * done actions, it does not exit selection.
 */
package lorriren.activity;

class SearchResultRemoveItemsAction implements rx.functions.Action1 {
    final SearchResultActivity activity;

    SearchResultRemoveItemsAction(SearchResultActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void call(Object removed) {
        this.removeItems((java.util.List) removed);
    }

    public void removeItems(java.util.List<lorriren.model.data.Media> removed) {
        // A null mediaList makes the whole call a no-op.
        if (activity.mediaList != null) {
            for (lorriren.model.data.Media media : removed) {
                for (int index = 0; index < activity.mediaList.size(); index++) {
                    // The first key match is removed and the inner loop breaks; for example,
                    // [a,b,b] with removed [b] leaves [a,b].
                    if (activity.mediaList.get(index).getKey().equals(media.getKey())) {
                        activity.mediaList.remove(index);
                        break;
                    }
                }
            }

            activity.updateMosaic(activity.mediaList);
        }
    }
}
