package cn.event.bus;

/**
 * A subscriber bound to one target object; the bus hands it each event it accepts.
 */
public abstract class SubscriberBase<T> {
    private final T target;

    public SubscriberBase(T target) {
        this.target = target;
    }

    public T getTarget() {
        return target;
    }

    protected abstract void invoke(T target, Event event);

    void deliver(Event event) {
        invoke(target, event);
    }

    @Override
    public boolean equals(Object obj) {
        // Same subscriber class on the same target object.
        return obj != null && obj.getClass() == getClass()
                && ((SubscriberBase<?>) obj).target == target;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(target);
    }
}
