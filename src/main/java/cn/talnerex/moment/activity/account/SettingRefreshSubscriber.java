/*
 * Subscriber built with a SettingActivity and an action string. handleEvent casts the object it
 * receives to SettingActivity and calls refreshViews. accepts returns true only when e.b() yields
 * null or an empty array.
 */
package cn.talnerex.moment.activity.account;

class SettingRefreshSubscriber extends cn.a.b.subscriber.Subscriber {
    final SettingActivity$$SubRegister register;

    SettingRefreshSubscriber(SettingActivity$$SubRegister register, SettingActivity activity, String action) {
        super(activity,action);
        this.register=register;
    }

  protected void handleSettingEvent(SettingActivity activity, cn.event.bus.Event e) {
        activity.refreshViews();
    }

    @Override
    protected void handleEvent(Object object, cn.event.bus.Event e) {
        // An object that is not a SettingActivity fails this cast with ClassCastException.
        this.handleSettingEvent((SettingActivity)object, e);
    }

    // Only events without arguments are handled
    @Override
    public boolean accepts(cn.event.bus.Event e) {
        Object[] args = e.b();
        // For example, a null or zero-length array gives true, and an array of one element gives
        // false.
        return args == null || args.length == 0;
    }
}
