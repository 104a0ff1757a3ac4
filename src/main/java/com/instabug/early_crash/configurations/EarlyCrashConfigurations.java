package com.instabug.early_crash.configurations;

/**
 * What early crash capture reads: how many crashes it keeps, whether a crash may be reported,
 * whether crash reporting is on, and whether early capture (persistence) is.
 */
public interface EarlyCrashConfigurations {
    int getMaxCrashes();

    boolean canReport();

    boolean isCrashConfigEnabled();

    boolean isPersistenceEnabled();

    void setPersistenceEnabled(boolean enabled);
}
