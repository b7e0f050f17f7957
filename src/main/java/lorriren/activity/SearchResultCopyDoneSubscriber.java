/*
 * Completion handler for the encrypt request: on completion it leaves selection mode and removes
 * the copied items from mediaList, matched by key against the original selection, before redrawing
 * the mosaic.
 */
package lorriren.activity;

class SearchResultCopyDoneSubscriber extends lorriren.util.rx.dialog.WeakToastSubscriber<Object> {
    final SearchResultCopySubscriber parent;

    SearchResultCopyDoneSubscriber(SearchResultCopySubscriber copySubscriber, android.content.Context ctx) {
        // The context goes to the WeakToastSubscriber base.
        super(ctx);
        this.parent = copySubscriber;
    }

    /**
     * Emitted values are ignored; all work happens in onCompleted.
     */
    @Override
    public void onNext(Object ignored) {
    }

    @Override
    public void onCompleted() {
        // super.onCompleted runs first, before selection exits and items are pruned.
        super.onCompleted();
        this.parent.parent.activity.screen.exitSelection();
        // When mediaList is null, the pruning and the redraw are skipped, but selection still
        // ends.
        if (this.parent.parent.activity.mediaList != null) {
            // Iterates parent.list, the original selection, not the collection the dialog
            // returned.
            for (lorriren.model.data.Media media : (java.util.List<lorriren.model.data.Media>) this.parent.list) {
                for (int index = 0; index < this.parent.parent.activity.mediaList.size(); ++index) {
                    // Only the first key match is removed per item; for example, [a,b,b] with list
                    // [b] leaves [a,b].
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
