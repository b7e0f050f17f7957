/*
 * Emits a single null on the given PublishSubject when called. saveToLibrary uses it as the
 * completion action of its progress subscriber.
 */
package lorriren.action;

final class NotifyDoneAction implements rx.functions.Action0 {
    final rx.subjects.PublishSubject<Void> callback;

    NotifyDoneAction(rx.subjects.PublishSubject<Void> callback) {
        this.callback = callback;
    }

    @Override
    public void call() {
        callback.onNext((Void) null);
    }
}
