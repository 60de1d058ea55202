package com.ixnemex.framwork.data.services;

import java.util.HashMap;
import java.util.Map;

/**
 * The framework's services, by the interface they are asked for.
 */
public final class Services {

    private final Map<Class<?>, Object> services = new HashMap<>();

    public <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    public <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }
}
