package cn.event.bus;

/**
 * One posting of a tag and its arguments, on its way to one subscription of that tag.
 */
public class Event {
    private final String tag;
    private final Object[] args;
    final EventBus.Subscription subscription;

    Event(String tag, Object[] args, EventBus.Subscription subscription) {
        this.tag = tag;
        this.args = args;
        this.subscription = subscription;
    }

    public String getTag() {
        return tag;
    }

    public Object[] getArgs() {
        return args;
    }

    /**
     * The shortened name of getArgs, called by the generated subscribers (cn.a.b.a_2.b()).
     */
    public Object[] b() {
        return args;
    }
}
