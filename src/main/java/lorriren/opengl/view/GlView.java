package lorriren.opengl.view;

import android.os.Process;

import lorriren.opengl.util.CancelListener;
import lorriren.opengl.util.Job;
import lorriren.opengl.util.JobContext;

import solid.e.Logger;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The viewer's shared workers: a small pool for decode jobs and one for network fetches, so a
 * slow download doesn't hold up decoding.
 */
public class GlView {
    private static final String TAG = "GlView";
    private static final int DECODE_THREADS = 2;

    private final ExecutorService decodePool =
            Executors.newFixedThreadPool(DECODE_THREADS, new WorkerFactory("gl-decode"));
    private final ExecutorService networkPool =
            Executors.newCachedThreadPool(new WorkerFactory("gl-download"));

    public interface Callback<T> {
        /**
         * Runs on the worker thread once the job has returned, was cancelled or failed.
         */
        void onDone(Task<T> task);
    }

    public <T> Task<T> submit(Job<T> job, Callback<T> callback) {
        Task<T> task = new Task<>(job, callback);
        decodePool.execute(task);
        return task;
    }

    public <T> Future<T> submitNetwork(Callable<T> call) {
        return networkPool.submit(call);
    }

    /**
     * A submitted job and the context it runs in.
     */
    public static class Task<T> implements JobContext, Runnable {
        private final Job<T> job;
        private final Callback<T> callback;
        private volatile boolean cancelled;
        private CancelListener cancelListener;
        private T result;
        private boolean done;

        Task(Job<T> job, Callback<T> callback) {
            this.job = job;
            this.callback = callback;
        }

        @Override
        public void run() {
            T value = null;
            if (!cancelled) {
                try {
                    value = job.run(this);
                } catch (RuntimeException e) {
                    Logger.e(TAG, "job failed: " + e);
                }
            }
            synchronized (this) {
                result = value;
                done = true;
                cancelListener = null;
            }
            if (callback != null) {
                callback.onDone(this);
            }
        }

        public void cancel() {
            CancelListener listener;
            synchronized (this) {
                if (done || cancelled) {
                    return;
                }
                cancelled = true;
                listener = cancelListener;
            }
            if (listener != null) {
                listener.onCancel();
            }
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public void setCancelListener(CancelListener listener) {
            boolean runNow;
            synchronized (this) {
                cancelListener = listener;
                runNow = cancelled && listener != null;
            }
            if (runNow) {
                listener.onCancel();
            }
        }

        /**
         * The job's result once done; null before, and for a cancelled or failed job.
         */
        public synchronized T get() {
            return result;
        }
    }

    private static class WorkerFactory implements ThreadFactory {
        private final String name;
        private final AtomicInteger count = new AtomicInteger();

        WorkerFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(final Runnable r) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    r.run();
                }
            }, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }
}
