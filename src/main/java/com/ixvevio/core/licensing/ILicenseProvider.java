package com.ixvevio.core.licensing;

/**
 * Checks the licence for the given object and records the result on it.
 */
public interface ILicenseProvider {
    /**
     * The result is stored on the object passed in, not returned.
     */
    void validate(Object o);
}
