/*
 * Binds an AlertDialog's views and button clicks: bind looks up each required view by id in the
 * source, casts it into the matching field, and wires the positive and negative buttons to
 * listeners that call back into the dialog. The returned unbinder keeps those two views so it can
 * later clear their listeners and null the fields.
 */
package cn.talnerex.moment.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class AlertDialog$$ViewBinder<T extends AlertDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be recorded on it right after its
    // lookup.
    AlertDialogUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into the error raised when a required view is missing from the
    // layout.
    target.mTitle = finder.castView(view = finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.mTitleBar = finder.castView(view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    target.mMessage = finder.castView(view = finder.findRequiredView(source, R.id.message, "field 'mMessage'"), R.id.message, "field 'mMessage'");
    target.mContentContainer = finder.castView(view = finder.findRequiredView(source, R.id.content_container, "field 'mContentContainer'"), R.id.content_container, "field 'mContentContainer'");
    target.mNeutralButtonsContainer = finder.castView(view = finder.findRequiredView(source, R.id.neutral_buttons_container, "field 'mNeutralButtonsContainer'"), R.id.neutral_buttons_container, "field 'mNeutralButtonsContainer'");
    target.mPositiveButton = finder.castView(view = finder.findRequiredView(source, R.id.positive_button, "field 'mPositiveButton' and method 'onPositiveButtonClick'"), R.id.positive_button, "field 'mPositiveButton'");
    // view still holds the positive button here; recording it lets unbindViews detach this
    // listener.
    unbinder.positiveView = view;
    view.setOnClickListener(new PositiveClickListener(this, target));
    target.mNegativeButton = finder.castView(view = finder.findRequiredView(source, R.id.negative_button, "field 'mNegativeButton' and method 'onNegativeButtonClick'"), R.id.negative_button, "field 'mNegativeButton'");
    unbinder.negativeView = view;
    view.setOnClickListener(new NegativeClickListener(this, target));
    return unbinder;
  }

  protected AlertDialogUnbinder<T> createUnbinder(T target) {
    return new AlertDialogUnbinder<>(target);
  }
}
