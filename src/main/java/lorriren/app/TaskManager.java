/*
 * Keeps tasks by id with their result callbacks, the last stored result and a ready flag. A run
 * subscribes the task's observable: success stores the value and clears ready, while an error
 * drops the value and sets ready. While a result is stored, new subscribers and deliver replay it
 * instead of running again. Bound observables rerun a task each time they emit.
 */
package lorriren.app;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Provide centralized task execution management.
 */
public class TaskManager extends BaseBean {

    /**
     * Used for subscribers that pass no onError, so errors are dropped instead of surfacing as
     * unhandled.
     */
    static rx.functions.Action1<Throwable> defaultErrorHandler = new SilentErrorHandler();

    private LinkedHashMap<Integer, Task> tasks;

    private LinkedHashMap<Integer, List<Pair<rx.functions.Action1, rx.functions.Action1<Throwable>>>> callbacks;

    private LinkedHashMap<Integer, List<rx.Subscription>> subscriptions;

    /**
     * True when the task has no stored result and must run; false once a result is stored.
     */
    private SparseBooleanArray ready;

    private SparseArray results;

    public TaskManager() {
        tasks = new LinkedHashMap<>();
        callbacks = new LinkedHashMap<>();
        subscriptions = new LinkedHashMap<>();
        ready = new SparseBooleanArray();
        results = new SparseArray();
    }

    public void register(@NonNull Task task) {
        // Rejects both the same instance again and a different task reusing an id.
        if (tasks.containsValue(task))
            throw new IllegalStateException("Task already registered");

        if (tasks.containsKey(task.id))
            throw new IllegalStateException("Task id is already in use");

        tasks.put(task.id, task);
        ready.put(task.id, true);
    }

