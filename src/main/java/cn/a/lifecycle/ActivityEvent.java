package cn.a.lifecycle;

/**
 * Listed in lifecycle order from CREATE to DESTROY. ActivityEventMapper pairs each constant with
 * its end event.
 */
public enum ActivityEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
