/*
 * Static getters hand out shared dependencies: the proactive reporting settings' single instance
 * and one reports repository.
 */
package com.instabug.bug.di;

import com.instabug.bug.cache.BugReportsRepository;
import com.instabug.bug.proactivereporting.configs.ProactiveReportingConfig;
import com.instabug.bug.proactivereporting.configs.ProactiveReportingConfigs;

/** The bug reporting product's shared dependencies. */
public final class DependencyContainer {
    /**
     * Made once at class load, so every caller, the sync run included, shares one set of kept
     * reports.
     */
    private static final BugReportsRepository BUG_REPORTS_REPOSITORY = new BugReportsRepository();

    private DependencyContainer() {
    }

    public static ProactiveReportingConfig getProactiveReportingConfigProvider() {
        return ProactiveReportingConfigs.INSTANCE;
    }

    public static BugReportsRepository getBugReportsRepository() {
        return BUG_REPORTS_REPOSITORY;
    }
}
