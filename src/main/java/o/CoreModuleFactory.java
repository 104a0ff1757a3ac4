/*
 * Dagger-style factory that yields the core component holder from a CoreModule. provide and
 * provideHolder both delegate to the static provideFor, and create is only a shorthand for the
 * constructor.
 */
package o;

import com.app.dream11.di.CoreModule;
import dagger.internal.Preconditions;

public final class CoreModuleFactory implements ProvidingFactory {
    private final CoreModule module;

    public CoreModuleFactory(CoreModule coreModule) {
        this.module = coreModule;
    }

    @Override
    public Object provide() {
        return provideHolder();
    }

    public ComponentHolder<CoreComponent> provideHolder() {
        return provideFor(this.module);
    }

    public static CoreModuleFactory create(CoreModule coreModule) {
        return new CoreModuleFactory(coreModule);
    }

    public static ComponentHolder<CoreComponent> provideFor(CoreModule coreModule) {
        // A null holder from the module is rejected here by checkNotNullFromProvides, so it never
        // reaches an injection site.
        return Preconditions.checkNotNullFromProvides(coreModule.provideCoreComponentHolder());
    }
}
