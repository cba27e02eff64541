/*
 * Event-bus subscriber that calls MainActivity.switchPage when an event carries exactly one
 * Integer argument. accepts filters events by that argument shape, and handleEvent then casts the
 * target and unboxes the argument.
 */
package cn.talnerex.moment.activity;

/*
 * 将只带一个 Integer 参数的事件转交给 MainActivity
 */
class MainActivityIntMethodBinder extends cn.a.b.subscriber.Subscriber {
  final MainActivity$$SubRegister register;

  MainActivityIntMethodBinder(MainActivity$$SubRegister register,
      MainActivity binding, String methodName) {
    super(binding, methodName);
    this.register = register;
  }

  @Override protected void handleEvent(Object target, cn.event.bus.Event event) {
    dispatchToActivity((MainActivity) target, event);
  }

  protected void dispatchToActivity(MainActivity target, cn.event.bus.Event event) {
    // Assumes accepts already returned true; otherwise the index or the cast can throw.
    target.switchPage(((Integer) event.b()[0]).intValue());
  }

  @Override
  public boolean accepts(cn.event.bus.Event event) {
    Object[] args = event.b();
    // For example, arguments {2} are accepted and lead to switchPage(2), while {}, {2, 3} or {"2"}
    // are rejected.
    return args != null && args.length == 1 && (args[0] instanceof Integer);
  }
}
