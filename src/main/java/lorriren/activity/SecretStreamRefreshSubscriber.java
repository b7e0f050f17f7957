/*
 * On a Void signal, calls subscribeStream on the secret stream activity; the signal carries no
 * data.
 */
package lorriren.activity;

class SecretStreamRefreshSubscriber implements rx.functions.Action1 {
    final SecretStreamActivity activity;

    SecretStreamRefreshSubscriber(SecretStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        onStreamRefresh((Void) data);
    }

    public void onStreamRefresh(Void nothing) {
        activity.subscribeStream();
    }
}
