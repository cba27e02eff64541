package cn.talnerex.moment.activity.account;

class SettingReloginSubscriber extends cn.a.b.b.a_2 {

    final SettingActivity$$SubRegister register;

    SettingReloginSubscriber(SettingActivity$$SubRegister register, SettingActivity activity, String action) {
        super(activity,action);
        this.register=register;
    }

  protected void handleSettingEvent(SettingActivity activity, cn.a.b.a_2 e) {
        activity.relogin();
    }

    /**
     * Casts the stored target back to SettingActivity; any other target type fails here.
     */
    @Override
    protected void a(Object object, cn.a.b.a_2 e) {
        this.handleSettingEvent((SettingActivity)object, e);
    }

    // Only events without arguments are handled
    @Override
    public boolean a(cn.a.b.a_2 e) {
        // A null argument array counts the same as an empty one.
        Object[] args = e.b();
        return args == null || args.length == 0;
    }
}
