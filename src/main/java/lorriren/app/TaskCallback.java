package lorriren.app;

class TaskCallback implements c.c.b_2 {

    final c.a_2 observable;

    final int taskId;

    final TaskManager manager;

    TaskCallback(TaskManager manager, int taskId, c.a_2 observable) {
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
