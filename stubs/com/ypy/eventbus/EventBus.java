package com.ypy.eventbus;

/**
 * Stand-in for EventBus 2.x under the package com.ypy.eventbus, which no registry serves: hands on to
 * de.greenrobot:eventbus 2.4.1, the same API (subscribers by method name, onEventMainThread...).
 */
public class EventBus {
    private static final EventBus defaultInstance = new EventBus();

    public static EventBus getDefault() {
        return defaultInstance;
    }

    public void register(Object subscriber) {
        de.greenrobot.event.EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        de.greenrobot.event.EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        de.greenrobot.event.EventBus.getDefault().post(event);
    }
}
