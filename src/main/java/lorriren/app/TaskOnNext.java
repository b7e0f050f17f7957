/*
 * Success path of a task run: emits the value and completes the subject, so subscribers get one
 * value per run. It then stores the value through the manager, ends the run and clears its
 * subscription list.
 */
package lorriren.app;

import java.util.List;

class TaskOnNext implements rx.functions.Action1 {
    final Task task;

    final List callbacks;

    TaskOnNext(Task task, List callbacks) {
        this.task = task;
        this.callbacks = callbacks;
    }

    @Override
    public void call(Object o) {
        task.subject.onNext(o);
        task.subject.onCompleted();
        task.manager.storeResult(task.id, o);
        task.delivering = false;
        callbacks.clear();
    }
}
