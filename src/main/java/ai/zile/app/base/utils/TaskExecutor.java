/*
 * Runs submitted tasks on one process-wide fixed pool of cores × 2 + 1 threads, e.g. 9 on a 4-core
 * device, queuing extra work in an unbounded queue.
 */
package ai.zile.app.base.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    private static TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    private long keepAliveTime = 1;
    private TimeUnit timeUnit = TimeUnit.HOURS;
    private int corePoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
    private int maxPoolSize = corePoolSize;

    /**
     * Instance fields initialize in text order, so corePoolSize and maxPoolSize already hold their
     * values when this line reads them.
     */
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(maxPoolSize, maxPoolSize, keepAliveTime, timeUnit,
            new LinkedBlockingQueue<Runnable>(),
            Executors.defaultThreadFactory(),
            new ThreadPoolExecutor.AbortPolicy());

    private TaskExecutor() {
    }

    public void execute(Runnable runnable) {
        // Null tasks are dropped silently instead of reaching the pool.
        if (runnable == null) {
            return;
        }
        executor.execute(runnable);
    }
}
