package cn.a.lifecycle;

import cn.a.lifecycle.util.Preconditions;

public class Lifecycle {

    private static final f.c.f_2<Throwable, Boolean> LIFECYCLE_ERROR_PREDICATE = new LifecycleErrorPredicate();

    private static final f.c.f_2<Boolean, Boolean> IDENTITY_BOOLEAN = new IdentityBoolean();

    private static final f.c.f_2<ActivityEvent, ActivityEvent> ACTIVITY_END_EVENT_MAP = new ActivityEventMapper();

    private static final f.c.f_2<FragmentEvent, FragmentEvent> FRAGMENT_END_EVENT_MAP = new FragmentEventMapper();

    /**
     * Returns a transformer that binds the source to the given lifecycle event.
     *
     * @param lifecycle The lifecycle subject.
     * @param event     The event to bind to.
     * @param <R>       The lifecycle event type.
     * @return The Transformer.
     */
    public static <T, R> f.f_2<T, T> bindUntilEvent(f.c_2<R> lifecycle, R event) {
        // Both arguments must be non-null. EventMatcher calls equals on the stored event later.
        Preconditions.checkNotNull(lifecycle, "lifecycle == null");
        Preconditions.checkNotNull(event, "event == null");
        return new BindUntilEventTransformer<>(lifecycle, event);
    }

    /**
     * Binds the source until the activity event that ends the span the activity is in when subscribed
     * (CREATE until DESTROY, START until STOP, RESUME until PAUSE ...).
     */
    public static <T> f.f_2<T, T> bindActivity(f.c_2<ActivityEvent> lifecycle) {
        return upstream -> upstream.c(rx.Observable.combineLatest(lifecycle.take(1).map(ACTIVITY_END_EVENT_MAP),
                lifecycle.skip(1), ActivityEvent::equals).onErrorReturn(LIFECYCLE_ERROR_PREDICATE).takeFirst(IDENTITY_BOOLEAN));
    }
}
