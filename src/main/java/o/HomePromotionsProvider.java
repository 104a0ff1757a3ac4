/*
 * Supplies home-screen data: both fetch methods wait on getActiveGameObservable and call the API
 * with each emitted game's WLS slug, while the remaining methods read remote config, experiments
 * and feature flags. fetchPromotions also attaches UTM parameters from the device metadata, and
 * toMap gathers three of the config values into one serializable map.
 */
package o;

import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams;
import com.app.dream11.dream11.UTMParams;
import com.app.dream11.model.IAppDataProvider;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class HomePromotionsProvider extends BaseProvider implements HomeContract.PromotionsSource {
    private final ServiceRegistry repository;
    private final shared.Device device;
    private final FeatureFlags tabState;

    public HomePromotionsProvider(HomeDependencies dependencies, IAppDataProvider iAppDataProvider) {
        super(iAppDataProvider, dependencies);
        // The API holder comes from getBackPressCallback on the dependencies and is used by both
        // fetch methods.
        this.repository = dependencies.getBackPressCallback();
        this.device = iAppDataProvider.getDevice();
        this.tabState = dependencies.getFeatureFlags();
    }

    public Observable<FetchMatchInfoFromTourIdQuery.Data> fetchMatchInfo(int i) {
        // flatMap starts one match-info request for every game config the observable emits, each
        // with the same tour id.
        return getActiveGameObservable().flatMap(gameConfig -> {
            return this.repository.getApi().fetchMatchInfoFromTourId(gameConfig.getWLSSlug(), i);
        });
    }

    public boolean isPromotionsEnabled() {
        return true;
    }

    public Observable<Response<MyPromotionsQuery.Data>> fetchPromotions(PromotionFilter monthGrid) {
        BannerUtmParams bannerUtmParams;
        UTMParams utmParams = this.device.getCustomMetadata().getUtmParams();
        // With no UTM params the banner argument is null; otherwise each named value is wrapped as
        // an optional input.
        if (utmParams != null) {
            // utm_ref is parsed as an int with 0 passed as the fallback value.
            bannerUtmParams = new BannerUtmParams(Input.optional(utmParams.getValueForName("utm_campaign")), Input.optional(utmParams.getValueForName("utm_content")), Input.optional(utmParams.getValueForName("utm_medium")), Input.optional(NumberParser.parseInt(utmParams.getValueForName("utm_ref"), 0)), Input.optional(utmParams.getValueForName("utm_source")), Input.optional(utmParams.getValueForName("utm_term")));
        } else {
            bannerUtmParams = null;
        }
        // The API object is read once when fetchPromotions is called, not again for each emitted
        // game.
        CallbackHandler api = repository.getApi();
        return getActiveGameObservable().flatMap(gameConfig -> {
            return api.getMyPromotions(gameConfig.getWLSSlug(), monthGrid, bannerUtmParams);
        });
    }

    public void trackVariant(String str) {
        serviceProvider.getVariantTracker().track(str);
    }

    public Integer getPromotedTourIds() {
        // The remote-config number is narrowed to int by the cast and then boxed to Integer.
        return (int) serviceProvider.getRemoteConfig().getNumber("promoted_tour_ids_for_home");
    }

    public String getHomePersonalisationVariant() {
        return serviceProvider.getExperimentProvider().getExperiments().getString("home_personalisation_variant", "value", true);
    }

    public boolean isContestOnHomeEnabled() {
        // Both lookups always run, even when the flag is off.
        boolean enabled = this.tabState.isEnabled("is_contest_on_home_enabled");
        boolean inExperiment = serviceProvider.getExperimentProvider().getExperiments().getBoolean("is_contest_on_home_exp", "value", true);
        // Returns true only when the feature flag and the experiment value are both true.
        return Boolean.valueOf(enabled).booleanValue() && Boolean.valueOf(inExperiment).booleanValue();
    }

    @Override
    public void handle(Object obj) {
    }

    /**
     * Each call reruns all three lookups, so the map reflects current remote-config, experiment
     * and flag values.
     */
    public HashMap<String, Serializable> toMap() {
        HashMap<String, Serializable> hashMap = new HashMap<>();
        hashMap.put("promotedTourIds", getPromotedTourIds());
        hashMap.put("homePersonalisationVariant", getHomePersonalisationVariant());
        hashMap.put("showCustomMatches", Boolean.valueOf(isContestOnHomeEnabled()));
        return hashMap;
    }
}
