/*
 * Picks at most one hint to show. The rate limit is one hint per 24 hours overall, and for each
 * hint one showing per 7 days up to maxShow times; only hints whose type HintDialogs.isTipType
 * accepts are shown. Timing and per-hint counters live in sessionState. MainDataManager.getHint
 * runs this a second after subscription and observes it on the main thread.
 */
package lorriren.ui.main;

import rx.Observable;

import lorriren.model.data.HintInfo;
import lorriren.ui.dialog.HintDialogs;

import java.util.HashMap;
import java.util.PriorityQueue;
import java.util.Queue;

class HintLoadFunc implements Observable.OnSubscribe<HintInfo> {
    private final MainDataManager manager;

    HintLoadFunc(MainDataManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(rx.Subscriber<? super HintInfo> subscriber) {
        long now = System.currentTimeMillis();

        long last = manager.sessionState.getHintLastActionTime();
        // Zero means no hint action was ever recorded. Setting last to now minus 24 hours plus 5
        // minutes makes the 24-hour gate below open five minutes from now instead of a full day
        // later.
        if (last == 0) {
            last = now - 24 * 3600000 + 5 * 60 * 1000; //5分钟后检查
            manager.sessionState.setHintLastActionTime(last);
        }

        // Exits without emitting while less than 24 hours have passed since the last recorded
        // action, or while HintDialogs.isShown reports true.
        if (now - last < 1000 * 3600 * 24 || HintDialogs.isShown()) {
            subscriber.onCompleted();
            return;
        }

        Queue<HintInfo> hints = manager.sessionState.getHintQueue();
        // A missing queue becomes an empty one, so the loop emits nothing, but the state is still
        // saved.
        if (hints == null) {
            hints = new PriorityQueue<>();
        }

        HashMap<Long, Long> infos = manager.sessionState.getHintState();
        if (infos == null) {
            infos = new HashMap<>();
        }
        for (HintInfo hint : hints) {

            // each record packs the show count into the top 8 bits and the last show time into the low 56 bits
            long d = 0;
            long t = 0;
            if (infos.containsKey(hint.id)) {
                long l = infos.get(hint.id);
                // Example: a stored value of (3 << 56) | 1000 gives t = 1000 and d = 3.
                t = l & ((1L << 56) - 1);
                d = (l & ~((1L << 56) - 1)) >>> 56;
            }

            // A hint with no record has t = 0 and passes; any other hint needs a week since it was
            // last shown.
            if (now - t > 7 * 24 * 3600 * 1000) {
                // maxShow 0 means no cap; otherwise the hint is skipped once d reaches maxShow.
                if (hint.maxShow == 0 || hint.maxShow > d) {
                    if (HintDialogs.isTipType(hint.type)) {
                        // Records now as the show time and bumps the count; with d = 3 it stores
                        // now | (4 << 56).
                        infos.put(hint.id, now | ((d + 1) << 56));
                        subscriber.onNext(hint);
                        manager.sessionState.setHintLastActionTime(now);
                        // Only the first hint that passes every check is emitted per call.
                        break;
                    }
                }
            }

        }
        subscriber.onCompleted();
        // The map is written even when nothing was emitted, so a null stored map is replaced by an
        // empty one.
        manager.sessionState.setHintState(infos);
    }
}
