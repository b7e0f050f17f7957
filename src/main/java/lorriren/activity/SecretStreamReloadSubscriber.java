/*
 * Calls the secret stream activity's subscribeStream when a Long arrives; the id itself is not
 * used.
 */
package lorriren.activity;

class SecretStreamReloadSubscriber implements rx.functions.Action1 {
    final SecretStreamActivity activity;

    SecretStreamReloadSubscriber(SecretStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        onStreamReload((Long) data);
    }

    public void onStreamReload(Long id) {
        activity.subscribeStream();
    }
}
