package common;

/**
 * Loads a native library by name; flags bit 1 asks for the library's dependencies to be loaded too.
 */
public interface NativeLibraryLoader {
    boolean load(String name, int flags);
}
