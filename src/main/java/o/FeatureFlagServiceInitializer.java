/*
 * Builds and starts a feature flag service from a FeatureFlagConfig when initialize is called,
 * then pushes the config's flags to it if the config asks for an update. initialize stores the
 * config, and initServices creates a core component through FeatureFlagsHolder.Factory and points
 * its dispatcher at its own core client. It then builds a feature component whose
 * FeatureFlagModule gets that client and config, and keeps and starts the resulting service.
 * Fields stay null until initialize runs, and reading a null field throws Kotlin's
 * UninitializedPropertyAccessException.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.dream.sports.feature.di.FeatureFlagModule;
import com.dream.sports.pluggermodule.base.CoreClient;

public final class FeatureFlagServiceInitializer implements FeatureInitializer {
    private FeatureFlagConfig featureFlagConfig;
    private FeatureFlagService featureFlagService;
    private DaggerCoreComponent daggerCoreComponent;

    private final void initServices(Context context) {
        FeatureFlagsHolder.Factory factory = FeatureFlagsHolder.Factory;
        FeatureFlagConfig featureFlagConfig = this.featureFlagConfig;
        if (featureFlagConfig == null) {
            // This call throws, so the null assignment after it is never reached; the same pattern
            // recurs below.
            Intrinsics.throwUninitializedPropertyAccessException("featureFlagConfig");
            featureFlagConfig = null;
        }
        DaggerCoreComponent coreComponent = factory.create(context, featureFlagConfig);
        this.daggerCoreComponent = coreComponent;
        if (coreComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
            coreComponent = null;
        }
        DaggerCoreComponent daggerCoreComponent2 = this.daggerCoreComponent;
        if (daggerCoreComponent2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
            daggerCoreComponent2 = null;
        }
        coreComponent.setDispatcher(daggerCoreComponent2.getCoreClient());
        FeatureComponent.Builder builder = DaggerComponents.builder();
        DaggerCoreComponent daggerCoreComponent = this.daggerCoreComponent;
        if (daggerCoreComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
            daggerCoreComponent = null;
        }
        CoreClient coreClient = daggerCoreComponent.getCoreClient();
        FeatureFlagConfig featureFlagConfig2 = this.featureFlagConfig;
        if (featureFlagConfig2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureFlagConfig");
            featureFlagConfig2 = null;
        }
        // The module receives the same core client instance read from the core component.
        FeatureComponent build = builder.featureFlagModule(new FeatureFlagModule(coreClient, featureFlagConfig2)).build();
        if (build == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerFeatureFlagComponent");
            build = null;
        }
        FeatureFlagService featureFlagService = build.getFeatureFlagService();
        this.featureFlagService = featureFlagService;
        if (featureFlagService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseFeatureFlagService");
            featureFlagService = null;
        }
        // The service is started before applyFlags may call update on it.
        featureFlagService.start();
    }

    private final void setFeatureFlagConfig(FeatureConfig featureConfig) {
        // Any other FeatureConfig is ignored and leaves the earlier config, or null, in place;
        // with null, initServices then throws.
        if (featureConfig instanceof FeatureFlagConfig) {
            this.featureFlagConfig = (FeatureFlagConfig) featureConfig;
        }
    }

    /**
     * Returns the service created by the latest initialize and throws if none has been created
     * yet.
     */
    public final FeatureFlagService getFeatureFlagService() {
        FeatureFlagService baseFeatureFlagService = this.featureFlagService;
        if (baseFeatureFlagService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseFeatureFlagService");
            baseFeatureFlagService = null;
        }
        return baseFeatureFlagService;
    }

    @Override // o.FeatureInitializer
    public void initialize(Context context, FeatureConfig featureConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(featureConfig, "config");
        // Order matters: initServices reads the stored config, and applyFlags needs the service
        // that initServices creates.
        setFeatureFlagConfig(featureConfig);
        initServices(context);
        applyFlags();
    }

    private final void applyFlags() {
        FeatureFlagConfig featureFlagConfig = this.featureFlagConfig;
        if (featureFlagConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureFlagConfig");
            featureFlagConfig = null;
        }
        // Flags are pushed only when the config requests it; otherwise update is not called.
        if (featureFlagConfig.isUpdateRequired()) {
            FeatureFlagService featureFlagService = this.featureFlagService;
            if (featureFlagService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("baseFeatureFlagService");
                featureFlagService = null;
            }
            FeatureFlagConfig featureFlagConfig2 = this.featureFlagConfig;
            if (featureFlagConfig2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("featureFlagConfig");
                featureFlagConfig2 = null;
            }
            featureFlagService.update(featureFlagConfig2.getFlags());
        }
    }
}
