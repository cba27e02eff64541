package cn.event.bus;

import cn.a.b.dispatch.Dispatcher;
import cn.a.b.dispatch.DirectDispatcher;

/**
 * Builds an EventBus. pkg bounds the registrar search: register() looks for a
 * {@code <Class>$$SubRegister} only on classes whose name starts with it.
 */
public class EventBusBuilder {
    private final String pkg;
    private boolean sendNoSubscriberEvent;
    private Dispatcher dispatcher = new DirectDispatcher();

    public EventBusBuilder(String pkg) {
        this.pkg = pkg;
    }

    /**
     * When set, a posting that finds no subscriber for its tag is posted again under the empty
     * tag, with that Event as its one argument.
     */
    public EventBusBuilder setSendNoSubscriberEvent(boolean sendNoSubscriberEvent) {
        this.sendNoSubscriberEvent = sendNoSubscriberEvent;
        return this;
    }

    /**
     * The dispatcher for ThreadMode.DEFAULT subscribers (direct delivery unless set).
     */
    public EventBusBuilder setDispatcher(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
        return this;
    }

    public EventBus build() {
        return new EventBus(pkg, sendNoSubscriberEvent, dispatcher);
    }
}
