// Stand-in: async.runners.TaskRunners, the code's other name for rx.schedulers.Schedulers (io.reactivex:rxjava 1.3.8);
// create(ExecutorService) hands on to Schedulers.from and gives the scheduler as f.i_2 (the code's async.TaskRunner).
package async.runners;

import java.util.concurrent.ExecutorService;

import rx.schedulers.Schedulers;

public final class TaskRunners {
    private TaskRunners() {
    }

    /** Schedulers.from(Executor) */
    public static f.i_2 create(ExecutorService executor) {
        return new f.i_2(Schedulers.from(executor));
    }
}
