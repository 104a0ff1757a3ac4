/*
 * Adds nothing to BaseFeature; the constructor passes its two arguments on in swapped order.
 */
package o;

import app.BaseFeature;

import com.app.dream11.model.IAppDataProvider;

/** A feature of the registry. */
public class SplitBackgroundDrawableFeature extends BaseFeature {
    public SplitBackgroundDrawableFeature(ServiceProvider serviceProvider, IAppDataProvider provider) {
        super(provider, serviceProvider);
    }
}
