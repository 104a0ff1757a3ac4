package o;

import app.BaseFeature;

import com.app.dream11.model.IAppDataProvider;

/** A feature of the registry; the recycle presenter is built on it. */
public class SupportActionBarFeature extends BaseFeature {
    public SupportActionBarFeature(ServiceProvider serviceProvider, IAppDataProvider provider) {
        super(provider, serviceProvider);
    }
}
