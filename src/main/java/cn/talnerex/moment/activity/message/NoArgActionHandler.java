/*
 * Event subscriber that calls the fragment's onFriendRemarkNameChanged for events whose argument
 * array is null or empty; invoke never reads the event itself.
 */
package cn.talnerex.moment.activity.message;

class NoArgActionHandler extends cn.a.b.subscriber.Subscriber {
  final ChatSettingFragment$$SubRegister register;

  NoArgActionHandler(ChatSettingFragment$$SubRegister register, ChatSettingFragment target,
      String act) {
    super(target, act);
    this.register = register;
  }

  @Override
  protected void handleEvent(Object o, cn.event.bus.Event event) {
    invoke((ChatSettingFragment) o, event);
  }

  protected void invoke(ChatSettingFragment target, cn.event.bus.Event event) {
    target.onFriendRemarkNameChanged();
  }

  // Only events without arguments are delivered here.
  @Override
  public boolean accepts(cn.event.bus.Event event) {
    // A null array counts as no arguments, and the check short-circuits before length is read.
    return event.b() == null || event.b().length == 0;
  }
}
