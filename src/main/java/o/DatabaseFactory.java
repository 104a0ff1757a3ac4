/*
 * Holds one DatabaseModule so dagger can obtain the injector on demand; create and the constructor
 * do the same thing.
 */
package o;

import com.dream.sports.pluggermodule.base.di.DatabaseModule;
import common.DatabaseInjector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The core component's database injector, from the database module on each get.
 */
public final class DatabaseFactory implements Factory<DatabaseInjector> {
    private final DatabaseModule module;

    public DatabaseFactory(DatabaseModule module) {
        this.module = module;
    }

    @Override
    public DatabaseInjector get() {
        // checkNotNullFromProvides throws if the module returns null, so get() never hands out
        // null.
        return Preconditions.checkNotNullFromProvides(module.provideDatabaseInjector());
    }

    public static DatabaseFactory create(DatabaseModule module) {
        return new DatabaseFactory(module);
    }
}
