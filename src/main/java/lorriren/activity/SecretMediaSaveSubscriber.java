/*
 * On a media list, asks the presenter to download it if allowed and then leaves selection mode;
 * exitSelection is called whatever downloadIfAllowed decides.
 */
package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.ui.presenter.SecretMediaPresenter;
import lorriren.ui.screen.SecretMediaScreen;

import java.util.List;

class SecretMediaSaveSubscriber implements rx.functions.Action1 {
    final SecretMediaActivity activity;

    SecretMediaSaveSubscriber(SecretMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        saveMedia((List<Media>) data);
    }

    public void saveMedia(List<Media> list) {
        activity.presenter.downloadIfAllowed(list);
        activity.screen.exitSelection();
    }
}
