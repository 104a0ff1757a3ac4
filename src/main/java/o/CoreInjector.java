package o;

import com.dream.sports.pluggermodule.base.CoreClient;
import com.dream.sports.pluggermodule.base.di.DatabaseModule;
import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.base.di.ServiceModule;

import dagger.MembersInjector;

/**
 * The plugger's core component as its builder makes it: it hands out the core client and injects
 * a client's parts (context, database, Gson, API, network config) into it.
 */
@SuppressWarnings("rawtypes")
public interface CoreInjector extends MembersInjector {
    CoreClient get();

    interface Builder {
        Builder setModule(NetworkModule networkModule);

        Builder setModule(ServiceModule serviceModule);

        Builder setModule(DatabaseModule databaseModule);

        CoreInjector build();
    }
}
