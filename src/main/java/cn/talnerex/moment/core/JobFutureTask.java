package cn.talnerex.moment.core;

import java.util.concurrent.FutureTask;

/**
 * The task JobExecutor makes for a runnable submitted with a result: a plain FutureTask.
 */
final class JobFutureTask<V> extends FutureTask<V> {

    JobFutureTask(Runnable runnable, V result) {
        super(runnable, result);
    }
}
