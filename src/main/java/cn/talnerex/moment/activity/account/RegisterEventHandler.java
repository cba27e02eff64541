/*
 * Event-bus subscriber for RegisterActivity. accepts screens an event by its argument array, and
 * handleEvent then calls onLogin with the unboxed int and the LoginResult.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.model.LoginResult;

class RegisterEventHandler extends cn.a.b.subscriber.Subscriber {
    final RegisterActivity$$SubRegister register;

    /**
     * target and method are passed to the base Subscriber constructor.
     */
    RegisterEventHandler(RegisterActivity$$SubRegister register, RegisterActivity target, String method) {
        super(target, method);
        this.register = register;
    }

    @Override
    protected void handleEvent(Object target, cn.event.bus.Event event) {
        deliverResult((RegisterActivity) target, event);
    }

    protected void deliverResult(RegisterActivity register, cn.event.bus.Event event) {
        // This relies on accepts having passed. Otherwise a short array or a wrong type throws an
        // ArrayIndexOutOfBoundsException or a ClassCastException here.
        final Object[] args = event.b();
        register.onLogin(((Integer) args[0]).intValue(), (LoginResult) args[1]);
    }

    // Only events carrying exactly (Integer, LoginResult) are delivered
    @Override
    public boolean accepts(cn.event.bus.Event event) {
        final Object[] args = event.b();
        return args != null && args.length == 2 && args[0] instanceof Integer && args[1] instanceof LoginResult;
    }
}
