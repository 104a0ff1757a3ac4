/*
 * Dagger factory that hands out the database of a DatabaseModule; get, database and databaseOf all
 * end in the module's provideDatabase call, checked against null.
 */
package o;

import com.dream.sports.pluggermodule.base.di.DatabaseModule;

public final class ProvideDatabaseFactory implements dagger.internal.Factory {
    private final DatabaseModule module;

    @Override
    public Object get() {
        return database();
    }

    public ProvideDatabaseFactory(DatabaseModule module) {
        this.module = module;
    }

    public ArraySet$1 database() {
        return databaseOf(this.module);
    }

    public static ProvideDatabaseFactory of(DatabaseModule module) {
        return new ProvideDatabaseFactory(module);
    }

    public static ArraySet$1 databaseOf(DatabaseModule instance) {
        // Throws through checkNotNull if the module returns null, rather than passing null on.
        return dagger.internal.Preconditions.checkNotNull(instance.provideDatabase());
    }
}
