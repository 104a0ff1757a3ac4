package o;

import app.BaseFeature;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.IAppDataProvider;

/**
 * The base of the app's repositories: a feature over the app's data, with the service factory in
 * place of the feature's service provider (its flags and GraphQL client).
 */
public abstract class BaseRepository extends BaseFeature {
    protected final ServiceFactory serviceProvider;

    protected BaseRepository(IAppDataProvider dataProvider, ServiceFactory serviceFactory) {
        super(dataProvider, serviceFactory.getServiceProvider());
        this.serviceProvider = serviceFactory;
    }
}
