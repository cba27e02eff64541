/*
 * Binds CaptureActivity's views. It finds the required root container and album button, casts them
 * into the activity's fields and sets a CaptureClickListener on the button. The button view is
 * also stored in the returned unbinder's cameraButton field.
 */
package cn.talnerex.moment.activity.media;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class CaptureActivity$$ViewBinder<T extends CaptureActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CaptureUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, quoting the field description, when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.root_container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.root_container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.btn_album, "field 'mBtnAlbum' and method 'onClick'");
    target.mBtnAlbum = finder.castView(view, R.id.btn_album, "field 'mBtnAlbum'");
    unbinder.cameraButton = view;
    view.setOnClickListener(new CaptureClickListener(this, target));
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own unbinder subtype.
   */
  protected CaptureUnbinder<T> createUnbinder(T target) {
    return new CaptureUnbinder<T>(target);
  }
}
