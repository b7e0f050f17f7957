package lorriren.activity;

import rx.functions.Action1;

/**
 * A yes to the guide goes on as if the user asked to enable secret streams.
 */
class SecretStreamGuideSubscriber implements Action1<Boolean> {
    final SecretStreamActivity activity;

    SecretStreamGuideSubscriber(SecretStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Boolean accepted) {
        if (accepted) {
            new SecretStreamEnableSubscriber(activity).enableSecretStream(null);
        }
    }
}
