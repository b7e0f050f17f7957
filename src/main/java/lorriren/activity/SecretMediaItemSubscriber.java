/*
 * When a media item is emitted, asks the presenter to share secret media. It passes the screen's
 * selected media and selection state, both read at that moment, plus the item itself.
 */
package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.ui.presenter.SecretMediaPresenter;
import lorriren.ui.screen.SecretMediaScreen;

class SecretMediaItemSubscriber implements rx.functions.Action1 {
    final SecretMediaActivity activity;

    SecretMediaItemSubscriber(SecretMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        onItemSelected((Media) data);
    }

    public void onItemSelected(Media media) {
        activity.presenter.shareSecretMedia(activity.screen.getSelectedMedia(), activity.screen.getSelectionState(), media);
    }
}
