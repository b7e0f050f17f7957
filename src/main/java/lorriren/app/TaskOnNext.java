package lorriren.app;

import java.util.List;

class TaskOnNext implements c.c.b_2 {
    final Task task;

    final List callbacks;

    TaskOnNext(Task task, List callbacks) {
        this.task = task;
        this.callbacks = callbacks;
    }

    @Override
    public void call(Object o) {
        task.subject.a(o);
        task.subject.f_();
        task.manager.storeResult(task.id, o);
        task.delivering = false;
        callbacks.clear();
    }
}
