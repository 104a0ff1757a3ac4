package o;

import app.BaseFeature;

import com.app.dream11.model.IAppDataProvider;

/** A feature of the registry; the bounds and list presenters are built on it. */
public class ClickHandlerFeature extends BaseFeature {
    public ClickHandlerFeature(ServiceProvider serviceProvider, IAppDataProvider provider) {
        super(provider, serviceProvider);
    }
}
