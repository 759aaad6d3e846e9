package com.ixvevio.core;

/**
 * Services registered and looked up by their interface type.
 */
public interface IServiceContainer {
    <T> void registerService(Class<T> serviceType, T service);

    <T> void deregisterService(Class<T> serviceType);

    <T> T getService(Class<T> serviceType);

    <T> boolean hasService(Class<T> serviceType);
}
