package lorriren.util.rx.dialog;

import solid.e.Logger;

/**
 * Discards every value. Errors and completion are only logged, and only while the Logger is
 * enabled.
 */
public class IgnoreErrorSubscriber<T> extends c.p<T> {

    @Override
    public void a(T t) {}

    @Override
    public void a(Throwable e) {
        if (Logger.isEnabled()) {
            Logger.debug("Subscriber", "ignore error: " + e.toString());
        }
    }

    @Override
    public void f_() {
        if (Logger.isEnabled()) {
            Logger.debug("Subscriber", "ignore completion");
        }

    }
}
