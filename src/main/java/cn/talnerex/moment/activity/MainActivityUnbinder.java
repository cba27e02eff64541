/*
 * Releases MainActivity's mViewPager reference once. unbind then clears target, so a second call
 * throws IllegalStateException.
 */
package cn.talnerex.moment.activity;

import butterknife.Unbinder;

public class MainActivityUnbinder<T extends MainActivity> implements Unbinder {
  private T target;

  protected MainActivityUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    this.target = null;
  }

  /**
   * Subclasses may override this to clear more fields; unbind calls it before dropping target.
   */
  protected void unbindViews(T target) {
    target.mViewPager = null;
  }
}
