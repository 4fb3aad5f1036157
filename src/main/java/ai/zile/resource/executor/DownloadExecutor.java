/*
 * Holds one lazily created static pool for download jobs and creates a new one on the next execute
 * after a shutdown.
 */
package ai.zile.resource.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadExecutor {

    private static ThreadPoolExecutor pool;

    public static synchronized void execute(Runnable command) {
        if (command == null) {
            return;
        }
        if (pool == null || pool.isShutdown()) {
            // One core thread and a 10-slot queue: a second thread starts only when the queue is
            // full, and a job arriving after that throws RejectedExecutionException.
            pool = new ThreadPoolExecutor(1, 2,
                    5L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(10),
                    Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy()
            );
        }
        pool.execute(command);
    }

    public static synchronized boolean remove(Runnable command) {
        // Returns false when no pool exists or it has fully terminated; otherwise only jobs still
        // waiting in the queue can be removed.
        if (pool == null || pool.isShutdown() && !pool.isTerminating()) {
            return false;
        }
        return pool.getQueue().remove(command);
    }

    public static void cancelAll() {
        if (pool == null || pool.isShutdown() && !pool.isTerminating()) {
            return;
        }
        // Interrupts running jobs and drops queued ones.
        pool.shutdownNow();
    }

    public static synchronized void shutdownNow() {
        if (pool == null || pool.isShutdown() && !pool.isTerminating()) {
            return;
        }
        pool.shutdownNow();
    }
}
