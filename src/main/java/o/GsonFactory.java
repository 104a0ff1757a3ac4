/*
 * A Dagger factory that asks the database module for a Gson on each get, with no caching of its
 * own; create is a plain constructor call.
 */
package o;

import com.dream.sports.pluggermodule.base.di.DatabaseModule;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The core component's Gson, from the database module on each get.
 */
public final class GsonFactory implements Factory<Gson> {
    private final DatabaseModule module;

    public GsonFactory(DatabaseModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        // A null from provideGson fails here with an exception instead of reaching the class being
        // injected.
        return Preconditions.checkNotNullFromProvides(module.provideGson());
    }

    public static GsonFactory create(DatabaseModule module) {
        return new GsonFactory(module);
    }
}
