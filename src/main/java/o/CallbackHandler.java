package o;

import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery;
import com.app.dream11.core.service.graphql.api.ContestShareQuery;
import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery;
import com.app.dream11.core.service.graphql.api.FetchUserLangQuery;
import com.app.dream11.core.service.graphql.api.HomeMyMatchesCarouselQuery;
import com.app.dream11.core.service.graphql.api.HomeUpcomingMatchesQuery;
import com.app.dream11.core.service.graphql.api.LogoutFromAllDevicesMutation;
import com.app.dream11.core.service.graphql.api.MatchDataQuery;
import com.app.dream11.core.service.graphql.api.MeQuery;
import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.OffersQuery;
import com.app.dream11.core.service.graphql.api.ProfileLiteQuery;
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery;
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery;
import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery;
import com.app.dream11.core.service.graphql.api.Social.FollowMutation;
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery;
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery;
import com.app.dream11.core.service.graphql.api.Social.UnFollowMutation;
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.ExitChannelMutation;
import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation;
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.RemoveAdminFromGroupMutation;
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation;
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation;
import com.app.dream11.core.service.graphql.api.Social.contestInvitation.InviteToContestMutation;
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhoneBookSyncV2Mutation;
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhonebookSyncMutation;
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery;
import com.app.dream11.core.service.graphql.api.TourPillsQuery;
import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation;
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation;
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation;
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation;
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockMutation;
import com.app.dream11.core.service.graphql.api.profile.FetchCreatorTypeQuery;
import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery;
import com.app.dream11.core.service.graphql.api.profile.UserAffinityQuery;
import com.app.dream11.core.service.graphql.api.profile.UserPropertiesQuery;
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams;
import com.app.dream11.core.service.graphql.api.type.CompareDate;
import com.app.dream11.core.service.graphql.api.type.EntityType;
import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.core.service.graphql.api.type.FilterValues;
import com.app.dream11.core.service.graphql.api.type.HomeUpcomingMatchesQueryExperiments;
import com.app.dream11.core.service.graphql.api.type.MatchSection;
import com.app.dream11.core.service.graphql.api.type.ScreenEnum;
import com.app.dream11.core.service.graphql.api.type.SearchTag;
import com.app.dream11.core.service.graphql.api.type.Size;
import com.app.dream11.core.service.graphql.api.type.SlotTypeFantasy;
import com.app.dream11.core.service.graphql.api.type.StatusType;
import com.app.dream11.model.GetOtpRequest;
import com.app.dream11.model.LogoutRequest;
import com.app.dream11.model.SendOtpRequest;

import java.util.List;

/**
 * One factory per GraphQL operation. Methods typed Request<Response<...>> wrap the operation's
 * Data in Response, while the others yield the Data type directly, so callers must unwrap
 * according to each signature.
 */
public interface CallbackHandler {
    Request<FetchCreatorTypeQuery.Data> fetchCreatorType();

    Request<DMChatCardDataQuery.Data> getDmChatCardData(int activeUId);

    /**
     * isCallRequired is a boxed Boolean, so callers may pass null. The same holds for every
     * Boolean and Integer parameter below.
     */
    Request<Response<HomeMyMatchesCarouselQuery.Data>> getHomeMyMatchesCarousel(int sports, Boolean isCallRequired);

    Request<MiniProfileQuery.Data> getMiniProfile(int uId, boolean searchByUserName);

    Request<CanCreateRecurringContestsQuery.Data> canCreateRecurringContests(String tourId);

    /**
     * applySort is an int here but a boolean in getMatchData. entityType is a plain String here,
     * not the EntityType enum taken by getReportAbuseReasons.
     */
    Request<Response<HomeUpcomingMatchesQuery.Data>> getHomeUpcomingMatches(String entityId, int offset, int limit, String tourId,
                                                                            Boolean refresh, int applySort, HomeUpcomingMatchesQueryExperiments experiments, String entityType);

    /**
     * This pages by a page number, whereas getHomeUpcomingMatches and getShmeUpcomingMatches take
     * an offset together with a limit.
     */
    Request<Response<MatchDataQuery.Data>> getMatchData(String tourId, int page, int limit, boolean applySort);

    Request<MakeGroupAdminMutation.Data> makeGroupAdmin(String groupId, String userId);

    Request<InviteToContestMutation.Data> inviteToContest(List<String> teamIds, String contestId, List<Integer> invites, String entityType);

    Request<FetchUserLangQuery.Data> fetchUserLang();

    Request<BlockMutation.Data> block(int userId);

    Request<Response<ReportMessageMutation.Data>> reportMessage(int messageId, int messageType,
                                                                String message, String channelId, String deleteType, String reportType);

    Request<LogoutFromAllDevicesMutation.Data> logoutFromAllDevices(LogoutRequest logoutRequest);

    Request<ChannelCardDataQuery.Data> getChannelCardData(String channelId);

    /**
     * tourIds is a single String here, unlike the List<Integer> tourIds taken by
     * getShmeUpcomingMatches and getPromotionalMatches.
     */
    Request<FetchMatchInfoFromTourIdQuery.Data> fetchMatchInfoFromTourId(String tourIds, int offset);

    Request<Response<ContestShareQuery.Data>> getContestShare(String contestId, int start, int size, String hashKey);

    /**
     * status uses the StatusType enum, and forHours is an int count of hours. getUserStatus takes
     * its status as a plain int instead.
     */
    Request<UpdateUserStatusMutation.Data> updateUserStatus(String updateNote, StatusType status, int forHours);

    /**
     * checkStatus and verifyStatus take the same two strings, and both yield a Boolean without a
     * Response wrapper.
     */
    Request<Boolean> checkStatus(String statusType, String contestId);

