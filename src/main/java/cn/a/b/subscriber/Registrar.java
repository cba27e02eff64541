package cn.a.b.subscriber;

import cn.common.bus.SubscriberRegistry;

/**
 * A Registrar is responsible for registering subscribers to a given
 * {@link cn.common.bus.SubscriberRegistry}.
 */
public interface Registrar<T> {

    /**
     * Register a target to a given {@link cn.common.bus.SubscriberRegistry}
     */
    void register(SubscriberRegistry registry, T target);
}
