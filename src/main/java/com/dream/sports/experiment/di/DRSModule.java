package com.dream.sports.experiment.di;

import app.DrsService;
import app.DrsServiceDependency;

/**
 * The experiments' DRS module: its one provides method, which DrsServiceFactory calls.
 */
public class DRSModule {
    public DrsService provideDrsService(DrsServiceDependency dependency) {
        return new DrsService(dependency);
    }
}
