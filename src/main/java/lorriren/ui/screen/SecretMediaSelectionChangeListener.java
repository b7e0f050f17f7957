/*
 * Rx callback that casts the emitted object to Set<MediaKey> and passes it straight to the
 * screen's selectItems. Any other emitted type fails at the cast.
 */
package lorriren.ui.screen;

import lorriren.model.data.MediaKey;

import java.util.Set;

class SecretMediaSelectionChangeListener implements rx.functions.Action1 {
    final SecretMediaScreen screen;


    SecretMediaSelectionChangeListener(SecretMediaScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Object _selection) {    onSecretMediaSetChanged((Set<MediaKey>)_selection); }

    public void onSecretMediaSetChanged(Set<MediaKey> selection) {
        this.screen.selectItems(selection);
    }
}
