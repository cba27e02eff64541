package cn.talnerex.moment.activity.account;

import f.c.b_2;

/**
 * Stateless b_2 shared as a single instance: a casts its argument to Throwable and passes it to
 * the static ModifyPwdActivity.handleModifyError.
 */
final class ModifyPwdErrorCallback implements b_2 {
  private static final ModifyPwdErrorCallback INSTANCE = new ModifyPwdErrorCallback();

  private ModifyPwdErrorCallback() {
  }

  public static b_2 getInstance() {
    return INSTANCE;
  }

  @Override public void a(Object arg0) {
    ModifyPwdActivity.handleModifyError((Throwable) arg0);
  }
}
