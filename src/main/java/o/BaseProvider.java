package o;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.IAppDataProvider;

import io.reactivex.Observable;

/** The base of the home screen's providers: the app's data and the home's dependencies. */
public abstract class BaseProvider {
    protected final IAppDataProvider dataProvider;
    protected final HomeDependencies serviceProvider;

    protected BaseProvider(IAppDataProvider dataProvider, HomeDependencies serviceProvider) {
        this.dataProvider = dataProvider;
        this.serviceProvider = serviceProvider;
    }

    /**
     * The active game, read when subscribed; with no active game the subscriber gets an error
     * rather than an empty completion.
     */
    protected Observable<GameConfig> getActiveGameObservable() {
        return Observable.fromCallable(() -> {
            GameConfig gameConfig = ServiceFactory.getInstance().getServiceProvider().gameConfigService().getActiveGameConfig();
            if (gameConfig == null) {
                throw new IllegalStateException("getActiveGameConfig is null");
            }
            return gameConfig;
        });
    }
}
