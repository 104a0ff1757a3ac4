package o;

import app.BaseFeature;

import com.app.dream11.model.IAppDataProvider;

/** The app's feature for work that needs no screen (deep links, the start flow). */
public class NonUiContext extends BaseFeature {
    public NonUiContext(ServiceProvider serviceProvider, IAppDataProvider provider) {
        super(provider, serviceProvider);
    }
}
