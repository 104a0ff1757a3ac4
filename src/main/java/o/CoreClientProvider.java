/*
 * Dagger component contract that injects members into a CoreClient and also exposes one; its
 * Builder takes database, network and service modules through overloaded create methods before
 * build produces the component.
 */
package o;

import com.dream.sports.pluggermodule.base.CoreClient;
import com.dream.sports.pluggermodule.base.di.DatabaseModule;
import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.base.di.ServiceModule;

import dagger.MembersInjector;
import javax.inject.Singleton;

@Singleton
public interface CoreClientProvider extends MembersInjector<CoreClient> {
    CoreClient getCoreClient();

    public static interface Builder {
        CoreClientProvider build();

        Builder create(DatabaseModule databaseModule);

        Builder create(NetworkModule networkModule);

        Builder create(ServiceModule serviceModule);
    }
}
