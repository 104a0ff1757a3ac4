/*
 * Dagger module holding an Android Context for database setup: it hands that context to a new
 * DatabaseInjector and also supplies a default Gson instance, while ServiceModule turns the
 * injector into a DatabaseService.
 */
package com.dream.sports.pluggermodule.base.di;

import android.content.Context;

import com.google.gson.Gson;

import common.DatabaseInjector;
import kotlin.jvm.internal.Intrinsics;
import dagger.Provides;

public final class DatabaseModule {

    private final Context context;

    public DatabaseModule(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Provides
    public DatabaseInjector provideDatabaseInjector() {
        return new DatabaseInjector(context);
    }

    @Provides 
    public Gson provideGson() {
        return new Gson();
    }

}
