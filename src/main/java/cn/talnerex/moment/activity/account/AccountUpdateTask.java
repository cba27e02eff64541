/*
 * Routes bus events that carry a login outcome to an AccountBaseActivity. accepts admits only
 * events whose arguments are exactly an Integer followed by a LoginResult. executeOn then unpacks
 * those two values into onLogin on the target passed to handleEvent.
 */
package cn.talnerex.moment.activity.account;

import cn.event.bus.Event;
import cn.a.b.subscriber.Subscriber;
import cn.talnerex.moment.model.LoginResult;

class AccountUpdateTask extends Subscriber {
    final BaseAccountActivity$$SubRegister register;

    AccountUpdateTask(BaseAccountActivity$$SubRegister register, AccountBaseActivity activity, String tag) {
        super(activity, tag);
        this.register = register;
    }

    @Override
    protected void handleEvent(Object target, Event event) {
        // The target is cast to AccountBaseActivity, so any other target type throws
        // ClassCastException.
        this.executeOn(((AccountBaseActivity)target), event);
    }

    protected void executeOn(AccountBaseActivity activity, Event event) {
        Object[] args = event.getArgs();
        // The cast and unboxing rely on the argument shape that accepts checks; an event with
        // other arguments would throw here.
        activity.onLogin(((Integer)args[0]).intValue(), ((LoginResult)args[1]));
    }

    @Override
    public boolean accepts(Event event) {
        // For example, args {5, result} are accepted, while null, {5} or {"5", result} are
        // rejected.
        boolean accepted = true;
        Object[] args = event.getArgs();
        if((args != null && args.length == 2 && (args[0] instanceof Integer)) && (args[1] instanceof LoginResult)) {
            return accepted;
        }

        accepted = false;

        return accepted;
    }
}
