// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new ArrayList<>();

    private static final class Listener {
        final EventPriority priority;
        final Type eventType;      // null for a lambda, whose type shows only when it is called
        final Consumer<Event> call;

        Listener(EventPriority priority, Type eventType, Consumer<Event> call) {
            this.priority = priority;
            this.eventType = eventType;
            this.call = call;
        }
    }

    @Override
    public synchronized void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe == null || Modifier.isStatic(method.getModifiers()) != statics) continue;
            if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
            Object receiver = statics ? null : target;
            listeners.add(new Listener(subscribe.priority(), method.getGenericParameterTypes()[0], event -> {
                try {
                    method.invoke(receiver, event);
                } catch (InvocationTargetException e) {
                    throw sneaky(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends Event> void addListener(Consumer<T> consumer) {
        // Leaves the event type to be found at call time, unlike Forge, which resolves a lambda's
        // type when it is added and fails at once if it cannot.
        listeners.add(new Listener(EventPriority.NORMAL, null, (Consumer<Event>) consumer));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        snapshot.sort(Comparator.comparing(l -> l.priority));
        // Listeners still run after the event is canceled, unlike Forge's bus, which skips those
        // not marked to receive canceled events.
        for (Listener listener : snapshot) {
            if (listener.eventType == null) {
                callLambda(listener, event);
            } else if (accepts(listener.eventType, event)) {
                listener.call.accept(event);
            }
        }
        return event.isCanceled();
    }

    private static boolean accepts(Type declared, Event event) {
        Type raw = declared instanceof ParameterizedType ? ((ParameterizedType) declared).getRawType() : declared;
        if (!((Class<?>) raw).isInstance(event)) return false;
        if (!(declared instanceof ParameterizedType) || !(event instanceof GenericEvent)) return true;
        Type argument = ((ParameterizedType) declared).getActualTypeArguments()[0];
        if (argument instanceof ParameterizedType) argument = ((ParameterizedType) argument).getRawType();
        return argument.equals(((GenericEvent<?>) event).getGenericType());
    }

    /**
     * A method reference such as this::setup carries its event type only in its cast: a
     * ClassCastException thrown at its own entry, not inside the handler, means "not my event".
     */
    private static void callLambda(Listener listener, Event event) {
        try {
            listener.call.accept(event);
        } catch (ClassCastException e) {
            for (StackTraceElement frame : e.getStackTrace()) {
                if (frame.getClassName().contains("$$Lambda")) continue;
                if (frame.getClassName().equals(EventBus.class.getName())) return;
                break;
            }
            throw e;
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneaky(Throwable e) throws E {
        throw (E) e;
    }
}
