package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.ui.adapter.DirAdapter;
import lorriren.ui.select.MediaSelection;
import rx.functions.Action1;

/**
 * Opens the tapped media in the folder preview, with the folder's list and current selection.
 */
class DirLoadAction implements Action1<Media> {
    final DirActivity activity;

    DirLoadAction(DirActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Media media) {
        DirAdapter adapter = activity.screen.getAdapter();
        MediaSelection selection = adapter.getSelectionState();
        activity.presenter.shareMedia(adapter.getMediaList(), selection.allSelected, selection.media,
                media.getKey());
    }
}
