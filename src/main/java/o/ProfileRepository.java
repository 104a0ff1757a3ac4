/*
 * Repository for profile data over the GraphQL client, built on BaseRepository's database and
 * service provider. The fetch methods run on the IO scheduler and, on success, write results into
 * preferences: onboarding status, user affinity with a fetch timestamp, and creator type.
 * getMiniProfile maps its response through ProfileMapper. The remaining helpers read feature
 * flags, the stored onboarding type and the game list.
 */
package o;

import javax.inject.Inject;
import com.app.dream11.core.factory.ServiceFactory;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import com.app.dream11.core.service.graphql.api.ProfileLiteQuery;
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation;
import com.app.dream11.core.service.graphql.api.profile.FetchCreatorTypeQuery;
import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery;
import com.app.dream11.core.service.graphql.api.profile.UserAffinityQuery;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.IAppDataProvider;

import java.util.ArrayList;
import java.util.Calendar;

public class ProfileRepository extends BaseRepository {
    private final GraphQLClient graphQLClient;
    private final FeatureFlags flags;

    @Inject
    public ProfileRepository(ServiceFactory serviceFactory,
                             IAppDataProvider databaseFactory) {
        super(databaseFactory, serviceFactory);
        // Both collaborators are taken once from the service factory at construction.
        graphQLClient = serviceFactory.getGraphQLClient();
        flags = serviceFactory.getFeatureFlags();

    }

    @Override
    public boolean isOnBoarding() {
        return super.isOnBoarding();
    }

    public boolean isOnboardingType(int type) {
        // True only when the stored preference type equals the given value.
        return type == database.getPreferences().getType();
    }

    public boolean isHofOnBottomBarEnabled() {
        return flags.isEnabled("show_hof_on_bottom_bar");
    }

    public Single<ProfileController> getMiniProfile(int id, Boolean shouldCacheResponse) {
        // Unlike the fetch methods, no subscribeOn is applied here, and each emission is mapped by
        // a fresh ProfileMapper.
        return graphQLClient
            .apolloClient()
            .miniProfile(id, shouldCacheResponse)
            .map(statProfileQueryData ->new ProfileMapper().map(statProfileQueryData));
    }

    static ProfileController mapMiniProfile(MiniProfileQuery.Data profileData) throws Exception {
        return new ProfileMapper().map(profileData);
    }

    /**
     * One slug per game, in getGames order; an empty list when there are no games.
     */
    public ArrayList<String> getGameSlugs() {
        ArrayList<String> slugList = new ArrayList<>();
        for (GameConfig config : getGames()
        ) {
            slugList.add(config.getWLSSlug());
        }

        return slugList;
    }

    public Single<UnblockAndFollowMutation.Data> unblockAndFollow(String username) {
        return graphQLClient.apolloClient().unblockAndFollow(username);
    }


    public Single<ProfileLiteQuery.Data> fetchProfileLite() {
        return graphQLClient.apolloClient().profileLite().subscribeOn(Schedulers.io())
            .doOnSuccess(profileLiteQueryData -> {
                // The same computed value goes to the in-memory flag and to preferences, e.g.
                // showOnboarding=true with disable_onboarding enabled stores false in both.
                setIsOnBoarding(isOnboardingEnabled(profileLiteQueryData.getMe().getShowOnboarding()));
                // Save on-boarding status

                database.getPreferences().setOnboardingEnabled(isOnboardingEnabled(profileLiteQueryData.getMe().getShowOnboarding()));
            });
    }

    private boolean isOnboardingEnabled(boolean isOnBoardingEnabled) {
        // The kill-switch flag is read through serviceProvider on each call and overrides whatever
        // the server sent.
        if (serviceProvider.getFeatureFlags().isEnabled("disable_onboarding"))
            return false;

        return isOnBoardingEnabled;
    }

    public Single<UserAffinityQuery.Data> fetchUserAffinity(boolean shouldSave) {
        return graphQLClient
            .apolloClient()
            .userAffinity(shouldSave)
            .subscribeOn(Schedulers.io())
            .doOnSuccess(userAffinityQueryData -> {
                // The whole response is cached as JSON with an epoch-millisecond timestamp only
                // when the affinity list is non-empty; a null or empty list keeps the previous
                // cache.
                if (userAffinityQueryData.getGetUserAffinity() != null && userAffinityQueryData.getGetUserAffinity().size() > 0) {
                    database.getPreferences().put("user_affinity_list", JsonMapperProvider.get().getSerializer().toJson(userAffinityQueryData));
                    database.getPreferences().put("user_affinity_last_fetch_time", String.valueOf(Calendar.getInstance().getTime().getTime()));
                }
                if (userAffinityQueryData.getGetGHUserType() != null) {
                    // Stored as the enum constant's name.
                    String ghUserType = userAffinityQueryData.getGetGHUserType().getGhUserType().name();
                    database.getPreferences().put("gh_user_type", ghUserType);
                }
            });
    }

    public Single<FetchCreatorTypeQuery.Data> fetchCreatorType(){
        return graphQLClient
                .apolloClient()
                .creatorType()
                .subscribeOn(Schedulers.io())
                .doOnSuccess(fetchCreatoryQueryData -> {
                    // Only the first seller-type entry is used, e.g. [{seller=A, sport=1},
                    // {seller=B, sport=2}] stores A and 1 with the current time.
                    if (fetchCreatoryQueryData.getGetSellerType() != null && !fetchCreatoryQueryData.getGetSellerType().isEmpty()) {
                        String sellerType = fetchCreatoryQueryData.getGetSellerType().get(0).getSellerType().getRawValue();
                        int sPortId  = fetchCreatoryQueryData.getGetSellerType().get(0).getSportId();
                        database.getPreferences().put("creator_type_last_fetch_time", String.valueOf(Calendar.getInstance().getTime().getTime()));
                        database.getPreferences().put("creator_economy_creator_type", sellerType);
                        database.getPreferences().put("creator_economy_creator_sport_id", sPortId);

                    }
                });

    }


}
