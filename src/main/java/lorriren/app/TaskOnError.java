/*
 * Error path of a task run: passes the error to the subject's subscribers, then ends the run,
 * drops the stored result so the next delivery reruns, and clears the run's subscription list.
 */
package lorriren.app;

import java.util.List;

class TaskOnError implements rx.functions.Action1<Throwable> {

    final Task task;

    final List callbacks;

    TaskOnError(Task task, List callbacks) {
        this.task = task;
        this.callbacks = callbacks;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable throwable) {
        task.subject.onError(throwable);
        task.delivering = false;
        task.manager.clearResult(task.id);
        callbacks.clear();
    }
}
