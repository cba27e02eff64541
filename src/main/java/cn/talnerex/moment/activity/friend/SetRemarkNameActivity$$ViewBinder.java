/*
 * Binds SetRemarkNameActivity's title bar, remark EditText and right action from source by id:
 * findRequiredView looks each view up and castView casts it to the field's type, with the quoted
 * field name used in the error if missing or mismatched.
 */
package cn.talnerex.moment.activity.friend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class SetRemarkNameActivity$$ViewBinder<T extends SetRemarkNameActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup; createUnbinder is protected and can be
        // overridden to return another unbinder.
        SetRemarkNameActivityUnbinder<T> unbinder = createUnbinder(target);

        target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        target.mRemarkView = finder.castView(finder.findRequiredView(source, R.id.content_view, "field 'mRemarkView'"), R.id.content_view, "field 'mRemarkView'");
        target.mRightAction = finder.castView(finder.findRequiredView(source, R.id.right_action, "field 'mRightAction'"), R.id.right_action, "field 'mRightAction'");

        return unbinder;
    }

    protected SetRemarkNameActivityUnbinder<T> createUnbinder(T target) {
        return new SetRemarkNameActivityUnbinder<T>(target);
    }
}
