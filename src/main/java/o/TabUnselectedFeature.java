/*
 * A registry feature that adds nothing to BaseFeature; its constructor passes the two providers on
 * in reverse order.
 */
package o;

import app.BaseFeature;

import com.app.dream11.model.IAppDataProvider;

/** A feature of the registry. */
public class TabUnselectedFeature extends BaseFeature {
    public TabUnselectedFeature(ServiceProvider serviceProvider, IAppDataProvider provider) {
        super(provider, serviceProvider);
    }
}
