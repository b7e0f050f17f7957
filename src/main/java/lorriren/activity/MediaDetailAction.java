package lorriren.activity;

import lorriren.model.data.RemoteFile;
import lorriren.ui.presenter.SharePresenter3;

/**
 * Looks up a stream item by file size and name, then reports its media id to the activity.
 */
class MediaDetailAction implements c.c.b_2 {
    final StreamPreviewActivity activity;

    MediaDetailAction(StreamPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        loadDetail((RemoteFile) o);
    }

    public void loadDetail(RemoteFile file) {
        ((SharePresenter3) activity.presenter)
                .getStreamItem(file.getSize(), file.getName())
                .a(c.a.b.a_2.a())
                .b(new MediaDetailSubscriber(this, activity));
    }
}
