/*
 * Base for every sync thread: run applies the requested priority and calls processNext in a loop
 * until quit sets the stop flag. Exceptions other than interruption are logged and the loop
 * continues with the next call.
 */
package lorriren.sync;

import solid.e.Logger;

abstract class WorkerThread extends Thread {
    // true while a task is being processed
    protected volatile boolean busy = false;
    private volatile boolean stopRequested = false;
    private final int priority;

    protected WorkerThread(String name, int priority) {
        super(name);
        this.priority = priority;
        // Daemon threads, so they don't keep the process alive on their own.
        setDaemon(true);
    }

    public void quit() {
        // The flag is set before interrupting so the InterruptedException handler sees it and
        // exits instead of continuing.
        stopRequested = true;
        interrupt();
    }

    @Override
    public void run() {
        Thread.currentThread().setPriority(priority);
        while (true) {
            try {
                if (!stopRequested) {
                    processNext();
                } else {
                    break;
                }
            } catch (InterruptedException e) {
                // An interrupt without a stop request is ignored and processing resumes.
                if (!stopRequested) {
                    continue;
                }
                break;
            } catch (Throwable e) {
                Logger.error(getName(), "error: " + e.toString());
            }
        }
    }

    protected abstract void processNext() throws InterruptedException;
}
