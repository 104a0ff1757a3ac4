/*
 * Declares the client calls the app makes to its backend, nearly all named after GraphQL queries
 * and mutations, and each hands its outcome back as an RxJava Observable that the caller
 * subscribes to. The calls cover match listings and carousels, profiles with follow and block
 * actions, chat channels and message requests, mobile OTP checks, phonebook sync, offers and
 * promotions. The interface keeps no state and sets no call order of its own, so any sequencing,
 * caching or threading lives in the class that implements it.
 */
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

import com.apollographql.apollo.api.Response;

import io.reactivex.Observable;

import java.util.List;

/**
 * One factory per GraphQL operation. Methods typed Observable<Response<...>> wrap the operation's
 * Data in Response, while the others yield the Data type directly, so callers must unwrap
 * according to each signature.
 */
public interface CallbackHandler {
    /**
     * fetchCreatorType, fetchUserLang, getProfileLite, getMe, getUserProperties,
     * getMessageRequestCount and getChatAuthParams take no arguments, so any user identity they
     * depend on is not passed through this interface.
     */
    Observable<FetchCreatorTypeQuery.Data> fetchCreatorType();

    /**
     * Keyed by a primitive int activeUId, so unlike the String-keyed channel lookups a null id
     * cannot be passed.
     */
    Observable<DMChatCardDataQuery.Data> getDmChatCardData(int activeUId);

    /**
     * isCallRequired is a boxed Boolean, so the signature accepts null as well as true and false,
     * while sports is a primitive int that must always be supplied.
     */
    Observable<Response<HomeMyMatchesCarouselQuery.Data>> getHomeMyMatchesCarousel(int sports, Boolean isCallRequired);

    Observable<MiniProfileQuery.Data> getMiniProfile(int uId, boolean searchByUserName);

    /**
     * tourId is a String here, while getTourPills takes tourId as an int and
     * getShmeUpcomingMatches takes tour ids as a List<Integer>, so a caller holding one form must
     * convert it for the others.
     */
    Observable<CanCreateRecurringContestsQuery.Data> canCreateRecurringContests(String tourId);

    /**
     * applySort is an int here but a boolean in getMatchData, and refresh is a boxed Boolean that
     * may be null; offset and limit are primitives and must always be supplied.
     */
    Observable<Response<HomeUpcomingMatchesQuery.Data>> getHomeUpcomingMatches(String entityId, int offset, int limit, String tourId,
                                                                            Boolean refresh, int applySort, HomeUpcomingMatchesQueryExperiments experiments, String entityType);

    Observable<Response<MatchDataQuery.Data>> getMatchData(String tourId, int page, int limit, boolean applySort);

    /**
     * makeGroupAdmin and removeAdminFromGroup take the same (groupId, userId) pair of Strings,
     * whereas block, unblock and isUserBannedFromChat take userId as an int.
     */
    Observable<MakeGroupAdminMutation.Data> makeGroupAdmin(String groupId, String userId);

    /**
     * teamIds holds Strings while invites holds Integers, so the two lists need separate element
     * types at the call site.
     */
    Observable<InviteToContestMutation.Data> inviteToContest(List<String> teamIds, String contestId, List<Integer> invites, String entityType);

    Observable<FetchUserLangQuery.Data> fetchUserLang();

    /**
     * block and unblock take an int userId and return bare Data, whereas follow and unfollow take
     * a String profileId and return Response.
     */
    Observable<BlockMutation.Data> block(int userId);

    /**
     * Four of the six positional arguments are Strings (message, channelId, deleteType,
     * reportType), so swapping two of them still compiles; check the order at each call site.
     */
    Observable<Response<ReportMessageMutation.Data>> reportMessage(int messageId, int messageType,
                                                                String message, String channelId, String deleteType, String reportType);

    /**
     * Takes a LogoutRequest model object rather than separate variables, as the two OTP calls do
     * with their own request models.
     */
    Observable<LogoutFromAllDevicesMutation.Data> logoutFromAllDevices(LogoutRequest logoutRequest);

