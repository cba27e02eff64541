package cn.talnerex.moment.view.fragment;

/**
 * Provides action for listening to events with no arg.
 */
class BlogNoArgAction extends cn.a.b.subscriber.Subscriber {
    final BlogFragment$$SubRegister register;

    @Override
    protected void handleEvent(Object target, cn.event.bus.Event event) {
        invokeFragment((BlogFragment) target, event);
    }

    protected void invokeFragment(BlogFragment fragment, cn.event.bus.Event event) {
        fragment.onProfileUpdate();
    }

    @Override
    public boolean accepts(cn.event.bus.Event event) {
        // Matches only events that carry no arguments. A null array and an empty array both count,
        // because onProfileUpdate takes no parameters.
        return event.b() == null || event.b().length == 0;
    }

    BlogNoArgAction(BlogFragment$$SubRegister register, BlogFragment fragment, String methodName) {
        super(fragment, methodName);
        this.register = register;
    }
}
