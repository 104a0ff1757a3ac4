/*
 * Dagger factory that supplies a cycle-type value from the core module. Both get() and the
 * instance provide() forward to the static provide, which asks the module and rejects a null
 * result.
 */
package o;

import com.app.dream11.di.CoreModule;

public final class CycleTypeFactory implements dagger.internal.Factory {
    private final CoreModule module;

    @Override
    public Object get() {
        return provide();
    }

    public CycleTypeFactory(CoreModule module) {
        this.module = module;
    }

    public TypedValues$CycleType provide() {
        return provide(this.module);
    }

    public static CycleTypeFactory create(CoreModule module) {
        return new CycleTypeFactory(module);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if provideCycleType returns null, so
     * callers never receive null.
     */
    public static TypedValues$CycleType provide(CoreModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCycleType());
    }
}
