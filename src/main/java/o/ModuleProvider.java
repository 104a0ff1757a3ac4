package o;

import androidx.annotation.Nullable;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;

public final class ModuleProvider implements InstanceProvider {
    private final FirebasePerformanceModule module;

    @Override // o.InstanceProvider
    public Object obtain() {
        return get();
    }

    public ModuleProvider(FirebasePerformanceModule module) {
        this.module = module;
    }

    public PerformanceMonitor get() {
        return provide(this.module);
    }

    public static ModuleProvider create(FirebasePerformanceModule module) {
        return new ModuleProvider(module);
    }

    public static PerformanceMonitor provide(FirebasePerformanceModule instance) {
        // Fails fast with this message if the module yields null, so consumers never see a null
        // monitor.
        return ProvidesChecks.checkNotNull(instance.invoke(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
