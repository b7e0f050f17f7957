/*
 * Timer callback for Debouncer: when the period's single timer tick fires, it releases the
 * debouncer.
 */
package lorriren.sync;

class DebounceTimerAction implements rx.functions.Action1 {
    final Debouncer throttle;

    DebounceTimerAction(Debouncer t) {
        this.throttle = t;
    }

    @Override
    public void call(Object o) {
        onTick((Long) o);
    }

    public void onTick(Long v) {
        throttle.release();
    }
}
