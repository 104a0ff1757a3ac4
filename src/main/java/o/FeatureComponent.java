/*
 * Singleton-scoped component exposing FeatureFlagService; its Factory takes a FeatureFlagModule,
 * then build() yields the component.
 */
package o;

import javax.inject.Singleton;
import com.dream.sports.feature.di.FeatureFlagModule;

@Singleton
public interface FeatureComponent {
    FeatureFlagService build();

    public interface Factory {
        FeatureComponent build();

        Factory create(FeatureFlagModule featureFlagModule);
    }
}
