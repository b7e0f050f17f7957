/*
 * On a media tap, shares that item through the activity along with the adapter's full media list
 * and its selection state.
 */
package lorriren.activity;

import lorriren.model.data.Media;

class RecyclerItemClickAction implements rx.functions.Action1 {

    final RecyclerActivity activity;

    RecyclerItemClickAction(RecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onItemClick((Media) o);
    }

    public void onItemClick(Media media) {
        activity.shareMedia(activity.mosaicAdapter.getMediaList(), activity.mosaicAdapter.getSelectionState(), media);
    }
}
