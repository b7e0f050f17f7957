/*
 * A unit of work held by TaskManager: an observable plus a PublishSubject that fans each run's
 * result out to the subscribed callbacks. Id and priority decide registration and start order.
 */
package lorriren.app;

import android.support.v4.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class Task<D> {

    String tag;

    int id;

    int priority;

    TaskManager manager;

    rx.subjects.PublishSubject<D> subject;

    rx.Observable<D> observable;

    boolean delivering;

    Task() {
        // -1 marks an unset id, which TaskBuilder.build rejects.
        id = -1;
        priority = 100;
        subject = rx.subjects.PublishSubject.create();
    }

    final void deliverResults(List<Pair<rx.functions.Action1<D>, rx.functions.Action1<Throwable>>> resultCallbacks) {
        // Stops a second start from subscribing the observable again while a run is still in
        // flight.
        if (delivering)
            return;

        delivering = true;

        // A terminated subject would only pass its terminal event to new subscribers, so the run
        // gets a fresh one.
        if (subject.hasCompleted() || subject.hasThrowable())
            subject = rx.subjects.PublishSubject.create();

        List<rx.Subscription> callbacks = new ArrayList<>();
        if (resultCallbacks != null) {
            for (int i = 0, size = resultCallbacks.size(); i < size; i++) {
                Pair<rx.functions.Action1<D>, rx.functions.Action1<Throwable>> entry = resultCallbacks.get(i);
                callbacks.add(subject.subscribe(entry.first, (entry.second != null ? entry.second : TaskManager.defaultErrorHandler)));
            }
        }

        observable.subscribe(new TaskOnNext(this, callbacks), new TaskOnError(this, callbacks));
    }
}
