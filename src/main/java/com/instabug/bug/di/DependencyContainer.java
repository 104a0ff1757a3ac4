package com.instabug.bug.di;

import com.instabug.bug.proactivereporting.configs.ProactiveReportingConfig;
import com.instabug.bug.proactivereporting.configs.ProactiveReportingConfigs;

/** The bug reporting product's shared dependencies. */
public final class DependencyContainer {
    private DependencyContainer() {
    }

    public static ProactiveReportingConfig getProactiveReportingConfigProvider() {
        return ProactiveReportingConfigs.INSTANCE;
    }
}
