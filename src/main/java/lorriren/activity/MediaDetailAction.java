/*
 * Loads stream item details for a RemoteFile by passing its size and name to the presenter, then
 * hands the result on the main thread to MediaDetailSubscriber, which uses the activity as its
 * toast context.
 */
package lorriren.activity;

import lorriren.model.data.RemoteFile;
import lorriren.ui.presenter.SharePresenter3;

class MediaDetailAction implements rx.functions.Action1 {
    final StreamPreviewActivity activity;

    MediaDetailAction(StreamPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        loadDetail((RemoteFile) o);
    }

    public void loadDetail(RemoteFile file) {
        activity.presenter
                .getStreamItem(file.getSize(), file.getName())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MediaDetailSubscriber(this, activity));
    }
}
