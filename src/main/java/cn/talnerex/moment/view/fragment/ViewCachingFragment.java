/*
 * Fragment base that builds its content once through createView and returns that same view from
 * later onCreateView calls. The cached view outlives onDestroyView and is dropped in onDestroy,
 * and subclasses hook view teardown through releaseView.
 */
package cn.talnerex.moment.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewCachingFragment extends BaseLifecycleFragment {
    private View contentView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is created once and reused until the fragment is destroyed
        if (contentView == null) {
            contentView = createView(inflater, container, savedInstanceState);
        } else if (contentView.getParent() == container) {
            // The framework adds the returned view to container, and a view that still has a
            // parent cannot be added again. Only this container is checked.
            container.removeView(contentView);
        }
        return contentView;
    }

    /**
     * Final so the DESTROY_VIEW event in super always fires. Subclasses clean up in releaseView,
     * which runs after it.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        releaseView();
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void releaseView() {
        // Do nothing
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped here, not in onDestroyView, so the next onCreateView after destruction calls
        // createView afresh.
        contentView = null;
    }
}
