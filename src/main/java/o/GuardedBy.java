package o;

import com.app.dream11.di.CoreModule;

/**
 * Provider that asks the module again on every get(); no instance is cached between calls.
 */
public final class GuardedBy implements dagger.internal.Factory {
    private final CoreModule module;

    @Override
    public Object get() {
        return provide();
    }

    public GuardedBy(CoreModule module) {
        this.module = module;
    }

    public TypedValues$CycleType provide() {
        return provide(this.module);
    }

    public static GuardedBy create(CoreModule module) {
        return new GuardedBy(module);
    }

    /**
     * The module's result goes through checkNotNullFromProvides before it is handed out.
     */
    public static TypedValues$CycleType provide(CoreModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCycleType());
    }
}
