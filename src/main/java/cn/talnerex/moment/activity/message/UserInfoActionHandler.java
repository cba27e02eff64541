/*
 * Event subscriber that delivers each event whose argument array holds exactly one UserInfo to the
 * fragment's update.
 */
package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.model.UserInfo;

class UserInfoActionHandler extends cn.a.b.subscriber.Subscriber {
  final ChatSettingFragment$$SubRegister register;

  UserInfoActionHandler(ChatSettingFragment$$SubRegister register, ChatSettingFragment target,
      String act) {
    super(target, act);
    this.register = register;
  }

  @Override
  protected void handleEvent(Object o, cn.event.bus.Event event) {
    invoke((ChatSettingFragment) o, event);
  }

  protected void invoke(ChatSettingFragment target, cn.event.bus.Event event) {
    // Indexes and casts without checks, relying on the one-UserInfo shape that accepts verifies;
    // an event of any other shape would throw here.
    target.update((UserInfo)event.b()[0]);
  }

  // Accepts events carrying exactly one UserInfo argument.
  @Override
  public boolean accepts(cn.event.bus.Event event) {
    final Object[] objects = event.b();
    return objects != null && objects.length == 1 && objects[0] instanceof UserInfo;
  }
}
