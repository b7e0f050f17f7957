/*
 * Performs the initial full sync, then marks the manager ready, queues the local and stream work
 * and starts the coordinator before completing the subscriber.
 */
package lorriren.sync;

import lorriren.app.SyncTrigger;

class InitAction implements rx.Observable.OnSubscribe {
    final SyncManager manager;

    InitAction(SyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Object o) {
        initOnce((rx.Subscriber<? super Integer>) o);
    }

    public void initOnce(rx.Subscriber<? super Integer> subscriber) {
        int retryCount = 0;
        while (true) {
            try {
                manager.syncer.syncAll(manager, subscriber);
                break;
            } catch (Throwable e) {
                e.printStackTrace();
                retryCount++;
                // Four attempts in all: the fourth failure makes retryCount 4 and is rethrown out
                // of call instead of retried.
                if (retryCount > 3) {
                    throw e;
                }
            }
        }
        manager.ready = true;

        manager.onCheckLocal(SyncTrigger.USER_INIT_DONE);
        manager.onStreamMayChange(SyncTrigger.USER_INIT_DONE);
        // Thread.start can't be called twice, so a coordinator already running, for example one
        // started by SyncManager.start, is left alone.
        if (!manager.coordinator.isAlive()) {
            manager.coordinator.start();
        }

        subscriber.onCompleted();
    }
}
