/*
 * Reloads the secret media activity's data when a media list arrives; the list only triggers the
 * reload and is not read.
 */
package lorriren.activity;

import lorriren.model.data.Media;

import java.util.List;

class SecretMediaRefreshSubscriber implements rx.functions.Action1 {
    final SecretMediaActivity activity;

    SecretMediaRefreshSubscriber(SecretMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        reloadAfterChange((List<Media>) data);
    }

    public void reloadAfterChange(List<Media> list) {
        activity.subscribeData();
    }
}
