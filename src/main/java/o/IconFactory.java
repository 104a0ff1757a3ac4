/*
 * Dagger factory that supplies an icon from the core module. Both get() and the instance provide()
 * forward to the static provide, which rejects a null result.
 */
package o;

import com.app.dream11.di.CoreModule;

public final class IconFactory implements dagger.internal.Factory {
    private final CoreModule module;

    @Override
    public Object get() {
        return provide();
    }

    public IconFactory(CoreModule module) {
        this.module = module;
    }

    public CoreModuleIcon provide() {
        return provide(this.module);
    }

    public static IconFactory create(CoreModule module) {
        return new IconFactory(module);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if provideIcon returns null.
     */
    public static CoreModuleIcon provide(CoreModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideIcon());
    }
}
