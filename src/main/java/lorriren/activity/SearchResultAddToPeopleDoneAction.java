/*
 * Runs when the add-to-people request completes: it exits selection, removes each processed item
 * from the activity's mediaList by key, then redraws the mosaic from what remains.
 */
package lorriren.activity;

class SearchResultAddToPeopleDoneAction implements rx.functions.Action0 {
    final java.util.List list;
    final SearchResultAddToPeopleSubscriber parent;

    SearchResultAddToPeopleDoneAction(SearchResultAddToPeopleSubscriber subscriber, java.util.List items) {
        this.parent = subscriber;
        this.list = items;
    }

    @Override
    public void call() {
        this.parent.parent.activity.screen.exitSelection();
        // With a null mediaList, both the pruning and the mosaic update are skipped, but selection
        // has already been exited.
        if (this.parent.parent.activity.mediaList != null) {
            for (lorriren.model.data.Media media : (java.util.List<lorriren.model.data.Media>) this.list) {
                for (int index = 0; index < this.parent.parent.activity.mediaList.size(); ++index) {
                    // Compares by getKey, removes only the first match and breaks; for example,
                    // keys [a,b,c] with list [b] leave [a,c].
                    if (this.parent.parent.activity.mediaList.get(index).getKey().equals(media.getKey())) {
                        this.parent.parent.activity.mediaList.remove(index);
                        break;
                    }
                }
            }

            this.parent.parent.activity.updateMosaic(this.parent.parent.activity.mediaList);
        }
    }
}
