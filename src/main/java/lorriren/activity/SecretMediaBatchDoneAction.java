/*
 * Completion step of the decrypt chain: leaves selection mode, then passes the originally
 * confirmed list to the trash subscriber's listener. Only onCompleted is overridden, so both steps
 * run only on completion.
 */
package lorriren.activity;

import lorriren.ui.screen.SecretMediaScreen;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;

class SecretMediaBatchDoneAction extends IgnoreErrorSubscriber<Object> {
    final SecretMediaBatchDeleteSubscriber parent;

    SecretMediaBatchDoneAction(SecretMediaBatchDeleteSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onCompleted() {
        parent.parent.activity.screen.exitSelection();
        parent.parent.listener.call(parent.list);
    }
}
