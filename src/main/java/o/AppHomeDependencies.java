/*
 * Adapts the app's ServiceFactory to HomeDependencies. Each getter reads the factory, or a shared
 * singleton, at call time, so nothing is cached here. The variant tracker and the experiment
 * provider are lambdas that forward to the event service and to ExperimentManager only when they
 * are invoked.
 */
package o;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.NewEvents;

import common.RemoteConfig;

/**
 * The home screen's dependencies as the app's services give them: the GraphQL services, the
 * automation flags, the experiments' remote config and the experiments themselves; a shown
 * variant is reported as an analytics event.
 */
public final class AppHomeDependencies implements HomeDependencies {
    private final ServiceFactory serviceFactory;

    public AppHomeDependencies(ServiceFactory serviceFactory) {
        this.serviceFactory = serviceFactory;
    }

    @Override
    public ServiceRegistry getBackPressCallback() {
        // Returns the service registry of the factory's current service provider, looked up again
        // on every call.
        return serviceFactory.getServiceProvider().getServiceRegistry();
    }

    @Override
    public FeatureFlags getFeatureFlags() {
        return FeatureFlags.instance;
    }

    @Override
    public VariantTracker getVariantTracker() {
        // The event service is found when a variant is reported, not when the tracker is built.
        // Both trailing arguments are null, and the list one is cast so that the call picks its
        // overload.
        return variant -> serviceFactory.getServiceProvider().eventServices().getEventService()
                .trackEvent(new NewEvents("ExperimentVariantShown").addProperty("variant", variant), null, (java.util.List<com.app.dream11.integration.EventTracker>) null);
    }

    @Override
    public RemoteConfig getRemoteConfig() {
        return serviceFactory.remoteConfigService.get().getRemoteConfig();
    }

    @Override
    public ExperimentProvider getExperimentProvider() {
        return () -> new ExperimentProvider.Experiments() {
            @Override
            public String getString(String experimentName, String variableName, boolean isTemporaryQuery) {
                // Unlike getBoolean, this passes the caller's flag through as ExperimentManager's
                // last argument. The third argument is fixed to an empty string.
                return ExperimentManager.INSTANCE.getString(experimentName, variableName, "", isTemporaryQuery);
            }

            @Override
            public boolean getBoolean(String experimentName, String variableName, boolean defaultValue) {
                // The last argument is always false here, whatever the caller wants.
                return ExperimentManager.INSTANCE.getBoolean(experimentName, variableName, defaultValue, false);
            }
        };
    }
}
