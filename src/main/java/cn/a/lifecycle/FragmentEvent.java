package cn.a.lifecycle;

/**
 * Listed in lifecycle order from ATTACH to DETACH. FragmentEventMapper pairs each constant with
 * its end event.
 */
public enum FragmentEvent {
    ATTACH,
    CREATE,
    CREATE_VIEW,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY_VIEW,
    DESTROY,
    DETACH
}
