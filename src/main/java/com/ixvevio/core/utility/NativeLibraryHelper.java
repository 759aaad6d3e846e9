/*
 * Loads named native libraries through System.loadLibrary and remembers each name that loaded
 * successfully, so repeat requests return without loading again.
 */
package com.ixvevio.core.utility;

import java.util.ArrayList;

public final class NativeLibraryHelper {

    public static final String CORE = "core";
    public static final String DATA = "data";
    public static final String DRAWING = "drawing";
    public static final String CHARTING = "charting";
    public static final String CHARTING_3D = "charting3d";

    private static final ArrayList<String> loadedLibraries = new ArrayList<String>();

    public static void tryLoadLibrary(String name) throws UnsatisfiedLinkError {
        // If loadLibrary throws UnsatisfiedLinkError the name is never added, so a later call
        // tries again.
        if(loadedLibraries.contains(name)) {
            return;
        }
        System.loadLibrary(name);
        loadedLibraries.add(name);
    }

    public static void tryLoadCoreLibrary()
    {
        tryLoadLibrary(CORE);
    }

    public static void tryLoadDataLibrary()
    {
        tryLoadLibrary(DATA);
    }

    public static void tryLoadDrawingLibrary()
    {
        tryLoadLibrary(DRAWING);
    }

    public static void tryLoadChartingLibrary()
    {
        tryLoadLibrary(CHARTING);
    }

    public static void tryLoadCharting3DLibrary()
    {
        // CORE is loaded before CHARTING_3D, so calling this method alone also brings in the core
        // library.
        tryLoadLibrary(CORE);
        tryLoadLibrary(CHARTING_3D);
    }
}
