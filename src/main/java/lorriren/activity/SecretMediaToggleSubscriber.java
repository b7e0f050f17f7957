/*
 * Forwards each emitted Boolean to the secret media screen's onSelectionChanged; a null value
 * passes through as is, since the parameter is boxed.
 */
package lorriren.activity;

import lorriren.ui.screen.SecretMediaScreen;

class SecretMediaToggleSubscriber implements rx.functions.Action1 {
    final SecretMediaActivity activity;

    SecretMediaToggleSubscriber(SecretMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        setSelectionMode((Boolean) data);
    }

    public void setSelectionMode(Boolean enabled) {
        activity.screen.onSelectionChanged(enabled);
    }
}
