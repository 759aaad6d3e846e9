package com.ixvevio.drawing.common;

/**
 * Key of a resource kept by an asset manager; each instance is a distinct key.
 */
public final class ResourceId {
}
