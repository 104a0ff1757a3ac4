/*
 * Dagger module that supplies a newly constructed CoreClient each time one is requested.
 */
package com.dream.sports.pluggermodule.base.di;

import com.dream.sports.pluggermodule.base.CoreClient;

import dagger.Provides;

public final class CoreModule {
    @Provides
    public CoreClient provideCoreClient() {
        return new CoreClient();
    }
}
