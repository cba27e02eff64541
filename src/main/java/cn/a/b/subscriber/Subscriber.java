package cn.a.b.subscriber;

import cn.event.bus.Event;
import cn.event.bus.SubscriberBase;

/**
 * Subscriber bound to a target and a method name; subclasses decide which events they accept.
 */
public abstract class Subscriber<T> extends SubscriberBase<T> {
    private final String methodName;

    public Subscriber(T target, String methodName) {
        super(target);
        this.methodName = methodName;
    }

    @Override
    protected void invoke(T target, Event subscriber) {
        // Any Throwable from the handler, checked ones included, is rethrown wrapped in a
        // RuntimeException.
        try {
            handleEvent(target, subscriber);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    protected abstract void handleEvent(T target, Event event);

    public abstract boolean accepts(Event event);

    @Override
    public boolean equals(Object obj) {
        // Equal only when super.equals holds and the method names match.
        if (!super.equals(obj)) return false;

        Subscriber<?> that = (Subscriber) obj;
        return methodName.equals(that.methodName);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixes methodName in so that equal subscribers hash alike.
        result = 31 * result + methodName.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MethodSubscriber{ " + getTarget() + "." + methodName + " }";
    }
}
