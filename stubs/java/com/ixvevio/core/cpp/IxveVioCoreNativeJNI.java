// Stands in for the JNI side of the native core library (libcore: licence state and IntVector), which is not available here.
package com.ixvevio.core.cpp;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Handles are keys into tables kept here. The licence side holds no key and refuses every check:
 * no licence is valid, no feature is present and there is no trial.
 */
public class IxveVioCoreNativeJNI {
    /**
     * Holds every IntVector and credentials object as an entry in static tables under one shared
     * lock, with a counter value as its handle; both kinds draw on the same counter, so a handle
     * is never reused. SWIG's generated JNI passes the address of a native object in these longs
     * instead.
     */
    private static final Object lock = new Object();
    private static long nextHandle = 1;
    private static final Map<Long, IntArray> intVectors = new HashMap<Long, IntArray>();
    private static final Set<Long> credentials = new HashSet<Long>();

    /** Licence type number for "no licence" (see LicenseType). */
    private static final int NO_LICENSE = 0;

    /** A feature code that is neither 2 nor 32, i.e. the feature is absent. */
    private static final int FEATURE_ABSENT = 0;

    private static final class IntArray {
        int[] items;
        int size;

        IntArray(int size) {
            this.items = new int[Math.max(size, 0)];
            this.size = size;
        }
    }

    private static long newHandle() {
        return nextHandle++;
    }

    private static IntArray vector(long handle) {
        final IntArray vector = intVectors.get(handle);
        // An unknown or already deleted handle throws IllegalStateException here, whereas the
        // native side reads through the handle as an address without any such lookup.
        if (vector == null) {
            throw new IllegalStateException("No IntVector for handle " + handle);
        }
        return vector;
    }

    // ---------------- IntVector ----------------

    public static long new_IntVector__SWIG_0() {
        return new_IntVector__SWIG_1(0);
    }

    public static long new_IntVector__SWIG_1(long n) {
        if (n < 0 || n > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("size " + n);
        }
        synchronized (lock) {
            final long handle = newHandle();
            intVectors.put(handle, new IntArray((int) n));
            return handle;
        }
    }

    public static void delete_IntVector(long handle) {
        synchronized (lock) {
            intVectors.remove(handle);
        }
    }

    public static long IntVector_size(long handle, IntVector self) {
        synchronized (lock) {
            return vector(handle).size;
        }
    }

    public static long IntVector_capacity(long handle, IntVector self) {
        synchronized (lock) {
            return vector(handle).items.length;
        }
    }

    /**
     * Grows the capacity to at least n; it never shrinks.
     */
    public static void IntVector_reserve(long handle, IntVector self, long n) {
        synchronized (lock) {
            final IntArray vector = vector(handle);
            if (n > vector.items.length) {
                final int[] items = new int[(int) n];
                System.arraycopy(vector.items, 0, items, 0, vector.size);
                vector.items = items;
            }
        }
    }

    public static boolean IntVector_isEmpty(long handle, IntVector self) {
        synchronized (lock) {
            return vector(handle).size == 0;
        }
    }

    /**
     * Empties the vector and keeps its capacity.
     */
    public static void IntVector_clear(long handle, IntVector self) {
        synchronized (lock) {
            vector(handle).size = 0;
        }
    }

    public static void IntVector_add(long handle, IntVector self, int x) {
        synchronized (lock) {
            final IntArray vector = vector(handle);
            if (vector.size == vector.items.length) {
                IntVector_reserve(handle, self, Math.max(4, vector.items.length * 2L));
            }
            vector.items[vector.size++] = x;
        }
    }

    public static int IntVector_get(long handle, IntVector self, int i) {
        synchronized (lock) {
            final IntArray vector = vector(handle);
            checkIndex(vector, i);
            return vector.items[i];
        }
    }

    public static void IntVector_set(long handle, IntVector self, int i, int val) {
        synchronized (lock) {
            final IntArray vector = vector(handle);
            checkIndex(vector, i);
            vector.items[i] = val;
        }
    }

    private static void checkIndex(IntArray vector, int i) {
        if (i < 0 || i >= vector.size) {
            throw new IndexOutOfBoundsException("vector index out of range: " + i);
        }
    }

    // ---------------- NativeCredentials ----------------

    public static long new_NativeCredentials() {
        synchronized (lock) {
            final long handle = newHandle();
            credentials.add(handle);
            return handle;
        }
    }

    public static void delete_NativeCredentials(long handle) {
        synchronized (lock) {
            credentials.remove(handle);
        }
    }

    /**
     * The set and merge calls accept no key. They return true, which Credentials reads as "the
     * key failed".
     */
    public static boolean NativeCredentials_setRuntimeLicenseKey(String key) {
        return true;
    }

    public static boolean NativeCredentials_setRuntimeLicenseKeyW(String key) {
        return true;
    }

    public static boolean NativeCredentials_mergeRuntimeLicenseKey(String key) {
        return true;
    }

    public static boolean NativeCredentials_mergeRuntimeLicenseKeyW(String key) {
        return true;
    }

    public static void NativeCredentials_resetRuntimeLicense() {
        // No key is ever held, so there is nothing to reset.
    }

    public static boolean NativeCredentials_checkLicenseValid() {
        return false;
    }

    public static boolean NativeCredentials_checkTrial() {
        return false;
    }

    public static boolean NativeCredentials_checkMachineIdValid() {
        return false;
    }

    public static int NativeCredentials_getLicenseType() {
        return NO_LICENSE;
    }

    public static String NativeCredentials_getProductCode() {
        return "";
    }

    public static int NativeCredentials_hasFeature(String feature) {
        return FEATURE_ABSENT;
    }

    public static int NativeCredentials_getLicenseDaysRemaining() {
        return 0;
    }

    public static boolean NativeCredentials_getAllowDebugging() {
        return false;
    }

    public static String NativeCredentials_getExpiryDate() {
        return "";
    }

    public static String NativeCredentials_dump() {
        return "License: none; valid: false; trial: false; days remaining: 0";
    }

    public static String NativeCredentials_getLicenseFeatureNameWpf2d() {
        return "Wpf2d";
    }

    public static String NativeCredentials_getLicenseFeatureNameWpf3d() {
        return "Wpf3d";
    }

    public static String NativeCredentials_getLicenseFeatureNameEnterprise() {
        return "Enterprise";
    }

    public static String NativeCredentials_getLicenseFeatureNameIos2d() {
        return "Ios2d";
    }

    public static String NativeCredentials_getLicenseFeatureNameIos3d() {
        return "Ios3d";
    }

    public static String NativeCredentials_getLicenseFeatureNameAndroid2d() {
        return "Android2d";
    }

    public static String NativeCredentials_getLicenseFeatureNameAndroid3d() {
        return "Android3d";
    }
}
