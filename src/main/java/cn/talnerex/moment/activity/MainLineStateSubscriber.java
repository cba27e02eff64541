/*
 * Bus subscriber that delivers line-state events to a MainActivity. accepts passes only events
 * whose arguments are exactly one LineState, and handleEvent casts the target and hands that
 * argument to onLineStateChanged. Because accepts checks the argument type first, the casts in
 * dispatchLineState hold for accepted events. The registrar that created it is kept in register.
 */
package cn.talnerex.moment.activity;

import cn.event.bus.Event;
import cn.a.b.subscriber.Subscriber;
import cn.talnerex.moment.enums.LineState;

class MainLineStateSubscriber extends Subscriber {
	final MainActivity$$SubRegister register;

	MainLineStateSubscriber(MainActivity$$SubRegister register, MainActivity clsInstance, java.lang.String methodName) {
		super(clsInstance, methodName);
		this.register = register;
	}

	@Override
	protected void handleEvent(Object target, Event event) {
		dispatchLineState((MainActivity) target, event);
	}

	protected void dispatchLineState(MainActivity target, Event event) {
		target.onLineStateChanged((LineState) event.getArgs()[0]);
	}

	@Override
	public boolean accepts(Event event) {
		Object[] args = event.getArgs();
		return args != null && args.length == 1 && args[0] instanceof cn.talnerex.moment.enums.LineState;
	}

}
