/*
 * Shows picture messages from the hosting Activity, which must implement MessageStore, in a
 * ViewPager. createView binds the pager, gives it a PictureViewPagerAdapter over
 * listener.getMessages(), moves to the index from the arguments and registers with the event bus;
 * releaseView unregisters. Entering fades alpha from 0 to 1 and leaving from 1 to 0, both over
 * config_mediumAnimTime.
 */
package cn.talnerex.moment.view.im;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.util.ResourceUtils;
import cn.talnerex.moment.view.fragment.ViewCachingFragment;

public class PictureViewFragment extends ViewCachingFragment {

    @BindView(R.id.picture_pager)   ViewPager mViewPager;

    /**
     * Set in onAttach and cleared in onDetach. createView uses it without a check, while the pager
     * adapter checks it before each call.
     */
    MessageStore listener;

    public static PictureViewFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        PictureViewFragment fragment = new PictureViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picture, container, false);
        ButterKnife.bind(this, view);
        // The adapter is set before setCurrentItem so the pager has pages to move to.
        mViewPager.setAdapter(new PictureViewPagerAdapter(this, listener.getMessages()));
        // Without arguments the pager starts at page 0.
        int position = 0;
        Bundle args = getArguments();
        if (args != null) {
            position = args.getInt("index");
        }
        mViewPager.setCurrentItem(position);

        MomentApplication.getComponent()
                .getEventBus()
                .register(this);
        return view;
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        ObjectAnimator animator = new ObjectAnimator();
        animator.setPropertyName("alpha");
        animator.setDuration(ResourceUtils.getResources().getInteger(android.R.integer.config_mediumAnimTime));
        if (enter) {
            animator.setFloatValues(0.0f, 1.0f);
        } else {
            animator.setFloatValues(1.0f, 0.0f);
        }
        return animator;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any Activity that does not implement MessageStore is rejected with RuntimeException.
        if (!(activity instanceof MessageStore)) {
            throw new RuntimeException(activity + " must implement PictureViewInteraction");
        }
        this.listener = (MessageStore)activity;
    }

    @Override
    protected void releaseView() {
        MomentApplication.getComponent()
                .getEventBus()
                .unregister(this);
        super.releaseView();
    }

    void reset() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }
}
