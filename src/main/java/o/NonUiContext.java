package o;

import app.AppsFlyerData;
import app.BaseFeature;
import app.UserPreferences;
import app.UtmParamsHelper;
import com.app.dream11.model.GameConfig;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.IAppDataProvider;

import common.RxApollo;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;

/** The app's feature for work that needs no screen (deep links, the start flow). */
public class NonUiContext extends BaseFeature {
    /** The latest attribution of the install; replays it to each new subscriber. */
    private final BehaviorSubject<AppsFlyerData> appsFlyerParams = BehaviorSubject.create();

    public NonUiContext(ServiceProvider serviceProvider, IAppDataProvider provider) {
        super(provider, serviceProvider);
    }

    public String getDeviceId() {
        return this.dataProvider.getDevice().getDeviceId();
    }

    /** The user's settings as the network layer reads them. */
    public UserPreferences getStorage() {
        return this.database.getStorage();
    }

    /** Emits true once the app's start-up has loaded its libraries. */
    public Observable<Boolean> getAppInitObservable() {
        return DreamApplication.getInstance().getProviderLoadedStream();
    }

    public boolean isProfileComplete() {
        return this.database.getPreferences().getBoolean("is_profile_complete", false);
    }

    /** The id of the app session that events are tracked in. */
    public String getSession() {
        return ServiceFactory.getInstance().getServiceManager().getSessionService().getSession();
    }

    /** The query parameters every app link the app builds carries. */
    public Map<String, String> getAppQueryParams() {
        Map<String, String> params = new HashMap<>();
        params.put("platform", this.dataProvider.getDevice().getType());
        params.put("appVersion", this.dataProvider.getDevice().getVersionName());
        return params;
    }

    /** The onboarding flag a flow the scripts start sets, kept in the device's settings. */
    public void saveOnBoardingFlag(boolean flag) {
        this.database.getPreferences().putBoolean("onBoardingFlag", flag);
    }

    public void setOnboarding(boolean state) {
        setIsOnBoarding(state);
    }

    public String getUserName() {
        return this.database.getPreferences().getString("user_name", "");
    }

    /** How many floating widgets (pop-ups) were shown to the user so far. */
    public int getFloatCount() {
        return this.database.getPreferences().getInt("float_count", 0);
    }

    /** The site (the active game's wls id); null when no game is active. */
    public String getDefaultFlag() {
        return getActiveGameConfig() == null ? null : getActiveGameConfig().getWlsId();
    }

    /** A task that starts the delivery of tracked events on the given dispatcher. */
    public Function0<Unit> dispatcher(CoroutineDispatcher dispatcher) {
        return () -> {
            dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> this.serviceProvider.analyticsService().getEventDispatcher().start());
            return Unit.INSTANCE;
        };
    }

    /** Keeps the id of the guest session the server handed out before sign-in. */
    public void setHolderValue(String value) {
        this.dataProvider.getDevice().getPreferences().get().putString("guest_session_id", value == null ? "" : value);
    }

    public void setSessionToken(String value) {
        this.database.getStorage().setAuthToken(value);
    }

    /** The install's attribution as last reported; null before the attribution handler reports. */
    public AppsFlyerData getAppsFlyerData() {
        return this.appsFlyerParams.getValue();
    }

    /** The version name of the installed app. */
    public String getAppVersion() {
        return this.dataProvider.getDevice().getVersionName();
    }

    /** The active game's id (its WLS id); "1", cricket, when no game is active. */
    public String getSiteId() {
        GameConfig gameConfig = getActiveGameConfig();
        return gameConfig == null || gameConfig.getWlsId() == null ? "1" : gameConfig.getWlsId();
    }

    public void setAppsFlyerData(AppsFlyerData appsFlyerData) {
        this.appsFlyerParams.onNext(appsFlyerData);
    }

    public Observable<AppsFlyerData> getAppsFlyerParams() {
        return this.appsFlyerParams;
    }

    /** The device's serial as the experiments bucket it; empty when none is stored. */
    public String getDeviceSerial() {
        return this.database.getPreferences().getString("device_serial", "");
    }

    /** Forgets the stored experiment values, so they are read again on the next fetch. */
    public void resetMapValueType() {
        this.dataProvider.getDevice().getPreferences().get().remove("drs_experiments");
        this.serviceProvider.experimentServices().getFlagService().refresh();
    }

    /** Whether the app's services may run (the remote kill switch is off). */
    public boolean isEnabled() {
        return !this.database.getPreferences().getBoolean("kill_switch_enabled", false);
    }

    /** Whether attribution links are opened as deep links whatever their ad set. */
    public boolean isDeepLinkHandlingEnabled() {
        return RxApollo.ConfigProviders.getDefaultShuffle().getBoolean("is_deep_link_handling_enabled");
    }

    public boolean isAttributionEventSent() {
        return this.database.getPreferences().getBoolean("attribution_event_sent", false);
    }

    public void setAttributionEventSent(boolean sent) {
        this.database.getPreferences().putBoolean("attribution_event_sent", sent);
    }

    /** Where the campaign link the app was opened with is kept. */
    public UtmParamsHelper.Info getUtmParamsStore() {
        return new UtmParamsHelper().getInfo();
    }

    /** The referrer id kept with campaign links. */
    public String getSchemeUpdateId() {
        return this.database.getPreferences().getString("utm_ref", "");
    }

    /** Keeps a linked game's id whose config is not loaded yet. */
    public void saveGameId(String gameId) {
        this.dataProvider.getDevice().getPreferences().get().putString("deeplink_game_id", gameId);
    }
}
