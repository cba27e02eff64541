package cn.talnerex.moment.activity.message;

/**
 * Calls refreshName on the fragment and ignores the event's contents.
 */
class NoArgActionHandler extends cn.a.b.b.a_2 {
  final ChatSettingFragment$$SubRegister register;

  NoArgActionHandler(ChatSettingFragment$$SubRegister register, ChatSettingFragment target,
      String act) {
    super(target, act);
    this.register = register;
  }

  @Override
  protected void a(Object o, cn.a.b.a_2 event) {
    invoke((ChatSettingFragment) o, event);
  }

  /**
   * Is reached only for events that pass the argument check below.
   */
  protected void invoke(ChatSettingFragment target, cn.a.b.a_2 event) {
    target.refreshName();
  }

  // Only events without arguments are delivered here.
  @Override
  public boolean a(cn.a.b.a_2 event) {
    return event.b() == null || event.b().length == 0;
  }
}
