package lorriren.sync;

import lorriren.app.TrackEvent;

class InitAction implements c.h_2 {
    final SyncManager manager;

    InitAction(SyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Object o) {
        initOnce((c.p<? super Integer>) o);
    }

    /**
     * Only syncAll is retried, up to four attempts. The fourth failure rethrows and ready stays
     * false.
     */
    public void initOnce(c.p<? super Integer> subscriber) {
        int retryCount = 0;
        while (true) {
            try {
                manager.syncer.syncAll(manager, subscriber);
                break;
            } catch (Throwable e) {
                e.printStackTrace();
                retryCount++;
                if (retryCount > 3) {
                    throw e;
                }
            }
        }
        // Set before queuing requests, so the coordinator takes them instead of idling.
        manager.ready = true;

        manager.onCheckLocal(TrackEvent.USER_INIT_DONE);
        manager.onStreamMayChange(TrackEvent.USER_INIT_DONE);
        // Skips start when the coordinator is already running, since a second start would throw.
        if (!manager.coordinator.isAlive()) {
            manager.coordinator.start();
        }

        subscriber.f_();
    }
}
