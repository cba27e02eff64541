/*
 * Names each new thread "JobExecutor #n", counting from 1. The atomic counter keeps the numbers
 * distinct under concurrent calls.
 */
package cn.talnerex.moment.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class JobThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCount = new AtomicInteger(1);

    @Override public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "JobExecutor #" + threadCount.getAndIncrement());
    }
}
