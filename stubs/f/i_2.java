// Stand-in: the shortened name f.i_2 for rx.Scheduler (io.reactivex:rxjava 1.3.8); it hands on to the scheduler it holds.
package f;

import rx.Scheduler;

public class i_2 extends Scheduler {
    private final Scheduler scheduler;

    public i_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }

    @Override
    public long now() {
        return scheduler.now();
    }
}
