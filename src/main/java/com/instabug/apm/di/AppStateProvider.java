package com.instabug.apm.di;

/**
 * Supplies a dependency on demand; each call may build a new instance or return a shared one,
 * and may return null when the dependency is not available.
 */
public interface AppStateProvider<T> {
    T invoke();
}
