/*
 * Base fragment that hands each lifecycle callback to lifecycleSubject as a FragmentEvent, so that
 * Lifecycle.bindUntilEvent can build bindings that end at a chosen event. Each override calls
 * super first and only then passes its event, so anything keyed to an event runs after the
 * framework step has finished. onResume and onPause also bracket page tracking in MobclickAgent,
 * and showConfirmDialog builds a one-button dialog from the no-net strings.
 */
package cn.talnerex.moment.view.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.talnerex.moment.R;
import cn.talnerex.moment.view.DialogBuilder;

public class BaseLifecycleFragment extends Fragment {

    /**
     * One per fragment instance; the lifecycle overrides below pass their matching FragmentEvent
     * to it through a().
     */
    private final f.h.a_2<cn.a.lifecycle.FragmentEvent> lifecycleSubject = f.h.a_2.e();

    public final <T> f.f_2<T, T> bindUntilEvent(cn.a.lifecycle.FragmentEvent event) {
        return cn.a.lifecycle.Lifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /**
     * DESTROY is passed in onDestroy only after super.onDestroy() returns.
     */
    public final <T> f.f_2<T, T> bindUntilDestroy() {
        return bindUntilEvent(cn.a.lifecycle.FragmentEvent.DESTROY);
    }

    /**
     * Final and passes no event itself: the framework's onAttach(Context) forwards to
     * onAttach(Activity) when the host is an activity, and ATTACH is sent there.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.a(cn.a.lifecycle.FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.a(cn.a.lifecycle.FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        lifecycleSubject.a(cn.a.lifecycle.FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.a(cn.a.lifecycle.FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.a(cn.a.lifecycle.FragmentEvent.RESUME);
        // Paired with onPageEnd in onPause under the same key, getClass().getName(), so each
        // subclass is tracked under its own fully qualified name.
        com.umeng.analytics.MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleSubject.a(cn.a.lifecycle.FragmentEvent.PAUSE);
        com.umeng.analytics.MobclickAgent.onPageEnd(getClass().getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleSubject.a(cn.a.lifecycle.FragmentEvent.STOP);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lifecycleSubject.a(cn.a.lifecycle.FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleSubject.a(cn.a.lifecycle.FragmentEvent.DESTROY);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        lifecycleSubject.a(cn.a.lifecycle.FragmentEvent.DETACH);
    }

    /**
     * Nothing is shown while the host activity is finishing. getActivity() is used without a
     * check, so this must run while attached. The button gets a null listener.
     */
    public void showConfirmDialog() {
        if (!getActivity().isFinishing()) {
            DialogBuilder dialogBuilder = new DialogBuilder(getActivity());
            dialogBuilder.setTitle(R.string.title_no_net);
            dialogBuilder.setMessage(R.string.msg_no_net);
            dialogBuilder.setPositiveButton(R.string.que_ding, null);
            dialogBuilder.show();
        }
    }
}
