/*
 * Stateless, so create returns one shared INSTANCE. a(Object) casts its argument to Throwable and
 * passes it to the static SpaceActivity.ignoreError.
 */
package cn.talnerex.moment.activity.account;

import f.c.b_2;

final class SpaceErrorAction implements b_2 {

  private static final SpaceErrorAction INSTANCE = new SpaceErrorAction();

  private SpaceErrorAction() {
  }

  public static b_2 create() {
    return INSTANCE;
  }

  @Override
  public void a(Object e) {
    SpaceActivity.ignoreError((Throwable)e);
  }
}
