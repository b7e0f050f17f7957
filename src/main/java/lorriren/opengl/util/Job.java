package lorriren.opengl.util;

/**
 * A unit of background work. The job polls its context to stop early when cancelled.
 */
public interface Job<T> {
    T run(JobContext jc);
}
