/*
 * A Dagger factory that, on each get, pulls a ConnectionConfig from its provider and turns it into
 * a DragStartHelper$$ExternalSyntheticLambda1 through ConnectionModule.valueOf.
 */
package o;

import dagger.internal.Factory;

import androidx.annotation.Nullable;
import com.hivemq.client.internal.mqtt.ioc.ConnectionModule;

import javax.inject.Provider;

public final class ProvidedObjectFactory implements Factory {
    private Provider<ConnectionConfig> provider;

    public ProvidedObjectFactory(Provider<ConnectionConfig> provider) {
        this.provider = provider;
    }

    public static DragStartHelper$$ExternalSyntheticLambda1 provideInstance(ConnectionConfig config) {
        // A null from ConnectionModule.valueOf throws a NullPointerException with this message
        // instead of being returned.
        return dagger.internal.Preconditions.checkNotNull(ConnectionModule.valueOf(config), "Cannot return null from a non-@Nullable @Provides method");
    }

    public DragStartHelper$$ExternalSyntheticLambda1 provide() {
        return provideInstance(this.provider.get());
    }

    @Override
    public Object get() {
        return provide();
    }
}
