/*
 * On a Void signal, reloads the secret media activity's data by calling subscribeData.
 */
package lorriren.activity;

class SecretMediaReloadSubscriber implements rx.functions.Action1 {
    final SecretMediaActivity activity;

    SecretMediaReloadSubscriber(SecretMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        onDataRefresh((Void) data);
    }

    public void onDataRefresh(Void nothing) {
        activity.subscribeData();
    }
}
