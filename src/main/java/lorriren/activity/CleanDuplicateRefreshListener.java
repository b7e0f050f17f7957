/*
 * An Action0 callback that, when invoked, tells the activity's screen to remove the entries held
 * in the enclosing subscriber's list.
 */
package lorriren.activity;

import lorriren.ui.screen.CleanDuplicateScreen;

class CleanDuplicateRefreshListener implements rx.functions.Action0 {
    final SecretMediaProgressSubscriber outer;

    CleanDuplicateRefreshListener(SecretMediaProgressSubscriber subscriber) {
        outer = subscriber;
    }

    @Override
    public void call() {
        outer.parent.activity.screen.removeDeleted(outer.list);
    }
}
