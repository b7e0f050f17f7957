/*
 * Action for observables bound through bindObservable: each emitted item marks the task runnable
 * and asks the manager to deliver it, so the task runs again instead of replaying a stored result.
 */
package lorriren.app;

class TaskCallback implements rx.functions.Action1 {

    final rx.Observable observable;

    final int taskId;

    final TaskManager manager;

    TaskCallback(TaskManager manager, int taskId, rx.Observable observable) {
        this.manager = manager;
        this.taskId = taskId;
        this.observable = observable;
    }

    @Override
    public void call(Object o) {
        manager.markRunnable(taskId);
        manager.deliver(taskId);
    }
}
