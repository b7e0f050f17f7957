/*
 * Same flow as InitAction, but each attempt also scans local media after the full sync, so a scan
 * failure repeats the whole attempt.
 */
package lorriren.sync;

import lorriren.app.SyncTrigger;

class InitRetryAction implements rx.Observable.OnSubscribe {
    final SyncManager manager;

    InitRetryAction(SyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Object o) {
        initInBackground((rx.Subscriber<? super Integer>) o);
    }

    public void initInBackground(rx.Subscriber<? super Integer> subscriber) {
        int retryCount = 0;
        while (true) {
            try {
                manager.syncer.syncAll(manager, subscriber);
                manager.syncer.scanLocalMedia();
                break;
            } catch (Throwable e) {
                e.printStackTrace();
                retryCount++;
                // Gives up on the fourth failure, rethrowing it out of call.
                if (retryCount > 3) {
                    throw e;
                }
            }
        }
        // Set before the tasks are queued; the coordinator idles until it sees ready and then
        // takes them.
        manager.ready = true;

        manager.onCheckLocal(SyncTrigger.USER_INIT_DONE);
        manager.onStreamMayChange(SyncTrigger.USER_INIT_DONE);
        if (!manager.coordinator.isAlive()) {
            manager.coordinator.start();
        }

        subscriber.onCompleted();
    }
}
