package com.dorvero.ng.interfaces;

/** Told when the system reports low memory, with the trim level (none for a plain low-memory call). */
public interface VmaxLowMemoryListener {
    void onLowMemory(Integer level);
}
