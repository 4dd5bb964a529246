// Stand-in for Forge's event bus: posts an event to each listener whose event type fits.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EventBus {
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    // an object's @SubscribeEvent methods, or a class's static ones
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                Class<?> eventType = method.getParameterTypes()[0];
                listeners.add(event -> {
                    if (eventType.isInstance(event)) {
                        try {
                            method.invoke(isClass ? null : target, event);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            throw new RuntimeException(e.getCause() == null ? e : e.getCause());
                        }
                    }
                });
            }
        }
    }

    // a lambda doesn't tell its event type: an event that doesn't fit fails its cast
    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) {
        listeners.add(event -> {
            try {
                listener.accept((T) event);
            } catch (ClassCastException e) {
                // not this listener's event
            }
        });
    }

    /**
     * Registration order only; Forge also orders by priority and returns whether the event was
     * cancelled.
     */
    public void post(Object event) {
        listeners.forEach(listener -> listener.accept(event));
    }
}
