/*
 * Event-bus subscriber that passes the LineState from a matching event to
 * SplashActivity.onLineStateChanged. accepts requires a non-null array with exactly one LineState,
 * and applyResult assumes that check succeeded before reading index 0 and casting.
 */
package cn.talnerex.moment.activity;

import cn.talnerex.moment.enums.LineState;

/*
 * 将只带一个 LineState 参数的事件转交给 SplashActivity
 */
class SplashActivityBinder extends cn.a.b.subscriber.Subscriber {
  final SplashActivity$$SubRegister register;

  SplashActivityBinder(SplashActivity$$SubRegister register,
      SplashActivity binding, String methodName) {
    super(binding, methodName);
    this.register = register;
  }

  @Override protected void handleEvent(Object target, cn.event.bus.Event event) {
    applyResult((SplashActivity) target, event);
  }

  protected void applyResult(SplashActivity target, cn.event.bus.Event event) {
    target.onLineStateChanged(((LineState) event.b()[0]));
  }

  @Override
  public boolean accepts(cn.event.bus.Event event) {
    Object[] args = event.b();
    // A null element fails instanceof, so an event {null} is rejected rather than delivering null.
    return args != null && args.length == 1 && (args[0] instanceof LineState);
  }
}
