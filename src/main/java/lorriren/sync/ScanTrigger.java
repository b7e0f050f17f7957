/*
 * Debouncer action that offers an import task to the manager's shared task queue.
 */
package lorriren.sync;

class ScanTrigger implements Runnable {
    final SyncManager manager;

    ScanTrigger(SyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.taskQueue.offer(SyncTask.resumeImport());
    }
}
