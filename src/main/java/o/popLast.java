package o;

import com.dream.sports.pluggermodule.base.di.DatabaseModule;

/**
 * Provider that asks the module for the database on every get(). Nothing is cached here.
 */
public final class popLast implements dagger.internal.Factory {
    private final DatabaseModule module;

    @Override
    public Object get() {
        return database();
    }

    public popLast(DatabaseModule module) {
        this.module = module;
    }

    public ArraySet$1 database() {
        return databaseOf(this.module);
    }

    public static popLast of(DatabaseModule module) {
        return new popLast(module);
    }

    public static ArraySet$1 databaseOf(DatabaseModule instance) {
        // The module's result passes through checkNotNull before it is returned.
        return dagger.internal.Preconditions.checkNotNull(instance.provideDatabase());
    }
}
