/*
 * Debouncer action that offers a self-update task to the manager's shared task queue.
 */
package lorriren.sync;

class CloudTrigger implements Runnable {
    final SyncManager manager;

    CloudTrigger(SyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.taskQueue.offer(SyncTask.resumeSelfUpdate());
    }
}
