/*
 * Base activity that records each lifecycle callback into lifecycleSubject so that work can be
 * tied to the activity's life. CREATE, START and RESUME are recorded after the superclass call.
 * PAUSE, STOP and DESTROY are recorded before it, so the event arrives before the framework tears
 * anything down. bindUntilDestroy and bindToLifecycle both pass this same field to
 * cn.a.lifecycle.Lifecycle to build their transformers.
 */
package cn.talnerex.moment.activity;

import android.os.Bundle;

/**
 * 本类为 Activity 组件提供对 Lifecycle 支持的抽象，各生命周期事件由 subject 发出。
 * 基本方式：通过 `bindUntilDestroy` 这样的方法绑定即可。
 *
 * @see cn.a.lifecycle.ActivityEvent
 */
public class LifecycleAppCompatActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * There is one instance per activity, and every transformer from both bind methods shares it.
     */
    private final f.h.a_2<cn.a.lifecycle.ActivityEvent> lifecycleSubject = f.h.a_2.e();


    /**
     * Names DESTROY as the ending event explicitly, whereas bindToLifecycle leaves the choice of
     * event to Lifecycle.bindActivity.
     */
    public final <T> f.f_2<T, T> bindUntilDestroy() {
        return cn.a.lifecycle.Lifecycle.bindUntilEvent(lifecycleSubject, cn.a.lifecycle.ActivityEvent.DESTROY);
    }

    public final <T> f.f_2<T, T> bindToLifecycle() {
        return cn.a.lifecycle.Lifecycle.bindActivity(lifecycleSubject);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.a(cn.a.lifecycle.ActivityEvent.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.a(cn.a.lifecycle.ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.a(cn.a.lifecycle.ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // Recorded before super.onPause() so that bound work hears of the pause before the
        // framework handles it; onStop and onDestroy keep the same order.
        lifecycleSubject.a(cn.a.lifecycle.ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.a(cn.a.lifecycle.ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.a(cn.a.lifecycle.ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
