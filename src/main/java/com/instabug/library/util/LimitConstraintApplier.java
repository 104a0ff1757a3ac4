package com.instabug.library.util;

/**
 * Applies the device's constraints to a configured count limit; readers of a limit pass the
 * stored value through it, so the limit used can differ from the one stored.
 */
public interface LimitConstraintApplier {
    int applyConstraints(int limit);
}
