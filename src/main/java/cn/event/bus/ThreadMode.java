package cn.event.bus;

/**
 * The thread a subscriber is called on: MAIN through the main-thread dispatcher, DEFAULT through
 * the dispatcher the bus was built with.
 */
public enum ThreadMode {
    DEFAULT,
    MAIN
}
