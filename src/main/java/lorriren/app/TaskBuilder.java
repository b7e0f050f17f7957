/*
 * Fluent builder for a Task. Id and observable are required and priority and tag are optional;
 * build registers the task with the manager, which throws if the id is already taken.
 */
package lorriren.app;

import android.support.annotation.NonNull;

public class TaskBuilder<D> {

    private Task<D> task;

    TaskBuilder(TaskManager manager) {
        task = new Task<>();
        task.manager = manager;
    }

    public TaskBuilder<D> id(int id) {
        task.id = id;
        return this;
    }

    public TaskBuilder<D> priority(int priority) {
        task.priority = priority;
        return this;
    }

    public TaskBuilder<D> observable(@NonNull rx.Observable<D> delegate) {
        // Stored already composed to do its work on the io scheduler and report on the main
        // thread.
        task.observable = delegate.compose(new ObservableTransformer(this));
        return this;
    }

    public TaskBuilder<D> tag(String tag) {
        task.tag = tag;
        return this;
    }

    public Task<D> build() {
        if (task.id == -1) {
            throw new IllegalStateException("TaskBuilder: task id is not specified, call TaskBuilder#id()");
        }

        if (task.observable == null) {
            throw new IllegalStateException("TaskBuilder: task observable is not specified, call TaskBuilder#observable()");
        }

        task.manager.register(task);
        return this.task;
    }
}
