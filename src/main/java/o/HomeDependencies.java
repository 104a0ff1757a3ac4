package o;

import common.RemoteConfig;

/** What the home screen's providers are given: the GraphQL services, the flags, remote config and experiments. */
public interface HomeDependencies {
    /** The app's GraphQL services (the promotions' queries). */
    ServiceRegistry getBackPressCallback();

    FeatureFlags getFeatureFlags();

    VariantTracker getVariantTracker();

    RemoteConfig getRemoteConfig();

    ExperimentProvider getExperimentProvider();
}
