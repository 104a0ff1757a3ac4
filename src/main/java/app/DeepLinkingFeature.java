package app;

import com.app.dream11.model.IAppDataProvider;

import o.ServiceProvider;

/** The feature that takes the app's deep links and tells its subscribers of them. */
public class DeepLinkingFeature extends BaseFeature {
    public DeepLinkingFeature(IAppDataProvider provider, ServiceProvider serviceProvider) {
        super(provider, serviceProvider);
    }

    public void updateDeepLink(DeepLinkUpdate deepLinkUpdate) {
        postFeatureUpdate(deepLinkUpdate);
    }
}
