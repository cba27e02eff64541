package cn.event.bus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.a.b.dispatch.Dispatcher;
import cn.a.b.dispatch.MainThreadDispatcher;
import cn.a.b.subscriber.Registrar;
import cn.a.b.subscriber.Subscriber;

/**
 * Tag-based event bus. A target's subscriptions come from its generated
 * {@code <Class>$$SubRegister}; a posting of (tag, args) goes to every subscriber of that tag,
 * through the main-thread dispatcher (ThreadMode.MAIN) or the bus's dispatcher (DEFAULT), and
 * reaches the subscriber if it accepts the event.
 */
public class EventBus {

    /** One subscriber under one tag. */
    static final class Subscription {
        final Subscriber<?> subscriber;
        final String tag;
        final ThreadMode threadMode;

        Subscription(Subscriber<?> subscriber, String tag, ThreadMode threadMode) {
            this.subscriber = subscriber;
            this.tag = tag;
            this.threadMode = threadMode;
        }
    }

    private static final Registrar<Object> NO_REGISTRAR = (bus, target) -> { };

    private final String pkg;
    private final boolean sendNoSubscriberEvent;
    private final Dispatcher dispatcher;
    private final Dispatcher mainDispatcher = new MainThreadDispatcher();
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, Registrar<Object>> registrars = new ConcurrentHashMap<>();

    EventBus(String pkg, boolean sendNoSubscriberEvent, Dispatcher dispatcher) {
        this.pkg = pkg;
        this.sendNoSubscriberEvent = sendNoSubscriberEvent;
        this.dispatcher = dispatcher;
    }

    /**
     * Runs the registrar of the target's class, or of its nearest superclass that has one (a
     * registrar chains to its parent's itself). A class with none registers nothing.
     */
    public void register(Object target) {
        registrarFor(target.getClass()).register(this, target);
    }

    /** Removes every subscription whose target is this object. */
    public void unregister(Object target) {
        subscriptions.removeIf(s -> s.subscriber.getTarget() == target);
    }

    /** Adds a subscriber under a tag; an equal subscriber already under that tag is kept instead. */
    public void subscribe(Subscriber<?> subscriber, String tag, ThreadMode threadMode) {
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.tag.equals(tag) && s.subscriber.equals(subscriber)) {
                    return;
                }
            }
            subscriptions.add(new Subscription(subscriber, tag, threadMode));
        }
    }

    public void post(String tag, Object... args) {
        boolean found = false;
        for (Subscription s : subscriptions) {
            if (s.tag.equals(tag)) {
                found = true;
                Event event = new Event(tag, args, s);
                (s.threadMode == ThreadMode.MAIN ? mainDispatcher : dispatcher).dispatch(this, event);
            }
        }
        if (!found && sendNoSubscriberEvent && !tag.isEmpty()) {
            post("", new Event(tag, args, null));
        }
    }

    /** Posts under the empty tag. */
    public void post(Object... args) {
        post("", args);
    }

    /** Another name of post(tag, args), used by many callers. */
    public void postEvent(String tag, Object... args) {
        post(tag, args);
    }

    /** Another name of post(args), used by many callers. */
    public void postEvent(Object... args) {
        post("", args);
    }

    /**
     * Called by the dispatchers on the delivery thread: hands the event to its subscriber if the
     * subscription still stands and the subscriber accepts it.
     */
    public void deliver(Event event) {
        Subscription s = event.subscription;
        if (subscriptions.contains(s) && s.subscriber.accepts(event)) {
            ((SubscriberBase<?>) s.subscriber).deliver(event);
        }
    }

    @SuppressWarnings("unchecked")
    private Registrar<Object> registrarFor(Class<?> type) {
        Registrar<Object> registrar = registrars.get(type);
        if (registrar == null) {
            registrar = NO_REGISTRAR;
            for (Class<?> c = type; c != null && c.getName().startsWith(pkg); c = c.getSuperclass()) {
                try {
                    Class<?> found = Class.forName(c.getName() + "$$SubRegister", true, c.getClassLoader());
                    registrar = (Registrar<Object>) found.getDeclaredConstructor().newInstance();
                    break;
                } catch (ClassNotFoundException e) {
                    // None for this class; try its superclass.
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create the registrar of " + c.getName(), e);
                }
            }
            registrars.put(type, registrar);
        }
        return registrar;
    }
}
