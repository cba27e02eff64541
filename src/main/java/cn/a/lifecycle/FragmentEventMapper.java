package cn.a.lifecycle;

/**
 * Maps a Fragment event to the event that ends its bound span. For example, CREATE_VIEW maps to
 * DESTROY_VIEW.
 */
final class FragmentEventMapper implements f.c.f_2<FragmentEvent, FragmentEvent> {
    @Override
    public FragmentEvent a(FragmentEvent fragmentEvent) {
        FragmentEvent result;
        switch (fragmentEvent) {
            case ATTACH:
                result = FragmentEvent.DETACH;
                break;
            case CREATE:
                result = FragmentEvent.DESTROY;
                break;
            case CREATE_VIEW:
                result = FragmentEvent.DESTROY_VIEW;
                break;
            case START:
                result = FragmentEvent.STOP;
                break;
            case RESUME:
                result = FragmentEvent.PAUSE;
                break;
            // Events after RESUME map to the next later closing event. PAUSE maps to STOP, and
            // STOP maps to DESTROY_VIEW.
            case PAUSE:
                result = FragmentEvent.STOP;
                break;
            case STOP:
                result = FragmentEvent.DESTROY_VIEW;
                break;
            case DESTROY_VIEW:
                result = FragmentEvent.DESTROY;
                break;
            case DESTROY:
                result = FragmentEvent.DETACH;
                break;
            // DETACH is the last event, so nothing can end a span opened there.
            case DETACH:
                throw new LifecycleException("Cannot bind to Fragment lifecycle when outside of it.");
            // Every current constant is handled, so this is hit only if a constant is added to the
            // enum.
            default:
                throw new UnsupportedOperationException("Binding to " + fragmentEvent + " not yet implemented");
        }
        return result;
    }
}
