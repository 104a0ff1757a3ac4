/*
 * Dagger factory that supplies a PerformanceMonitor by invoking the wrapped
 * FirebasePerformanceModule and rejecting a null result.
 */
package o;

import androidx.annotation.Nullable;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;

public final class ModuleProvider implements dagger.internal.Factory<PerformanceMonitor> {
    private final FirebasePerformanceModule module;


    public ModuleProvider(FirebasePerformanceModule module) {
        this.module = module;
    }

    public PerformanceMonitor get() {
        // Every get calls the module again, and no instance is cached here.
        return provide(this.module);
    }

    public static ModuleProvider create(FirebasePerformanceModule module) {
        return new ModuleProvider(module);
    }

    public static PerformanceMonitor provide(FirebasePerformanceModule instance) {
        // A null from invoke fails here with this message instead of being returned.
        return dagger.internal.Preconditions.checkNotNull(instance.invoke(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
