package com.ixvevio.core;

/**
 * An object that hands its service container on to the objects attached to it.
 */
public interface IServiceProvider {
    /**
     * Objects attached to this one look up their services in the returned container.
     */
    IServiceContainer getServices();
}
