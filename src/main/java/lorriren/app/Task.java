package lorriren.app;

import android.support.v4.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class Task<D> {

    String tag;

    int id;

    int priority;

    TaskManager manager;

    c.h.c_2<D> subject;

    c.a_2<D> observable;

    boolean delivering;

    /**
     * An id of -1 means unset, and TaskBuilder.build rejects it. Priority defaults to 100.
     */
    Task() {
        id = -1;
        priority = 100;
        subject = c.h.c_2.h();
    }

    final void deliverResults(List<Pair<c.c.b_2<D>, c.c.b_2<Throwable>>> resultCallbacks) {
        // Guards against re-entry: further calls return without doing anything until TaskOnNext or
        // TaskOnError resets the flag.
        if (delivering)
            return;

        delivering = true;

        if (subject.j() || subject.i())
            subject = c.h.c_2.h();

        List<c.q> callbacks = new ArrayList<>();
        if (resultCallbacks != null) {
            for (int i = 0, size = resultCallbacks.size(); i < size; i++) {
                Pair<c.c.b_2<D>, c.c.b_2<Throwable>> entry = resultCallbacks.get(i);
                callbacks.add(subject.a(entry.first, (entry.second != null ? entry.second : TaskManager.defaultErrorHandler)));
            }
        }

        observable.a(new TaskOnNext(this, callbacks), new TaskOnError(this, callbacks));
    }
}
