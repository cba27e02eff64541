package cn.a.lifecycle;

/**
 * Matches lifecycle events against the owner's target event.
 */
class EventMatcher<R> implements f.c.f_2<R, Boolean> {

    final BindUntilEventTransformer<?, R> owner;

    EventMatcher(BindUntilEventTransformer<?, R> owner) {
        this.owner = owner;
    }

    @Override
    public Boolean a(R requestEvent) {
        return matchesEvent(requestEvent);
    }

    public Boolean matchesEvent(R requestEvent) {
        // A null requestEvent throws NullPointerException, because equals is called on it.
        return requestEvent.equals(owner.event);
    }
}
