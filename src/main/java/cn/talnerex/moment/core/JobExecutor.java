/*
 * Thread pool sized from the CPU count. It names its threads through JobThreadFactory and wraps
 * submitted runnables in JobFutureTask.
 */
package cn.talnerex.moment.core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class JobExecutor extends ThreadPoolExecutor {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    JobExecutor() {
        // With an unbounded queue the pool never grows past the core size. Example: on 4 CPUs that
        // is 5 threads, while the maximum of 9 and the 1 second keep-alive only apply to threads
        // above core, which never start.
        super(CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new JobThreadFactory());
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        return new JobFutureTask<>(runnable, value);
    }
}
