/*
 * Binds CropActivity's image view, hole overlay and OK button into its fields. It sets a
 * CropOkListener on the OK button and a CropCancelListener on the cancel button, which gets only a
 * listener and no field. Both clickable views are also recorded in the returned CropUnbinder.
 */
package cn.talnerex.moment.activity.media;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class CropActivity$$ViewBinder<T extends CropActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CropUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.image, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.hole_view, "field 'mHoleView'");
    target.mHoleView = finder.castView(view, R.id.hole_view, "field 'mHoleView'");
    view = finder.findRequiredView(source, R.id.btn_crop_ok, "field 'mBtnOk' and method 'onOk'");
    target.mBtnOk = finder.castView(view, R.id.btn_crop_ok, "field 'mBtnOk'");
    // Despite its name, this unbinder field receives the OK button view, because view was
    // reassigned to btn_crop_ok on the line before.
    unbinder.imageView = view;
    view.setOnClickListener(new CropOkListener(this, target));
    // The cancel view is required even though no field receives it: a missing id still throws.
    view = finder.findRequiredView(source, R.id.btn_crop_cancel, "method 'onCancel'");
    unbinder.cancelButton = view;
    view.setOnClickListener(new CropCancelListener(this, target));
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own unbinder subtype.
   */
  protected CropUnbinder<T> createUnbinder(T target) {
    return new CropUnbinder<T>(target);
  }
}
