/*
 * Rate-limits a task: the first request runs it at once and starts a timer, and any requests
 * during the period collapse into one more run when the timer fires.
 */
package lorriren.sync;

import java.util.concurrent.TimeUnit;

class Debouncer {
    private final long periodMs;
    // 0: idle, 1: ran within the current period, 2: another run requested during the period
    private volatile int state = 0;
    private final Runnable task;

    public Debouncer(long periodMs, Runnable task) {
        this.task = task;
        this.periodMs = periodMs;
    }

    public synchronized void request() {
        if (state == 0) {
            state = 1;
            schedule();
        } else if (state == 1) {
            state = 2;
        }
    }

    /**
     * Example with a 2000 ms period: requests at 0, 500 and 1500 ms run the task at 0 and again at
     * 2000 ms; the tick at 4000 ms finds state 1 and returns to idle.
     */
    final synchronized void release() {
        if (state == 1) {
            state = 0;
        } else if (state == 2) {
            state = 1;
            schedule();
        }
    }

    private void schedule() {
        task.run();
        rx.Observable.timer(periodMs, TimeUnit.MILLISECONDS).subscribe(new DebounceTimerAction(this));
    }
}
