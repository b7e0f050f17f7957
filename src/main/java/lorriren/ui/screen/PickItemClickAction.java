/*
 * Rx action for a tapped Media item. It asks the presenter to open a preview, passing the
 * adapter's full media list, its current selection and the tapped item, in that order.
 */
package lorriren.ui.screen;

import rx.functions.Action1;

import lorriren.model.data.Media;
import lorriren.ui.presenter.MediaPickResultPresenter;

class PickItemClickAction implements Action1<Media> {

    final MediaPickResultPresenter presenter;
    final PickScreen source;

    PickItemClickAction(PickScreen pickScreen, MediaPickResultPresenter result) {
        this.source = pickScreen;
        this.presenter = result;
    }

    @Override
    public void call(Media arg) {
        onItemSelected(arg);
    }

    public void onItemSelected(Media media) {
        this.presenter.openPreview(this.source.adapter.getMediaList(), this.source.adapter.getSelectedItems(), media);
    }
}