    /**
     * phonebookSync and phonebookSyncV2 take the same contact list. They differ in the mutation
     * they build and in the Data type they return.
     */
    Request<Response<PhonebookSyncMutation.Data>> phonebookSync(List<String> contacts);

    Request<Response<ChatAuthParamsQuery.Data>> getChatAuthParams();

    Request<UnblockMutation.Data> unblock(int userId);

    Request<GetRecommendedProfileQuery.Data> getRecommendedProfile(int followingsToFetch, ScreenEnum screen);

    Request<Response<GetReportAbuseReasonsQuery.Data>> getReportAbuseReasons(EntityType entityType);

    /**
     * glCodes is one String rather than a list, as is groupIds in fetchUnreadCountOfGroup.
     */
    Request<GlRanksQuery.Data> getGlRanks(String glCodes);

    Request<DynamicContestChatCardQuery.Data> getDynamicContestChatCard(String inputDataJson, int dcId, int sports,
                                                                        String communityId);

    /**
     * isLive, oddsToJoinV2, fireflyV2 and teamIdFilter are boxed and may be null. offset, limit
     * and sports are primitives and always carry a value.
     */
    Request<Response<ShmeUpcomingMatchesQuery.Data>> getShmeUpcomingMatches(String entityId, int offset, int limit, List<Integer> tourIds,
                                                                           List<FilterValues> sections, String cardId, MatchSection matchSection, int sports,
                                                                           Boolean isLive, Boolean oddsToJoinV2, Integer teamIdFilter, List<Integer> xiPlayerIds,
                                                                           Boolean fireflyV2);

    Request<Response<MyMatchesCarouselQuery.Data>> getMyMatchesCarousel(String entityId, CompareDate compareDate, Boolean isCallRequired);

    /**
     * bannerType accepts a list of any FeedBannerType subtype through the wildcard.
     * slotTypeFantasy does the same in getTourPills and getPromotionalMatches.
     */
    Request<Response<OffersQuery.Data>> getOffers(String screen, Size size, List<? extends FeedBannerType> bannerType,
                                                  BannerUtmParams utmParams);

    Request<DeclineAndBlockRequestMutation.Data> declineAndBlockRequest(String requestId, String type);

    /**
     * tourId is an int here but a String in getMatchData and canCreateRecurringContests.
     */
    Request<Response<TourPillsQuery.Data>> getTourPills(String entityId, String token, Boolean isCallRequired, int tourId, Boolean refresh,
                                                        Boolean isChipsSupported, List<? extends SlotTypeFantasy> slotTypeFantasy);

    Request<GetMappedChatOfContestQuery.Data> getMappedChatOfContest(String contestId);

    Request<FetchUnreadCountOfAGroupQuery.Data> fetchUnreadCountOfGroup(String groupIds);

    Request<ProfileLiteQuery.Data> getProfileLite();

    /**
     * The user is identified by shortName here, while block and unblock take an int userId.
     */
    Request<UnblockAndFollowMutation.Data> unblockAndFollow(String shortName);

    Request<MessageRequestCountQuery.Data> getMessageRequestCount();

    Request<IsUserBannedFromChatQuery.Data> isUserBannedFromChat(int userId);

    Request<GetSearchQuery.Data> getSearch(SearchTag tag);

    /**
     * Go by the parameter types: verifyMobileValidateOtp takes a SendOtpRequest, and
     * verifyMobileSendOtp takes a GetOtpRequest.
     */
    Request<VerifyMobileValidateOTPMutation.Data> verifyMobileValidateOtp(SendOtpRequest sendOtpRequest);

    /**
     * follow and unfollow identify the profile by a String profileId and wrap their Data in
     * Response.
     */
    Request<Response<FollowMutation.Data>> follow(String profileId);

    /**
     * Unlike getDynamicContestChatCard, this takes an auth string and has no sports or communityId
     * parameters.
     */
    Request<DynamicTeamShareChatCardQuery.Data> getDynamicTeamShareChatCard(String inputDataJson, int dcId, String auth);

    Request<Boolean> verifyStatus(String statusType, String contestId);

    /**
     * callingSource is an int code that no other method here takes.
     */
    Request<Response<PromotionalMatchesQuery.Data>> getPromotionalMatches(String entityId, List<Integer> tourIds,
                                                                          Boolean oddsToJoinV2, List<? extends SlotTypeFantasy> slotTypeFantasy, int callingSource);

    Request<Response<PhoneBookSyncV2Mutation.Data>> phonebookSyncV2(List<String> contacts);

    Request<UserAffinityQuery.Data> getUserAffinity(boolean flush);

    Request<Response<UnFollowMutation.Data>> unfollow(String profileId);

    Request<MeQuery.Data> getMe();

    Request<GetOpponentInformationForChatWindowQuery.Data> getOpponentInformation(int userId);

    Request<VerifyMobileSendOTPMutation.Data> verifyMobileSendOtp(GetOtpRequest getOtpRequest);

    Request<Response<ExitChannelMutation.Data>> exitChannel(String channelId);

    Request<GetUserStatusQuery.Data> getUserStatus(String updateNote, int status);

    Request<RemoveAdminFromGroupMutation.Data> removeAdminFromGroup(String groupId, String userId);

    /**
     * The BannerUtmParams argument is named vmEvent here and utmParams in getOffers, but both have
     * the same type.
     */
    Request<Response<MyPromotionsQuery.Data>> getMyPromotions(String entityId, PromotionFilter promotionFilter,
                                                              BannerUtmParams vmEvent);

    Request<ReactionUserDetailsQuery.Data> getReactionUserDetails(List<String> messageReplyKeys);

    Request<UserPropertiesQuery.Data> getUserProperties();

    Request<ChannelAndConnectionInfoQuery.Data> getChannelAndConnectionInfo(String shortName);
}
