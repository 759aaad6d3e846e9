/*
 * Stores one service object per type key in a HashMap, and checks both arguments through Guard
 * before each put.
 */
package com.ixvevio.core;

import com.ixvevio.core.utility.Guard;

import java.util.HashMap;

/**
 * Keeps one service per type. Registering a type again replaces the earlier service.
 */
public class ServiceContainer implements IServiceContainer {
    private final HashMap<Class<?>, Object> services = new HashMap<Class<?>, Object>();

    @Override
    public <T> void registerService(Class<T> serviceType, T service) {
        Guard.notNull(serviceType, "serviceType");
        Guard.notNull(service, "service");

        services.put(serviceType, service);
    }

    @Override
    public <T> void deregisterService(Class<T> serviceType) {
        // Removing a type that was never registered leaves the map unchanged.
        services.remove(serviceType);
    }

    @Override
    public <T> T getService(Class<T> serviceType) {
        // An unregistered type gives null, since Class.cast passes null through.
        return serviceType.cast(services.get(serviceType));
    }

    @Override
    public <T> boolean hasService(Class<T> serviceType) {
        return services.containsKey(serviceType);
    }
}
