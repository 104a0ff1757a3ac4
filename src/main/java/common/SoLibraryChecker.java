package common;

import com.facebook.soloader.SoLoader;

/**
 * Loads native libraries through SoLoader.
 */
public class SoLibraryChecker implements NativeLibraryLoader {
    @Override // common.NativeLibraryLoader
    public boolean load(String name, int flags) {
        // Bit 0 of the caller's flags maps to SoLoader flag 16.
        int soLoaderFlags = 0;
        // Only bit 0 of flags is read; every other bit is dropped.
        if ((flags & 1) != 0) {
            soLoaderFlags = 16;
        }
        return SoLoader.loadLibrary(name, soLoaderFlags | 0);
    }
}
