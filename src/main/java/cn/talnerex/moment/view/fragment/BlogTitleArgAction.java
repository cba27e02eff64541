/*
 * Event subscriber that calls BlogFragment.onBlogDeleted with the single String found in the
 * event.b() array.
 */
package cn.talnerex.moment.view.fragment;

/**
 * Provides action for listening to events with arg of type String.
 */
class BlogTitleArgAction extends cn.a.b.subscriber.Subscriber {
    final BlogFragment$$SubRegister register;

    @Override
    protected void handleEvent(Object target, cn.event.bus.Event event) {
        invokeWithString((BlogFragment) target, event);
    }

    /**
     * Casts and indexes without checks, so a null or empty array or a non-String entry would throw
     * here.
     */
    protected void invokeWithString(BlogFragment fragment, cn.event.bus.Event event) {
        fragment.onBlogDeleted((java.lang.String) event.b()[0]);
    }

    @Override
    public boolean accepts(cn.event.bus.Event event) {
        // Example: {"x"} is accepted; null, {}, {"a","b"} and {42} are rejected.
        Object[] objects = event.b();
        return objects != null
                && objects.length == 1
                && objects[0] instanceof java.lang.String;
    }

    BlogTitleArgAction(BlogFragment$$SubRegister register, BlogFragment fragment, String methodName) {
        super(fragment, methodName);
        this.register = register;
    }
}
