/*
 * Supplies application-wide objects built around one MomentApplication: its context, a private
 * preferences file, an executor, a task runner, an event bus and image objects. provideExecutor
 * returns the JobExecutor it is given, and provideTaskRunner and provideEventBus both take that
 * ExecutorService, so the runner and the bus share its threads. The bus is built with an
 * ExecutorEventAdapter as dispatcher. That adapter calls dispatchEventAsync, which submits a
 * DispatchTask, and the task later calls dispatchEvent to deliver the event.
 */
package cn.talnerex.moment.core.inject;

import android.content.Context;
import android.content.SharedPreferences;

import cn.event.bus.Event;
import cn.event.bus.EventBus;
import cn.event.bus.EventBusBuilder;
import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.core.JobExecutor;

import com.bumptech.glide.load.b.b.a_2;
import com.bumptech.glide.load.b.b.b_2;
import com.bumptech.glide.load.b.b.l;
import com.bumptech.glide.load.b.b.n;
import com.bumptech.glide.load.b.b.o;
import com.bumptech.glide.load.b.b.q;

import f.i_2;
import async.runners.TaskRunners;

import java.util.concurrent.ExecutorService;

public class AppModule {

    private final MomentApplication application;

    public AppModule(MomentApplication application) {
        this.application = application;
    }

    Context getContext() {
        return application;
    }

    SharedPreferences getPreferences() {
        // Nothing is cached here; each call asks the application again for the file named
        // app_prefs in private mode.
        return application.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    ExecutorService provideExecutor(JobExecutor runner) {
        return runner;
    }

    i_2 provideTaskRunner(ExecutorService executor) {
        return TaskRunners.create(executor);
    }

    EventBus provideEventBus(ExecutorService executor) {
        // The builder is told not to send a no-subscriber event, and every dispatch goes through
        // the executor.
        return new EventBusBuilder("cn.talnerex.moment")
                .setSendNoSubscriberEvent(false)
                .setDispatcher(ExecutorEventAdapter.create(executor))
                .build();
    }

    static void dispatchEvent(EventBus eventBus, Event event) {
        eventBus.deliver(event);
    }

    // Hands the event to the executor so it is posted off the caller's thread.
    static void dispatchEventAsync(ExecutorService executor, EventBus eventBus, Event event) {
        executor.execute(DispatchTask.create(eventBus, event));
    }

    b_2 provideImageCache() {
        return new l(application);
    }

    a_2 provideImageEngine(b_2 cache) {
        return cache.a();
    }

    o provideImagePool() {
        // The value from the q built on the application is passed to the n constructor.
        q sizer = new q(application);
        return new n(sizer.a());
    }

}
