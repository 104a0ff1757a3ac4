/*
 * Combines a persisted early-capture flag with crash-reporting settings to decide whether early
 * crashes may be stored and reported. Reads and writes of the flag go straight to the store.
 */
package com.instabug.early_crash.configurations;

import com.instabug.crash.configurations.CrashConfigurationProvider;
import com.instabug.crash.utils.CrashReportingUtility;

public final class EarlyCrashConfigurationsImpl implements EarlyCrashConfigurations {
    private final CrashConfigurationProvider crashConfigProvider;
    private final EarlyCrashConfigurationsStore persistence;

    public EarlyCrashConfigurationsImpl(EarlyCrashConfigurationsStore persistence, CrashConfigurationProvider crashConfigurationProvider) {
        this.persistence = persistence;
        this.crashConfigProvider = crashConfigurationProvider;
    }

    @Override 
    public int getMaxCrashes() {
        // The cache limit is a fixed 100, not read from any setting.
        return 100;
    }

    @Override 
    public boolean canReport() {
        // Reporting needs both the stored early-capture flag and the global crash-reporting
        // switch; either being off blocks it.
        return isPersistenceEnabled() && CrashReportingUtility.isCrashReportingEnabled();
    }

    @Override 
    public boolean isCrashConfigEnabled() {
        // Reads the provider, unlike canReport, which consults CrashReportingUtility.
        return crashConfigProvider.isCrashReportingEnabled();
    }

    @Override 
    public boolean isPersistenceEnabled() {
        return persistence.isEarlyCaptureEnabled();
    }

    @Override 
    public void setPersistenceEnabled(boolean enabled) {
        persistence.setEarlyCaptureEnabled(enabled);
    }
}
