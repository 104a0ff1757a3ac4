/*
 * A BaseFeature that adds nothing; its constructor hands both providers to the superclass in
 * swapped order.
 */
package o;

import app.BaseFeature;

import com.app.dream11.model.IAppDataProvider;

/** A feature of the registry. */
public class ExperimentalLevelFeature extends BaseFeature {
    public ExperimentalLevelFeature(ServiceProvider serviceProvider, IAppDataProvider provider) {
        super(provider, serviceProvider);
    }
}
