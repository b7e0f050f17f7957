/*
 * Acts as an end subscriber that drops every value and swallows errors and completion. It logs the
 * last two at debug level only while Logger is enabled.
 */
package lorriren.util.rx.dialog;

import solid.e.Logger;

public class IgnoreErrorSubscriber<T> extends rx.Subscriber<T> {

    @Override
    public void onNext(T t) {}

    @Override
    public void onError(Throwable e) {
        if (Logger.isEnabled()) {
            Logger.debug("Subscriber", "ignore error: " + e.toString());
        }
    }

    @Override
    public void onCompleted() {
        if (Logger.isEnabled()) {
            Logger.debug("Subscriber", "ignore completion");
        }

    }
}
