/*
 * Static runner that hands tasks to one shared scheduled pool of two threads, delaying those that
 * have a positive delay.
 */
package app.task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks off the main thread (e.g. extracting video frames), after the task's delay if it has
 * one.
 */
public class TaskRunner {

    /**
     * Shared by every call, so at most two tasks run at once and the rest wait in the pool's
     * queue.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(2);

    public static void execute(Task task) {
        // A delay of 0 or less runs as soon as a thread is free; a delay of 1500 waits 1.5
        // seconds.
        if (task.delay > 0) {
            EXECUTOR.schedule(task, task.delay, TimeUnit.MILLISECONDS);
        } else {
            EXECUTOR.execute(task);
        }
    }

    /**
     * A task: id and serial name it (unused by the runner), delay is in milliseconds.
     */
    public abstract static class Task implements Runnable {
        public final long delay;

        public Task(String id, long delay, String serial) {
            this.delay = delay;
        }
    }
}
