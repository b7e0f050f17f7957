package lorriren.activity;

class SecretStreamReloadSubscriber implements c.c.b_2 {
    final SecretStreamActivity activity;

    SecretStreamReloadSubscriber(SecretStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        onStreamReload((Long) data);
    }

    /**
     * The emitted id is not used; the whole stream is resubscribed.
     */
    public void onStreamReload(Long id) {
        activity.subscribeStream();
    }
}
