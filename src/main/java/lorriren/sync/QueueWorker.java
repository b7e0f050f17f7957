/*
 * Worker that blocks on an input queue, converts each task with process and posts the result to an
 * output queue; subclasses supply only process.
 */
package lorriren.sync;

import java.util.concurrent.BlockingQueue;

abstract class QueueWorker<InputTask, OutputTask> extends WorkerThread {
    private BlockingQueue<InputTask> inputQueue;
    private BlockingQueue<OutputTask> outputQueue;

    protected SyncManager manager;

    public QueueWorker(String name, SyncManager manager, BlockingQueue<InputTask> inputQueue,
            BlockingQueue<OutputTask> outputQueue, int priority) {
        super(name, priority);
        this.inputQueue = inputQueue;
        this.manager = manager;
        this.outputQueue = outputQueue;
    }

    @Override
    public void processNext() throws InterruptedException {
        // Blocks until a task is available; the interrupt from quit arrives here as
        // InterruptedException.
        InputTask input = inputQueue.take();
        busy = true;
        OutputTask output = process(input);
        busy = false;
        // Not reached if process throws, so no result is posted for that input.
        outputQueue.offer(output);
    }

    protected abstract OutputTask process(InputTask input);
}
