package cn.a.lifecycle;

/**
 * Maps an Activity event to the event that ends its bound span.
 */
final class ActivityEventMapper implements f.c.f_2<ActivityEvent, ActivityEvent> {
    @Override
    public ActivityEvent a(ActivityEvent activityEvent) {
        ActivityEvent result;
        switch (activityEvent) {
            case CREATE:
                result = ActivityEvent.DESTROY;
                break;
            case START:
                result = ActivityEvent.STOP;
                break;
            case RESUME:
                result = ActivityEvent.PAUSE;
                break;
            // PAUSE has already passed its own end, so the next end is STOP.
            case PAUSE:
                result = ActivityEvent.STOP;
                break;
            case STOP:
                result = ActivityEvent.DESTROY;
                break;
            // Nothing follows DESTROY, so binding here is rejected.
            case DESTROY:
                throw new LifecycleException("Cannot bind to Activity lifecycle when outside of it.");
            // Reached for any constant not listed above.
            default:
                throw new UnsupportedOperationException("Binding to " + activityEvent + " not yet implemented");
        }
        return result;
    }
}
