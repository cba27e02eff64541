package cn.talnerex.moment.view.fragment;

/**
 * Provides action for listening to events with no arg.
 */
class PersonalSpaceNoArgAction extends cn.a.b.b.a_2 {
    final PersonalSpaceFragment$$SubRegister register;

    @Override
    protected void a(Object target, cn.a.b.a_2 event) {
        invokeFragment((PersonalSpaceFragment) target, event);
    }

    protected void invokeFragment(PersonalSpaceFragment fragment, cn.a.b.a_2 event) {
        fragment.onUserProfileChanged();
    }

    @Override
    public boolean a(cn.a.b.a_2 event) {
        // Matches only events that carry no arguments. A null array and an empty array both count,
        // because onUserProfileChanged takes no parameters.
        return event.b() == null || event.b().length == 0;
    }

    PersonalSpaceNoArgAction(PersonalSpaceFragment$$SubRegister register, PersonalSpaceFragment fragment, String methodName) {
        super(fragment, methodName);
        this.register = register;
    }
}
