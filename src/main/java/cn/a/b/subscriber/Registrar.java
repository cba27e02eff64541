package cn.a.b.subscriber;

import cn.event.bus.EventBus;

/**
 * A Registrar is responsible for registering subscribers to a given
 * {@link cn.event.bus.EventBus}.
 */
public interface Registrar<T> {

    /**
     * Register a target to a given {@link cn.event.bus.EventBus}
     */
    void register(EventBus registry, T target);
}
