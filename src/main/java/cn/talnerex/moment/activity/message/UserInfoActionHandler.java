package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.model.UserInfo;

/**
 * Calls bindFriend on the fragment with the event's single argument.
 */
class UserInfoActionHandler extends cn.a.b.b.a_2 {
  final ChatSettingFragment$$SubRegister register;

  UserInfoActionHandler(ChatSettingFragment$$SubRegister register, ChatSettingFragment target,
      String act) {
    super(target, act);
    this.register = register;
  }

  @Override
  protected void a(Object o, cn.a.b.a_2 event) {
    invoke((ChatSettingFragment) o, event);
  }

  /**
   * The cast and the [0] index depend on the check below having accepted only one UserInfo
   * argument.
   */
  protected void invoke(ChatSettingFragment target, cn.a.b.a_2 event) {
    target.bindFriend((UserInfo)event.b()[0]);
  }

  // Accepts events carrying exactly one UserInfo argument.
  @Override
  public boolean a(cn.a.b.a_2 event) {
    final Object[] objects = event.b();
    return objects != null && objects.length == 1 && objects[0] instanceof UserInfo;
  }
}
