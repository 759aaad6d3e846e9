/* Stand-in for the chart library's native libraries (libcore.so, libcharting3d.so).
 * NativeLibraryHelper only calls System.loadLibrary on them; the JNI classes' bodies are
 * Java stand-ins in stubs/java. The build compiles this file with gcc under both names. */
