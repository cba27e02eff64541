/*
 * Clears the title bar, description and list view references held by a BasePrivacySelectAct.
 * unbind does this once and then drops the target, so a second call throws IllegalStateException.
 */
package cn.talnerex.moment.activity.account;

import butterknife.Unbinder;

public class PrivacySelectUnbinder<T extends BasePrivacySelectAct> implements Unbinder {
    private T target;

    protected PrivacySelectUnbinder(T target) {
        super();
        this.target = target;
    }

    @Override
    public final void unbind() {
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.unbindViews(this.target);
        this.target = null;
    }

    protected void unbindViews(T target) {
        target.mTitleBar = null;
        target.mDescriptionView = null;
        target.mListView = null;
    }
}
