package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;
import f.c.b_2;

/**
 * Implements b_2 for one ModifyPwdActivity: a casts its argument to a raw Response and passes it
 * to that activity's handleModifyResult. Any other argument type throws ClassCastException.
 */
final class ModifyPwdSuccessCallback implements b_2 {
  private final ModifyPwdActivity activity;

  private ModifyPwdSuccessCallback(ModifyPwdActivity activity) {
    this.activity = activity;
  }

  public static b_2 createCallback(ModifyPwdActivity activity) {
    return new ModifyPwdSuccessCallback(activity);
  }

  @Override public void a(Object arg0) {
    activity.handleModifyResult((Response) arg0);
  }
}
