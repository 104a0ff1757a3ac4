package com.app.dream11.reactnativehome;

import app.BaseFeature;

import com.app.dream11.model.IAppDataProvider;

import com.apollographql.apollo.api.Input;
import com.app.dream11.core.service.graphql.api.HomeMyMatchesCarouselQuery;
import com.app.dream11.core.service.graphql.api.HomeUpcomingMatchesQuery;
import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery;
import com.app.dream11.core.service.graphql.api.OffersQuery;
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery;
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery;
import com.app.dream11.core.service.graphql.api.TourPillsQuery;
import com.app.dream11.core.service.graphql.api.type.CompareDate;
import com.app.dream11.core.service.graphql.api.type.HomeUpcomingMatchesCategory;
import com.app.dream11.core.service.graphql.api.type.HomeUpcomingMatchesQueryExperiments;
import com.app.dream11.core.service.graphql.api.type.MatchSection;
import com.app.dream11.core.service.graphql.api.type.Size;
import com.app.dream11.core.service.graphql.api.type.SlotTypeFantasy;
import com.app.dream11.model.GameConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import o.CallbackHandler;
import o.PrefetchQuery;
import o.ServiceProvider;

/** Loads the home screen's data ahead of the screen, as the prefetch experiments allow. */
public class PrefetchFeature extends BaseFeature {
    public PrefetchFeature(ServiceProvider serviceProvider, IAppDataProvider provider) {
        super(provider, serviceProvider);
    }

    /** Whether the home's data is loaded ahead of the screen (the remote switch and its experiment). */
    public boolean isPrefetchEnabled() {
        return o.FeatureRegistry.getInstance().getRnConfig().isRnHomePrefetchingEnabled();
    }

    /** Whether the home prefetches its promotional matches (server setting; key guessed). */
    public boolean isPromotionalEnabled() {
        return serviceProvider.appService().getConfig().getBoolean("is_promotional_matches_enabled");
    }

    /** Whether the home prefetches its tour pills (server setting; key guessed). */
    public boolean isTourPillsEnabled() {
        return serviceProvider.appService().getConfig().getBoolean("is_tour_pills_enabled");
    }

    private CallbackHandler api() {
        return serviceProvider.getServiceRegistry().getApi();
    }

    private String slug() {
        GameConfig game = getActiveGameConfig();
        return game != null ? game.getWLSSlug() : "";
    }

    // The home queries as the prefetch asks for them: the active game's first page (sizes and
    // sections guessed; the scripts that read the answers are not in this source).

    public PrefetchQuery<ShmeUpcomingMatchesQuery.Data> upcomingMatchesQuery() {
        return new PrefetchQuery<>(() -> api().getShmeUpcomingMatches(slug(), PAGE_SIZE, 0, null, null, null,
                MatchSection.FORYOU, 1, null, null, null, null, null));
    }

    public PrefetchQuery<MyMatchesCarouselQuery.Data> myMatchesQuery() {
        return new PrefetchQuery<>(() -> api().getMyMatchesCarousel(slug(), new CompareDate(), null));
    }

    /** Onboarding and new users get the big offers banner, others the small one. */
    public PrefetchQuery<OffersQuery.Data> offersQuery(boolean isOnboardingOrNewUser) {
        return new PrefetchQuery<>(() -> api().getOffers(slug(), isOnboardingOrNewUser ? Size.BIG : Size.SMALL, null, null));
    }

    public PrefetchQuery<PromotionalMatchesQuery.Data> promotionalMatchesQuery() {
        return new PrefetchQuery<>(() -> api().getPromotionalMatches(slug(), null, null,
                Collections.singletonList(SlotTypeFantasy.HOME), PAGE_SIZE));
    }

    public PrefetchQuery<HomeUpcomingMatchesQuery.Data> homeUpcomingMatchesQuery() {
        List<HomeUpcomingMatchesCategory> categories = new ArrayList<>(Arrays.asList(HomeUpcomingMatchesCategory.values()));
        categories.remove(HomeUpcomingMatchesCategory.UNKNOWN__);
        return new PrefetchQuery<>(() -> api().getHomeUpcomingMatches(slug(), PAGE_SIZE, 0, null, null, MY_MATCHES,
                new HomeUpcomingMatchesQueryExperiments(categories, Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent()), null));
    }

    public PrefetchQuery<HomeMyMatchesCarouselQuery.Data> homeMyMatchesQuery() {
        return new PrefetchQuery<>(() -> api().getHomeMyMatchesCarousel(MY_MATCHES, null));
    }

    public PrefetchQuery<TourPillsQuery.Data> buildTourPillsQuery() {
        return new PrefetchQuery<>(() -> api().getTourPills(slug(), null, null, MY_MATCHES, null, null,
                Collections.singletonList(SlotTypeFantasy.HOME)));
    }

    private static final int PAGE_SIZE = 10;
    private static final int MY_MATCHES = 5;

    /** The kinds of value a prefetch experiment variable holds; callers name none yet. */
    public enum PrefetchExperimentTypes {
    }
}
