/*
 * Tests whether a string is null or has length zero.
 */
package com.ixvevio.core.utility;

public final class StringUtil {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
