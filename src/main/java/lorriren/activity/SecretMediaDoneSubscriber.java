/*
 * Reloads the secret media activity's data whenever a media list arrives; only the arrival
 * matters, and the list contents are not read.
 */
package lorriren.activity;

import lorriren.model.data.Media;

import java.util.List;

class SecretMediaDoneSubscriber implements rx.functions.Action1 {
    final SecretMediaActivity activity;

    SecretMediaDoneSubscriber(SecretMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        onListChanged((List<Media>) data);
    }

    public void onListChanged(List<Media> list) {
        activity.subscribeData();
    }
}
