/*
 * Orders tasks by ascending priority, so startAll's queue starts a task with priority 10 before
 * one with the default 100.
 */
package lorriren.app;

import java.util.Comparator;

class PriorityComparator implements Comparator<Task> {

    final TaskManager manager;

    PriorityComparator(TaskManager manager) {
        this.manager = manager;
    }

    @Override
    public int compare(Task lhs, Task rhs) {
        return Integer.compare(lhs.priority, rhs.priority);
    }
}