    Observable<ChannelCardDataQuery.Data> getChannelCardData(String channelId);

    /**
     * tourIds is one String rather than a list, like groupIds in fetchUnreadCountOfGroup and
     * glCodes in getGlRanks.
     */
    Observable<FetchMatchInfoFromTourIdQuery.Data> fetchMatchInfoFromTourId(String tourIds, int offset);

    Observable<Response<ContestShareQuery.Data>> getContestShare(String contestId, int start, int size, String hashKey);

    /**
     * Sets status through the StatusType enum, whereas getUserStatus passes status as a raw int,
     * so a value for one cannot be handed to the other unchanged.
     */
    Observable<UpdateUserStatusMutation.Data> updateUserStatus(String updateNote, StatusType status, int forHours);

    /**
     * acceptMessageRequest and declineMessageRequest take the same two strings, and both yield a
     * Boolean without a Response wrapper.
     */
    Observable<Boolean> acceptMessageRequest(String userGuid, String channelUrl);

    /**
     * phonebookSync and phonebookSyncV2 take the same List<String> of contacts and both return
     * Response, but their Data types differ, so result handling written for one does not fit the
     * other.
     */
    Observable<Response<PhonebookSyncMutation.Data>> phonebookSync(List<String> contacts);

    Observable<Response<ChatAuthParamsQuery.Data>> getChatAuthParams();

    Observable<UnblockMutation.Data> unblock(int userId);

    /**
     * screen is a ScreenEnum here, while getOffers takes screen as a plain String.
     */
    Observable<GetRecommendedProfileQuery.Data> getRecommendedProfile(int followingsToFetch, ScreenEnum screen);

    Observable<Response<GetReportAbuseReasonsQuery.Data>> getReportAbuseReasons(EntityType entityType);

    Observable<GlRanksQuery.Data> getGlRanks(String glCodes);

    /**
     * Like getDynamicTeamShareChatCard it takes inputDataJson and an int dcId, but it adds sports
     * and communityId where that call adds an auth String.
     */
    Observable<DynamicContestChatCardQuery.Data> getDynamicContestChatCard(String inputDataJson, int dcId, int sports,
                                                                        String communityId);

    /**
     * Thirteen positional arguments: isLive, oddsToJoinV2, fireflyV2 and teamIdFilter are boxed
     * and may be null, while offset, limit and sports are primitives that must be given.
     */
    Observable<Response<ShmeUpcomingMatchesQuery.Data>> getShmeUpcomingMatches(String entityId, int offset, int limit, List<Integer> tourIds,
                                                                           List<FilterValues> sections, String cardId, MatchSection matchSection, int sports,
                                                                           Boolean isLive, Boolean oddsToJoinV2, Integer teamIdFilter, List<Integer> xiPlayerIds,
                                                                           Boolean fireflyV2);

    /**
     * Shares the boxed isCallRequired flag with getHomeMyMatchesCarousel but is keyed by entityId
     * and a CompareDate instead of an int sports.
     */
    Observable<Response<MyMatchesCarouselQuery.Data>> getMyMatchesCarousel(String entityId, CompareDate compareDate, Boolean isCallRequired);

    /**
     * bannerType is declared List<? extends FeedBannerType>, so a list typed to any subtype is
     * accepted, and the method can read from it but cannot add non-null elements.
     */
    Observable<Response<OffersQuery.Data>> getOffers(String screen, Size size, List<? extends FeedBannerType> bannerType,
                                                  BannerUtmParams utmParams);

    /**
     * requestId and type are both Strings, so the compiler does not check their order.
     */
    Observable<DeclineAndBlockRequestMutation.Data> declineAndBlockRequest(String requestId, String type);

