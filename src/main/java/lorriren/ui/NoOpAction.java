/*
 * An Action1 that ignores every value it receives and only keeps the PreloadWarmUpTask that
 * created it.
 */
package lorriren.ui;

import rx.functions.Action1;

class NoOpAction implements Action1<Object> {
    final PreloadWarmUpTask owner;

    NoOpAction(PreloadWarmUpTask task) {
        owner = task;
    }

    @Override
    public void call(Object message) {
    }
}
