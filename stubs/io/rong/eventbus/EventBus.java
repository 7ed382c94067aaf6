// Stand-in for the RongIM SDK's bundled EventBus: posts an event to registered subscribers'
// public onEvent/onEventMainThread(EventType) methods, on the posting thread.
package io.rong.eventbus;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() { return DEFAULT; }

    public void register(Object subscriber) {
        if (subscriber != null && !subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) { subscribers.remove(subscriber); }

    public void post(Object event) {
        if (event == null) return;
        for (Object s : subscribers) {
            for (Method m : s.getClass().getMethods()) {
                // Runs every method whose name starts with onEvent on the posting thread, unlike
                // greenrobot's EventBus, which runs onEventMainThread on the main thread.
                if (m.getName().startsWith("onEvent") && m.getParameterTypes().length == 1
                        && m.getParameterTypes()[0].isInstance(event)) {
                    try {
                        m.invoke(s, event);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
