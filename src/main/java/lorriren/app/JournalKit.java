/*
 * Takes journal entries from any thread into a bounded queue that the JournalReporter thread
 * drains and uploads. The reporter starts when setup succeeds, is started again from log if not
 * alive, and is shut down on failure.
 */
package lorriren.app;

import java.util.concurrent.LinkedBlockingQueue;

import lorriren.model.UserSettings;
import lorriren.model.data.Journal;
import lorriren.model.ex.api.LorrirenApi;
import solid.e.Logger;

/**
 * Journal logger.
 */
public class JournalKit extends BaseBean {

    private LinkedBlockingQueue<Journal> queue;

    private JournalReporter reporter;

    public JournalKit(UserSettings settings, LorrirenApi api) {
        // Holds at most 100 entries. New entries are dropped while the queue is full.
        queue = new LinkedBlockingQueue<Journal>(100);
        reporter = new JournalReporter(settings, api, queue);
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        reporter.start();
    }

    @Override
    public void onFailure() {
        reporter.shutdown();
        super.onFailure();
    }

    /**
     * Synchronized with flush, so two callers cannot both see a dead reporter and start it at the
     * same time.
     */
    public synchronized void log(Journal journ) {
        Logger.debug("JournalKit", "log journal: " + journ);
        queue.offer(journ);
        if (!reporter.isAlive()) {
            reporter.start();
        }
    }

    /**
     * Queues the shared marker, which makes the reporter send its batch at once instead of waiting
     * for the two-minute interval.
     */
    public synchronized void flush() {
        log(Journal.INSTANCE);
    }
}