    public void unregister(@NonNull Task task) {
        if (!tasks.containsValue(task))
            throw new IllegalStateException("Task hasn\'t register");

        callbacks.remove(task.id);
        // Set to false rather than removed; with the result removed as well, nothing is replayed
        // for this id.
        ready.put(task.id, false);
        results.remove(task.id);
        tasks.remove(task.id);

        List<rx.Subscription> taskSubscriptions = subscriptions.remove(task.id);
        if (taskSubscriptions != null) {
            for (rx.Subscription subscription : taskSubscriptions) {
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
            taskSubscriptions.clear();
        }
    }

    public <D> void subscribe(int id, @NonNull rx.functions.Action1<D> onSuccess) {
        subscribe(id, onSuccess, null);
    }

    public <D> void subscribe(int id, @NonNull rx.functions.Action1<D> onSuccess, @Nullable rx.functions.Action1<Throwable> onError) {
        Task task = tasks.get(id);
        if (task != null) {
            List<Pair<rx.functions.Action1, rx.functions.Action1<Throwable>>> resultCallbacks = callbacks.get(id);
            if (resultCallbacks == null) {
                resultCallbacks = new LinkedList<>();
                callbacks.put(id, resultCallbacks);
            }

            resultCallbacks.add(Pair.create((rx.functions.Action1) onSuccess, onError));

            // A subscriber joining during a run also subscribes to the live subject, so it gets
            // that run's result.
            if (task.delivering)
                task.subject.subscribe(onSuccess, onError != null ? onError : defaultErrorHandler);

            // With a stored result, onSuccess is called at once on the calling thread. A
            // subscriber that joins during a rerun can therefore get the old value now and the new
            // one later.
            if (!ready.get(id)) {
                if (results.get(id) != null)
                    onSuccess.call((D) results.get(id));
            }
        }
    }

    public void unsubscribe(int id, @NonNull rx.functions.Action1 onSuccess) {
        unsubscribe(id, onSuccess, null);
    }

    public void unsubscribe(int id, @NonNull rx.functions.Action1 onSuccess, @Nullable rx.functions.Action1<Throwable> onError) {
        Task task = tasks.get(id);
        if (task != null) {
            List<Pair<rx.functions.Action1, rx.functions.Action1<Throwable>>> resultCallbacks = callbacks.get(id);
            if (resultCallbacks != null) {
                for (Iterator<Pair<rx.functions.Action1, rx.functions.Action1<Throwable>>> it = resultCallbacks.iterator(); it.hasNext(); ) {
                    // Matches by onSuccess reference only; subject subscriptions already made for
                    // a run in flight stay active.
                    if (it.next().first == onSuccess) {
                        it.remove();
                    }
                }
            }
        }
    }

    public void startAll(List<Integer> suspend) {
        // Needed because a PriorityQueue created with initial capacity 0 throws
        // IllegalArgumentException.
        if (tasks.size() == 0)
            return;

        PriorityQueue<Task> q = new PriorityQueue<>(tasks.size(), new PriorityComparator(this));
        q.addAll(tasks.values());

        // Starts tasks in ascending priority, for example priorities 50, 100, 10 start as 10, 50,
        // 100. The runs are asynchronous, so they may finish in any order; suspend must not be
        // null.
        while (!q.isEmpty()) {
            Task task = q.poll();
            if (!suspend.contains(task.id)) {
                task.deliverResults(callbacks.get(task.id));
            }
        }
    }

    public void start(int id) {
        Task task = tasks.get(id);
        if (task != null) {
            // Runs the task again even when a result is stored; unknown ids are ignored.
            task.deliverResults(callbacks.get(task.id));
        }
    }

    public void markRunnable(int id) {
        Task task = tasks.get(id);
        if (task != null) {
            ready.put(id, true);
        }
    }

    public void bindObservable(int id, @NonNull rx.Observable observable) {
        List<rx.Subscription> taskSubscriptions = subscriptions.get(id);
        if (taskSubscriptions == null) {
            taskSubscriptions = new ArrayList<>();
            subscriptions.put(id, taskSubscriptions);
        }

        // Errors from the bound observable are swallowed and never reach the task's callbacks.
        rx.Subscription subscription = observable.subscribe(new TaskCallback(this, id, observable), defaultErrorHandler);
        taskSubscriptions.add(subscription);
    }

    public void deliver(int id) {
        Task task = tasks.get(id);
        if (task != null) {
            List<Pair<rx.functions.Action1, rx.functions.Action1<Throwable>>> resultCallbacks = callbacks.get(task.id);
            if (resultCallbacks != null) {

                // Replay needs a stored result with ready false. TaskCallback sets ready just
                // before calling here, so its calls always take the rerun branch.
                if (!ready.get(id) && results.get(id) != null) {
                    // Replay the stored result to every registered callback
                    List<rx.Subscription> _callbacks = new ArrayList<>();
                    for (Pair<rx.functions.Action1, rx.functions.Action1<Throwable>> entry : resultCallbacks) {
                        // Only the first pass can find a terminated subject; the new one stays
                        // open until onCompleted below.
                        if (task.subject.hasCompleted() || task.subject.hasThrowable())
                            task.subject = rx.subjects.PublishSubject.create();

                        _callbacks.add(task.subject.subscribe(entry.first, (entry.second != null ? entry.second : defaultErrorHandler)));
                    }
                    task.subject.onNext(results.get(id));
                    task.subject.onCompleted();
                    _callbacks.clear();
                } else {
                    task.deliverResults(resultCallbacks);
                }
            }
        }
    }

    public <D> TaskBuilder<D> builder() {
        return new TaskBuilder<>(this);
    }

    /**
     * Called by TaskOnNext; from then on subscribe and deliver replay this value until clearResult
     * or the next stored value.
     */
    final void storeResult(int id, Object data) {
        results.put(id, data);
        ready.put(id, false);
    }

    /**
     * Called by TaskOnError, so the next deliver runs the task again.
     */
    final void clearResult(int id) {
        results.remove(id);
        ready.put(id, true);
    }
}
