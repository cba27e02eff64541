package cn.talnerex.moment.view.fragment;

/**
 * Provides action for listening to events with no arg.
 */
class BlogNoArgAction extends cn.a.b.b.a_2 {
    final BlogFragment$$SubRegister register;

    @Override
    protected void a(Object target, cn.a.b.a_2 event) {
        invokeFragment((BlogFragment) target, event);
    }

    protected void invokeFragment(BlogFragment fragment, cn.a.b.a_2 event) {
        fragment.refreshAdapter();
    }

    @Override
    public boolean a(cn.a.b.a_2 event) {
        // Matches only events that carry no arguments. A null array and an empty array both count,
        // because refreshAdapter takes no parameters.
        return event.b() == null || event.b().length == 0;
    }

    BlogNoArgAction(BlogFragment$$SubRegister register, BlogFragment fragment, String methodName) {
        super(fragment, methodName);
        this.register = register;
    }
}
