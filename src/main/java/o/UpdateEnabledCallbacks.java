/*
 * Adds nothing to BaseFeature; it only passes the data provider and service provider to the base
 * constructor.
 */
package o;

import app.BaseFeature;

import com.app.dream11.model.IAppDataProvider;

/** A feature of the registry. */
public class UpdateEnabledCallbacks extends BaseFeature {
    public UpdateEnabledCallbacks(IAppDataProvider provider, ServiceProvider serviceProvider) {
        super(provider, serviceProvider);
    }
}