    /**
     * Here tourId is a primitive int, and slotTypeFantasy uses the same read-only wildcard list as
     * getPromotionalMatches.
     */
    Observable<Response<TourPillsQuery.Data>> getTourPills(String entityId, String token, Boolean isCallRequired, int tourId, Boolean refresh,
                                                        Boolean isChipsSupported, List<? extends SlotTypeFantasy> slotTypeFantasy);

    Observable<GetMappedChatOfContestQuery.Data> getMappedChatOfContest(String contestId);

    Observable<FetchUnreadCountOfAGroupQuery.Data> fetchUnreadCountOfGroup(String groupIds);

    Observable<ProfileLiteQuery.Data> getProfileLite();

    /**
     * Takes a String shortName, unlike unblock's int userId, and the same kind of shortName that
     * getChannelAndConnectionInfo takes.
     */
    Observable<UnblockAndFollowMutation.Data> unblockAndFollow(String shortName);

    Observable<MessageRequestCountQuery.Data> getMessageRequestCount();

    Observable<IsUserBannedFromChatQuery.Data> isUserBannedFromChat(int userId);

    Observable<GetSearchQuery.Data> getSearch(SearchTag tag);

    /**
     * The validate call takes a SendOtpRequest while verifyMobileSendOtp takes a GetOtpRequest;
     * pass the model that each signature names.
     */
    Observable<VerifyMobileValidateOTPMutation.Data> verifyMobileValidateOtp(SendOtpRequest sendOtpRequest);

    Observable<Response<FollowMutation.Data>> follow(String profileId);

    Observable<DynamicTeamShareChatCardQuery.Data> getDynamicTeamShareChatCard(String inputDataJson, int dcId, String auth);

    Observable<Boolean> declineMessageRequest(String userGuid, String channelUrl);

    /**
     * oddsToJoinV2 is boxed and may be null, while callingSource is a primitive int that must
     * always be supplied.
     */
    Observable<Response<PromotionalMatchesQuery.Data>> getPromotionalMatches(String entityId, List<Integer> tourIds,
                                                                          Boolean oddsToJoinV2, List<? extends SlotTypeFantasy> slotTypeFantasy, int callingSource);

    Observable<Response<PhoneBookSyncV2Mutation.Data>> phonebookSyncV2(List<String> contacts);

    /**
     * flush is a primitive boolean with no default, so every caller states it explicitly.
     */
    Observable<UserAffinityQuery.Data> getUserAffinity(boolean flush);

    Observable<Response<UnFollowMutation.Data>> unfollow(String profileId);

    Observable<MeQuery.Data> getMe();

    Observable<GetOpponentInformationForChatWindowQuery.Data> getOpponentInformation(int userId);

    Observable<VerifyMobileSendOTPMutation.Data> verifyMobileSendOtp(GetOtpRequest getOtpRequest);

    /**
     * Returns Response, unlike the other group calls makeGroupAdmin and removeAdminFromGroup, and
     * needs only the channelId.
     */
    Observable<Response<ExitChannelMutation.Data>> exitChannel(String channelId);

    /**
     * Shares updateNote with updateUserStatus but takes status as an int and has no hours
     * argument.
     */
    Observable<GetUserStatusQuery.Data> getUserStatus(String updateNote, int status);

    Observable<RemoveAdminFromGroupMutation.Data> removeAdminFromGroup(String groupId, String userId);

    /**
     * The last parameter is named vmEvent but has the same BannerUtmParams type as utmParams in
     * getOffers; PromotionFilter is resolved from this package.
     */
    Observable<Response<MyPromotionsQuery.Data>> getMyPromotions(String entityId, PromotionFilter promotionFilter,
                                                              BannerUtmParams vmEvent);

    /**
     * messageReplyKeys is a List<String>, so several keys go in one call.
     */
    Observable<ReactionUserDetailsQuery.Data> getReactionUserDetails(List<String> messageReplyKeys);

    Observable<UserPropertiesQuery.Data> getUserProperties();

    Observable<ChannelAndConnectionInfoQuery.Data> getChannelAndConnectionInfo(String shortName);
}
