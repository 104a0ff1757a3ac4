/*
 * Dagger module that exposes the Android Context it was given and turns a DatabaseInjector, which
 * DatabaseModule provides, into the DatabaseService by calling createService on it.
 */
package com.dream.sports.pluggermodule.base.di;

import android.content.Context;

import common.DatabaseInjector;
import kotlin.jvm.internal.Intrinsics;
import dagger.Provides;
import common.DatabaseService;

public final class ServiceModule {
    private final Context context;

    public ServiceModule(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }


    @Provides 
    public Context provideContext() {
        return context;
    }


    @Provides 
    public DatabaseService provideService(DatabaseInjector databaseInjector) {
        Intrinsics.checkNotNullParameter(databaseInjector, "databaseInjector");
        return databaseInjector.createService();
    }
}
