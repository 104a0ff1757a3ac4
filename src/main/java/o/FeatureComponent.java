package o;

import com.dream.sports.feature.di.FeatureFlagModule;

@SingleInstance
public interface FeatureComponent {
    FeatureFlagService build();

    public interface Factory {
        FeatureComponent build();

        Factory create(FeatureFlagModule featureFlagModule);
    }
}
