/*
 * Queues work on one shared cached thread pool, which makes threads as needed, reuses idle ones
 * and sets no upper limit.
 */
package sdk.web.task.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the task wall's reports and downloads off the main thread.
 */
public class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
