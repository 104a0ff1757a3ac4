/*
 * Turns incoming deep links, given either as URL strings or as JSON objects, into navigation
 * FlowState values delivered as RxJava Maybe. The handle methods (handleUrl, handleDeeplinkObject,
 * handleRoute) parse the input into the shared deeplinkData object and run side effects: device id
 * storage, referral code and offer id storage, push tracking and experiment loading. The routeFor
 * methods later read that data, and buildRoute switches on its pushType, gated by login,
 * onboarding, intent and feature-flag checks. parseUrl derives the pushType and its parameters
 * from path segments and query parameters. A handle call must come before routing for the stored
 * data to be non-empty, and routeWithUtm clears it through reset once a route is emitted.
 */
package o;

import android.text.TextUtils;
import android.util.Base64;

import com.app.dream11.chat.chatflowstates.AddParticipantsFlowState;
import com.app.dream11.chat.chatflowstates.CreateAutomaticContest;
import com.app.dream11.chat.chatflowstates.CreatePrivateContestFlowState;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.chat.chatflowstates.GroupLeaderboardHomeFlowState;
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState;
import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType;
import com.app.dream11.core.event.EventType;
import com.app.dream11.core.service.graphql.api.MatchDataQuery;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.fragment.MatchData;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.UTMParams;
import com.app.dream11.model.FeatureUpdate;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.myprofile.FollowFollowersListFlowState;
import com.app.dream11.myprofile.changeteamname.ChangeTeamNameFlowState;
import com.app.dream11.myprofile.profilerevamp.careerstatsdrilldownview.SkillScoreFlowState;
import com.app.dream11.social.SocialHelper;
import com.app.dream11.social.contactsync.features.ContactsType;
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState;
import com.app.dream11.teamselection.CreateTeamFlowState;
import com.app.dream11.utils.FlowStates;
import com.garmeza.feature.react.ReactRoute;

import common.StringChecks;
import shared.BuildFlags;

import io.reactivex.Maybe;
import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;
import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance holds one pending deep link at a time; every handle call replaces deeplinkUrl and
 * deeplinkData left by the previous one, and routing reads whatever is stored at that moment.
 */
public class DeepLinkHandler extends app.BaseFeature {

  /**
   * Starts as an empty string rather than null, so refreshUtmParams and the emptiness checks in
   * handleUrl see a defined value before the first link arrives.
   */
  private String deeplinkUrl = "";
  /**
   * Stays null until a handle call runs; buildRoute treats null and an empty object alike and then
   * uses its final ternary, which looks only at the boolean flags.
   */
  private JSONObject deeplinkData = null;
  /**
   * Set to true only by handleUrl for intent links with a non-empty URL, and set back to false
   * only by reset; trackPushType does nothing while it is false.
   */
  private boolean hasDeeplink = false;
  /**
   * Derived in handleUrl from the showOnboarding query parameter; reset leaves it unchanged, so it
   * outlives the link that set it.
   */
  private boolean ready = false;
  /**
   * Receives each referral code that handleReferralCode finds, pushed before the code is written
   * to storage.
   */
  private PublishSubject<String> referralCodeSubject;
  /**
   * Emits an event when an intent link with the offers push type carries a positive offerId (see
   * trackPushType).
   */
  private final PublishSubject<FeatureUpdate> featureUpdateSubject = PublishSubject.create();
  /**
   * Holds the shared ExperimentManager instance, the same object the flag methods below reach
   * through ExperimentManager.INSTANCE.
   */
  private ExperimentManager navigator;
  /**
   * Registry used by fetchMatch to reach the match service.
   */
  protected ServiceRegistry resourceStrings;
  /**
   * Device object used for the device id, stored preferences (promo code, referral code, utm_ref,
   * team name) and the custom metadata that receives UTM parameters.
   */
  private shared.Device preferences;

  @javax.inject.Inject
  public DeepLinkHandler(IAppDataProvider dataProvider, ServiceProvider resourceStrings) {
    super(dataProvider, resourceStrings);
    ExperimentManager flagFetcher = ExperimentManager.INSTANCE;
    this.navigator = ExperimentManager.INSTANCE;
    this.resourceStrings = resourceStrings.getServiceRegistry();
    this.preferences = dataProvider.getDevice();
    this.referralCodeSubject = PublishSubject.create();
  }

  /**
   * Processes a URL in a fixed order: the intent flags first, then parsing into deeplinkData, then
   * the side-effect handlers, which all read the freshly parsed data.
   */
  public void handleUrl(String url, boolean isIntent) {
    DebugLog.log(url);
    deeplinkUrl = url;

    if(isIntent && !TextUtils.isEmpty(deeplinkUrl)){
      hasDeeplink = true;
      String showOnboardingString = Utils.getQueryParameter(deeplinkUrl,"showOnboarding");
      // Ready is true only when showOnboarding is present and not "true": showOnboarding=false
      // gives ready=true; showOnboarding=true or a missing parameter gives ready=false.
      setReady(!TextUtils.isEmpty(showOnboardingString) &&  !Boolean.parseBoolean(showOnboardingString));
    }
    // An empty or null URL produces an empty JSON object rather than null, so the handlers below
    // and buildRoute receive a non-null object with zero keys.
    if (deeplinkUrl == null || deeplinkUrl.isEmpty())
      deeplinkData = new JSONObject();
    else
      deeplinkData = parseUrl(deeplinkUrl);

    // Each handler catches its own exceptions, so a malformed field in one of them does not stop
    // the later handlers from running.
    storeDeviceId(deeplinkData);
    handleReferralCode(deeplinkData);
    handleOfferId(deeplinkData);
    trackPushType(deeplinkData);
    handleFlagValues(deeplinkData);
    handleMockDrs(deeplinkData);
  }

  /**
   * Any value that getBoolean accepts leads to ExperimentManager.load(); a value it rejects throws
   * JSONException, which is logged, and nothing loads. A missing key or null data skips loading
   * entirely.
   */
  private void handleFlagValues(JSONObject deeplinkData){
    try {
      if(deeplinkData != null && deeplinkData.has("getLatestFlagValues")){
        if(deeplinkData.getBoolean("getLatestFlagValues")){
          ExperimentManager.INSTANCE.load();
        }else{
          ExperimentManager.INSTANCE.load();
        }
      }
    } catch (JSONException e) {
      DebugLog.log("Unable to get flag fetch confirmation "+e);
    }
  }

  /**
   * A null argument fails when unboxed in the if test; the broad Exception handler logs it and no
   * load happens.
   */
  public void handleFlagFetch(Boolean fetchVerificationRequired){
    try {
      if(fetchVerificationRequired){
        ExperimentManager.INSTANCE.load();
      }else{
        ExperimentManager.INSTANCE.load();
      }
    } catch (Exception e) {
      DebugLog.log("Unable to get flag fetch confirmation "+e);
    }
  }

  /**
   * Acts only when the key is present with a non-empty string form; getInt then gives 1 for
   * reset(true) and any other number for reset(false), while a non-numeric value throws and is
   * printed without resetting.
   */
  public void handleMockDrs(JSONObject deeplinkData){
    try {
      if(deeplinkData != null && deeplinkData.has("getMockDRSExperiments") && !deeplinkData.getString("getMockDRSExperiments").isEmpty()){
        // The mock switch drops every stored and pinned experiment, so the fetch replaces them all.
        ExperimentManager.INSTANCE.reset(deeplinkData.getInt("getMockDRSExperiments") == 1);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Passes the flag straight to ExperimentManager.reset; any exception, including one from
   * unboxing a null argument, is printed and swallowed.
   */
  public void fetchExperiments(Boolean isFetchExperimentEnabled) {
    try {
      ExperimentManager.INSTANCE.reset(isFetchExperimentEnabled);
    } catch (Exception e) {e.printStackTrace(); }
  }

  /**
   * Writes the link's deviceId into the device preferences unless the static lock in Utils is set,
   * the data is null, or the key is missing or empty.
   */
  private void storeDeviceId(JSONObject deeplinkData) {
    try {
      if (Utils.deviceIdLocked || deeplinkData == null || !deeplinkData.has("deviceId") || deeplinkData.getString("deviceId").isEmpty())
        return;

      preferences.setDeviceId(deeplinkData.getString("deviceId"));

    } catch (JSONException e) {
      DebugLog.log("Unable to get deviceId "+e);
    }
  }

  /**
   * Same rule as the JSON overload for callers that already hold the id; the argument must be
   * non-null because isEmpty is called on it directly.
   */
  public void storeDeviceId(String deviceId) {
    if (Utils.deviceIdLocked || deviceId.isEmpty())
      return;
    preferences.setDeviceId(deviceId);
  }

  /**
   * Handles a link delivered as a JSON object instead of a URL. Without a deeplinkUrl key,
   * deeplinkData keeps whatever an earlier call stored, so the referral and offer handlers below
   * run again on that earlier data. Unlike handleUrl, this method never sets hasDeeplink or ready.
   */
  public void handleDeeplinkObject(JSONObject jsonObject) {
    if (jsonObject != null)
      DebugLog.log(jsonObject.toString());
    if (jsonObject != null && jsonObject.has("deeplinkUrl")) {
      try {
        deeplinkUrl = jsonObject.getString("deeplinkUrl");
        // The URL is parsed first so that the object's own keys can then overwrite URL-derived
        // keys on collision.
        deeplinkData = parseUrl(deeplinkUrl);
        deeplinkData = mergeJson(jsonObject, deeplinkData);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    handleReferralCode(deeplinkData);
    handleOfferId(deeplinkData);
  }

  /**
   * Copies every key of src into target and returns target itself, so the target object is changed
   * in place; when one side is null the other is returned untouched.
   */
  private static JSONObject mergeJson(JSONObject src, JSONObject target) {
    if (src == null && target == null)
      return null;
    else if (src == null && target != null)
      return target;
    else if (src != null && target == null)
      return src;

    try {
      Iterator<String> keys = src.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        // Values are copied through getString, so each one lands in target as a string; an
        // exception stops the loop partway and keeps the keys already copied.
        target.put(key, src.getString(key));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return target;
  }

  /**
   * The code is pushed to referralCodeSubject and also written to storage under ref_invite_code; a
   * non-string value that getString rejects is printed and skipped.
   */
  private void handleReferralCode(JSONObject deeplinkData) {
    try {
      if (deeplinkData != null && deeplinkData.has("referralCode")) {
        referralCodeSubject.onNext(deeplinkData.getString("referralCode"));
        database.getStorage().putString("ref_invite_code", deeplinkData.getString("referralCode"));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Only an offerId that getInt reads as a positive number is stored as promoId; zero, negative or
   * unreadable values leave storage untouched.
   */
  private void handleOfferId(JSONObject deeplinkData) {
    try {
      if (deeplinkData != null && deeplinkData.has("offerId")
          && deeplinkData.getInt("offerId") > 0) {
        database.getStorage().putInt("promoId", deeplinkData.getInt("offerId"));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Runs only after handleUrl has marked an intent link. A rewards push saves its promoCode, or an
   * empty string when the key is absent, and an offers push with a positive offerId emits the
   * deferred-link event on featureUpdateSubject.
   */
  public void trackPushType(JSONObject deeplinkData) {
    try {
      if(hasDeeplink && deeplinkData!=null) {
          if ("rewards".equals(deeplinkData.optString("pushType"))) {
              String promoCode = deeplinkData.optString("promoCode");
              preferences.getDatabase().getPreferences().putString("upc_promocode_from_deeplink", promoCode);
          }
          if (deeplinkData.optString("pushType").equals("alneren_offers") && deeplinkData.optInt("offerId") > 0) {
              featureUpdateSubject.onNext(new FeatureUpdate(EventType.DEFER_DEEPLINK_APPSFLYERS_DATA_RECEIVED));
          }
      }

    }catch(Exception e){
      e.printStackTrace();
    }
  }

  /**
   * Routes the data stored by the last handle call; nothing is cleared here, so calling it twice
   * yields the same route.
   */
  public Maybe<FlowState> routeFor(boolean isLoggedIn, boolean isOnboarding, boolean fromHome, boolean isReady,
      boolean isIntent, boolean isCricketOnly) {
    return routeFor(deeplinkData, isReady, isLoggedIn, isOnboarding, fromHome, isIntent, isCricketOnly);
  }

  /**
   * Parses a fresh URL into a temporary object without touching deeplinkData, and routes it as a
   * logged-in user who is not onboarding, with no intent or single-sport restriction.
   */
  public Maybe<FlowState> routeForUrl(String url) {
    return routeFor(parseUrl(url), true, true, false, false, false, false);
  }

  /**
   * A banner with no redirection type or an empty redirect URL yields an empty Maybe, so the
   * caller gets no route at all rather than home.
   */
  public Maybe<FlowState> routeForBanner(MyPromotionsQuery.PromotionFeedBanner deeplinkBannerFragment) {
    String deeplinkUrl = deeplinkBannerFragment.getRedirectUrl();
    if(deeplinkBannerFragment.getRedirectionType() == null  || StringChecks.isNullOrEmpty(deeplinkUrl)){
      return  Maybe.empty();
    } else {
      switch (deeplinkBannerFragment.getRedirectionType()) {
      case EXT_INSIDEAPP:
        FlowState state = new FlowState(FlowStates.WEBVIEW);
        // A missing banner title becomes an empty string so the web view always receives a title
        // extra.
        state.putExtra("title", Utils.isEmpty(deeplinkBannerFragment.getTitle())? "" :
            deeplinkBannerFragment.getTitle());
        state.putExtra("url", deeplinkUrl);
        return Maybe.just(state);

        case EXT_OUTSIDEAPP:
          FlowState externalWebViewState = new FlowState(FlowStates.DEEPLINK_OUTSIDE_APP);
          externalWebViewState.putExtra("url", deeplinkUrl);
          return Maybe.just(externalWebViewState);
      default:
        // Any other redirection type is treated as an in-app deep link and goes through the full
        // URL parsing and routing path.
        return routeForUrl(deeplinkUrl);
      }
    }
  }

  /**
   * Public entry that routes any prepared JSON object; it adds nothing before delegating to
   * buildRoute.
   */
  public Maybe<FlowState> routeFor(JSONObject deeplinkData, boolean fromHome, boolean isLoggedIn,
                                               boolean isOnboarding, boolean isReady, boolean isIntent, boolean isCricketOnly) {
    return buildRoute(deeplinkData, fromHome, isLoggedIn, isOnboarding, isReady, isIntent, isCricketOnly);
  }

  /**
   * The fallthrough warning is suppressed on purpose: the last two keyed cases before "home" rely
   * on falling through when a required key is missing.
   */
  @SuppressWarnings("fallthrough")
  private Maybe<FlowState> buildRoute(JSONObject deeplinkData, boolean fromHome, boolean isLoggedIn,
                                                boolean isOnboarding, boolean isReady, boolean isIntent, boolean isCricketOnly) {
    // Logged-in users default to home and logged-out users to login selection; the fair-play check
    // returns before any link data is read and applies only to logged-in users.
    FlowState routeFlow = new FlowState(FlowStates.HOME);
    if(!isLoggedIn){
      routeFlow = new FlowState(FlowStates.LOGIN_SELECTION);
    }else if(isUserFpv()){
      return Maybe.just(new FlowState(FlowStates.FAIR_PLAY_VIOLATION));
    }
    // An empty or null link skips the whole block and uses the final ternary, which chooses a
    // screen from the flags alone.
    if (deeplinkData != null && deeplinkData.length() > 0) {
      String pushType = null;
      // An explicit pushType wins over utm_source; when neither key exists pushType stays null and
      // the route ends at plain home or login selection below.
      if (deeplinkData.has("pushType")) {
        pushType = deeplinkData.optString("pushType");
      } else if (deeplinkData.has("utm_source")) {
        pushType = deeplinkData.optString("utm_source");
      }
      if (pushType != null) {
        if (isLoggedIn) {
          // For logged-in users these three checks take priority over the pushType switch, in this
          // order: single-sport onboarding, onboarding not started from home, then an intent link
          // needing mobile verification.
          if (isCricketOnly) {
            return Maybe.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.ON_BOARDING_ADD_NAME)));
          }
          if (isOnboarding && !fromHome) {
            if ("alneren_offers".equals(pushType)) {
              return Maybe.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.DISCOUNT_BOTTOMSHEET_ONBOARDING)));
            }
            FlowState onboardingState = new FlowState(FlowStates.ON_BOARDING_MATCH_CENTER);
            // When the link has marked the user ready, the onboarding screen is told to hide its
            // sport change option.
            if (isReady) {
              onboardingState.putExtra("shouldShowChangeSport", false);
            }
            return Maybe.just(attachLaunchData(deeplinkData, onboardingState));
          }
          if (isIntent) {
            return Maybe.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.ACTION_VERIFY_MOBILE_NUMBER)));
          }
          switch (pushType) {
              // Every id must be present and the paid season-long feature enabled; optInt returns
              // -1 for a missing id, which sends the user to home with no link data. Example:
              // wlsId "w", tourId 7, roundId 3 opens the round detail with those three extras.
              case "slRoundDetail": {
                  int tourId = deeplinkData.optInt("tourId", -1);
                  String wlsId = deeplinkData.optString("wlsId", "");
                  int roundId = deeplinkData.optInt("roundId", -1);
                  if (tourId != -1 && !StringChecks.isNullOrEmpty(wlsId) && roundId != -1 && isPaidSeasonLongEnabled()) {
                      FlowState flowState = new FlowState(FlowStates.SEASON_LONG_ROUND_DETAIL);
                      flowState.putExtra("wlsId", wlsId);
                      flowState.putExtra("tourId", tourId);
                      flowState.putExtra("roundId", roundId);
                      return Maybe.just(attachLaunchData(deeplinkData, flowState));
                  }
                  return Maybe.just(new FlowState(FlowStates.HOME));
              }
              case "startDM":
                  return Maybe.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.START_DM_RN)));
              case "team_name_change":
                  return Maybe.just(attachLaunchData(deeplinkData, changeTeamNameRoute()));
              case "chatWithUs":
                  return Maybe.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.CHAT_WITH_US)));
              case "verification": {
                  FlowState verifyMobileNumberFlowState = new FlowState(FlowStates.VERIFICATION_RN);
                  verifyMobileNumberFlowState.putExtra("source", "deeplink");
                  verifyMobileNumberFlowState.putExtra("redirection_source", "deeplink");
                  verifyMobileNumberFlowState.putExtra("redirect_to_verification_flow", "true");
                  // getType returns an empty string when the link has no type key, so the extra is
                  // never absent.
                  verifyMobileNumberFlowState.putExtra("type", getType(deeplinkData));
                  return Maybe.just(attachLaunchData(deeplinkData, verifyMobileNumberFlowState));
              }
              case "groupInfo":
                  return Maybe.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.GROUP_DETAIL)));
              case "dreamstreaks":
                  return Maybe.just(new FlowState(FlowStates.STREAKS));
              // Same rule as the round detail case with contestId also required; any missing value
              // returns a bare home state.
              case "slContestDetail": {
                  int tourIdSlod = deeplinkData.optInt("tourId", -1);
                  String wlsIdSlod = deeplinkData.optString("wlsId", "");
                  int roundIdSlod = deeplinkData.optInt("roundId", -1);
                  String contestId = deeplinkData.optString("contestId", "");
                  if (tourIdSlod != -1 && !StringChecks.isNullOrEmpty(wlsIdSlod) && roundIdSlod != -1 && !StringChecks.isNullOrEmpty(contestId) && isPaidSeasonLongEnabled()) {
                      FlowState flowState = new FlowState(FlowStates.SEASON_LONG_LEAGUE_DETAIL);
                      flowState.putExtra("wlsId", wlsIdSlod);
                      flowState.putExtra("tourId", tourIdSlod);
                      flowState.putExtra("roundId", roundIdSlod);
                      flowState.putExtra("contestId", contestId);
                      return Maybe.just(attachLaunchData(deeplinkData, flowState));
                  }
                  return Maybe.just(new FlowState(FlowStates.HOME));
              }
              case "timeout":
                  return Maybe.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.STRATEGIC_TIMEOUT_INFO)));
              case "accountbalance":
                  return Maybe.just(myBalanceRoute());
              case "groups":
                  // getGroupId returns an empty string when groupId is missing, so the invite
                  // screen opens with an empty id rather than failing.
                  return Maybe.just(attachLaunchData(deeplinkData, new GroupInviteFlowState(getGroupId(deeplinkData))));
              case "missions":
                  // The launch data is attached even when missions are disabled and the target
                  // falls back to home.
                  return Maybe.just(attachLaunchData(deeplinkData, new FlowState((isMissionEnabled() ? FlowStates.MISSION_LANDING: FlowStates.HOME))));
              case "addcash":
                  return Maybe.just(homeRoute());
              case "add_contacts_to_group":
                  if (deeplinkData.has("groupId")) {
                      return Maybe.just(attachLaunchData(deeplinkData, new AddParticipantsFlowState(getGroupId(deeplinkData), "deeplink", true, true, false)));
                  }
                  return Maybe.just(new FlowState(FlowStates.HOME));
              // With the experiment off the link is routed as a ticket-details link using the same
              // data.
              case "jit-winnings":
                  if (serviceProvider.experimentServices().getFlagService().getExperimentValue("jit_winnings", "enabled", false)) {
                      return Maybe.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.JIT_WINNINGS)));
                  }
                  return Maybe.just(ticketDetailsRoute(deeplinkData));
              // The only route that waits on a network call: tourID and matchId must be readable
              // as ints or the catch returns home, and the match is fetched before the contest
              // state is built. An empty fetch result becomes home through defaultIfEmpty.
              case "privatecontest":
                  try {
                      int tourID = deeplinkData.getInt("tourID");
                      int matchId = deeplinkData.getInt("matchId");
                      // A group contest is inferred from the mere presence of groupId; optString
                      // then gives an empty string when it is absent.
                      boolean isGroupContest = deeplinkData.has("groupId");
                      String groupId = deeplinkData.optString("groupId");
                      // findSegmentId looks for a known game slug among the first URL segments and
                      // returns null when none matches.
                      String url = findSegmentId(deeplinkData.getString("url"));
                      return
                              fetchMatch(tourID, matchId, url)
                                      .map(matchData -> {
                                          String matchName = matchData.getName();
                                          MatchStatus matchStatus = matchData.getStatus();
                                          CreatePrivateContestFlowState privateContestFlowState =
                                                  new CreatePrivateContestFlowState(tourID,
                                                          matchId, url, matchName, matchStatus, matchData.getStartTime(),
                                                          isGroupContest, "Deeplink", groupId, null,
                                                          null, null, false, isGroupContest, ContestCreationType.PRIVATE_CONTEST);
                                          return attachLaunchData(deeplinkData, privateContestFlowState);
                                      }).defaultIfEmpty(new FlowState(FlowStates.HOME));
                  } catch (Exception e) {
                      return Maybe.just(new FlowState(FlowStates.HOME));
                  }
              case "search":
                  return Maybe.just(findPeopleRoute(deeplinkData));
              // These three push types share one league-list screen; the pushType itself was
              // stored as openSubRoute by putLeagueParams so the screen can choose its tab.
              case "MARKET_PLACE":
              case "MY_CONTEST":
              case "MY_TEAMS":
                  return Maybe.just(attachLaunchData(deeplinkData, buildLeagueList(deeplinkData)));
              case "helpdesk":
                  return Maybe.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.HELPDESK)));
              case "friends":
                  return Maybe.just(attachLaunchData(deeplinkData, new FollowFollowersListFlowState(getUserId(), "", "deeplink", SocialHelper.FOLLOW_FOLLOWER.FRIENDS,true)));
              case "createGroup":
                  return Maybe.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.CREATE_GROUP_RN)));
              case "hall-of-fame-winner-list":
                  return Maybe.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.HALL_OF_FAME_WINNER_LIST)));
              case "update-app":
                  return  Maybe.just(new FlowState(FlowStates.APP_UPDATE));
              case "myContests":
                  return Maybe.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.MY_CONTESTS)));
              case "syncphonebook":
                  return Maybe.just(contactSyncRoute(deeplinkData, ContactsType.NONE));
              case "blockedUsers": {
                  FlowState flowState = new FlowState(FlowStates.BLOCKED_USERS);
                  flowState.putExtra("source","PrivacySettings");
                  return Maybe.just(attachLaunchData(deeplinkData, flowState));
              }
              case "DM":
                  return Maybe.just(attachLaunchData(deeplinkData, new OneToOneChatFlowState(getGroupId(deeplinkData), false, "deeplink", null, false, true,"none","", null)));
              case "chat":
                  return Maybe.just(attachLaunchData(deeplinkData, new GroupChatFlowState(getGroupId(deeplinkData), "deeplink", null, false, false, true, true,"none","", null)));
              // Built as an anonymous subclass so the extra can be set inline; no launch data is
              // attached, and a missing source key is only printed.
              case "clan":
                  return Maybe.just(new FlowState(FlowStates.CLAN_HOME) {{
                      try {
                          this.putExtra("source", deeplinkData.getString("source"));
                      } catch (JSONException e) {
                          e.printStackTrace();
                      }
                  }});
              case "team":
                  return Maybe.just(attachLaunchData(deeplinkData, sharedTeamPreviewRoute(deeplinkData)));
              case "rules": {
                  FlowState flowState = new FlowState(FlowStates.RULES);
                  flowState.putExtra("shouldShowCrossIconOnWebview", true);
                  return Maybe.just(attachLaunchData(deeplinkData, flowState));
              }
              case "hall-of-fame":
                  return Maybe.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.HALL_OF_FAME_MATCHES)));
              case "groupLeaderBoard":
                  return Maybe.just(attachLaunchData(deeplinkData, new GroupChatFlowState(getGroupId(deeplinkData), "deeplink", null, true, false, true, true,"none","", null)));
              case "shareGroupLink":
                  if (deeplinkData.has("groupId")) {
                      return Maybe.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.GROUP_SHARE_RN)));
                  }
                  return Maybe.just(new FlowState(FlowStates.HOME));
              case "seasonLong": {
                  int tourId1 = deeplinkData.optInt("tourId", -1);
                  String wlsId1 = deeplinkData.optString("wlsId", "");
                  if (tourId1 != -1 && !StringChecks.isNullOrEmpty(wlsId1) && isPaidSeasonLongEnabled()) {
                      FlowState flowState = new FlowState(FlowStates.SEASON_LONG_HOME);
                      flowState.putExtra("wlsId", wlsId1);
                      flowState.putExtra("tourId", tourId1);
                      return Maybe.just(attachLaunchData(deeplinkData, flowState));
                  }
                  return Maybe.just(new FlowState(FlowStates.HOME));
              }
              case "centralisedHelpRac":
                  return Maybe.just(centralisedHelpRoute(true));
              case "followers":
                  return Maybe.just(attachLaunchData(deeplinkData, new FollowFollowersListFlowState(getUserId(), "", "deeplink", SocialHelper.FOLLOW_FOLLOWER.FOLLOWERS, true)));
              case "rewardsShop":
                  return Maybe.just(attachLaunchData(deeplinkData, new FlowState(isLoyaltyEnabled() ? FlowStates.REWARDS : FlowStates.HOME)));
              case "ticketDetails":
                  return Maybe.just(ticketDetailsRoute(deeplinkData));
              // A ready user gets bare home. Otherwise loyalty gives home with data, and RN
              // rewards with coupons gives the rewards screen; if neither holds, routeFlow is
              // still the HOME state created at the top, since this branch runs only for logged-in
              // users.
              case "rewards":
                  if (isReady) {
                      return Maybe.just(new FlowState(FlowStates.HOME));
                  }
                  if (isLoyaltyEnabled()) {
                      routeFlow = new FlowState(FlowStates.HOME);
                  } else if (isRnRewardsEnabled() && isMyCouponsEnabled()) {
                      routeFlow = new FlowState(FlowStates.MY_REWARDS_RN);
                  }
                  return Maybe.just(attachLaunchData(deeplinkData, routeFlow));
              case "centralisedHelp":
                  return Maybe.just(centralisedHelpRoute(false));
              case "createTeam":
                  return Maybe.just(attachLaunchData(deeplinkData, createTeamRoute(deeplinkData)));
              case "responsible-play":
                  return Maybe.just(new FlowState(FlowStates.RESPONSIBLE_PLAY));
              case "addBackups":
                  return Maybe.just(attachLaunchData(deeplinkData, addBackupsRoute(deeplinkData)));
              case "responsiblePlay":
                  return Maybe.just(responsiblePlayState(deeplinkData));
              case "skillScore":
                  return Maybe.just(attachLaunchData(deeplinkData, new SkillScoreFlowState()));
              case "phonebook-invite-contacts":
                  return Maybe.just(contactSyncRoute(deeplinkData, ContactsType.NON_DREAM11_CONTACTS));
              case "requestcenter":
                  return Maybe.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.REQUEST_CENTER_RN)));
              // The tier state carries only its route and source; the link data is not attached.
              case "tiersHome":
                  if (isTierEnabled()) {
                      FlowState flowState = new FlowState(FlowStates.TIER_HOME);
                      flowState.putExtra("route", ReactRoute.TierDetails.toString());
                      flowState.putExtra("source", "deeplink");
                      return Maybe.just(flowState);
                  }
                  return Maybe.just(new FlowState(FlowStates.HOME));
              // Only whitelisted URLs open in the web view. attachLaunchData copies the url query
              // value into the state, and an empty url extra is added when the link had none, so
              // the screen always finds the key.
              case "WEBVIEW":
                  if (isWhitelistedUrl(deeplinkData)) {
                      FlowState flowState = new FlowState(FlowStates.WEBVIEW);
                      attachLaunchData(deeplinkData, flowState);
                      if(!flowState.containsKey("url")){
                          flowState.putExtra("url","");
                      }
                      return Maybe.just(flowState);
                  }
                  return Maybe.just(new FlowState(FlowStates.HOME));
              case "transactions":
                  return Maybe.just(myTransactionRoute(deeplinkData));
              case "alneren_offers":
                  return Maybe.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.DISCOUNT_BOTTOMSHEET)));
              // groupId is passed on as channelUrl. A missing key stops the remaining puts, but
              // the state is still returned with only the extras set before the failure.
              case "ClanLeaderboard":
                  return Maybe.just(new FlowState(FlowStates.CLAN_LEADERBOARD) {{
                      try {
                          String groupId = deeplinkData.getString("groupId");
                          String contestId = deeplinkData.getString("contestId");
                          int roundID = deeplinkData.getInt("roundId");
                          this.putExtra("channelUrl", groupId);
                          this.putExtra("contestId", contestId);
                          this.putExtra("roundId", roundID);
                          this.putExtra("source", "deeplink");
                      } catch (JSONException e) {
                          e.printStackTrace();
                      }
                  }});
              // On a missing key each of these falls through to the next route, ending at home.
              case "createAutomaticContest":
                  try {
                      return Maybe.just(new CreateAutomaticContest(deeplinkData.getString("groupId"), deeplinkData.getString("source")));
                  } catch (JSONException e) {
                      e.printStackTrace();
                  }
              case "groupLeaderBoardHome":
                  try {
                      return Maybe.just(new GroupLeaderboardHomeFlowState(deeplinkData.getString("groupId"), deeplinkData.getString("source")));
                  } catch (JSONException e) {
                      e.printStackTrace();
                  }
              case "home":
                  return Maybe.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.HOME)));
              // Unknown push types land on home without launch data, unlike the explicit home case
              // above, which attaches it.
              default:
                  return Maybe.just(new FlowState(FlowStates.HOME));
          }
        } else {
          // For logged-out users who are ready, league links go to the onboarding match center
          // before the login switch is consulted.
          if(isReady) {
            if("leagues".equals(pushType) || "leagueinvite".equals(pushType)) {
              return Maybe.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.ON_BOARDING_MATCH_CENTER)));
            }
          }
          // Only these four push types get a specific pre-login screen; any other type falls out
          // of the switch to login selection with the link data attached.
          switch (pushType) {
                case "referral":
                    return Maybe.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.REFERRAL_REGISTRATION).putExtra("source", "deeplink")));
                case "REGISTER":
                    return Maybe.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.REGISTRATION).putExtra("source", "deeplink")));
                case "login":
                    return Maybe.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.LOGIN).putExtra("source", "login_deeplink")));
            case "alneren_offers":
              return Maybe.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.FC_LOGIN_LOADER)));
          }
            return Maybe.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.LOGIN_SELECTION)));
        }
      }
      // Reached only when the link has data but neither a pushType nor a utm_source key.
      if (isLoggedIn) {
        return Maybe.just(new FlowState(FlowStates.HOME));
      }
      return Maybe.just(new FlowState(FlowStates.LOGIN_SELECTION));
    }

    // Used when the link is empty. Logged in: intent gives mobile verification, else single-sport
    // gives add-name, else onboarding gives match center, else home; logged out gives login
    // selection. Here intent is checked before single-sport, the reverse of the order used when
    // link data exists.
    return Maybe.just(isLoggedIn ? isIntent ? new FlowState(FlowStates.ACTION_VERIFY_MOBILE_NUMBER) : isCricketOnly ? new FlowState(FlowStates.ON_BOARDING_ADD_NAME): isOnboarding ? new FlowState(FlowStates.ON_BOARDING_MATCH_CENTER) : new FlowState(FlowStates.HOME) : new FlowState(FlowStates.LOGIN_SELECTION));
  }

  /**
   * A missing type key throws inside the try and yields an empty string.
   */
  private static String getType(JSONObject deeplinkData) {
    try {
      return deeplinkData.getString("type") == null?"":deeplinkData.getString("type");
    } catch (JSONException e) {
      return "";
    }
  }

  /**
   * Any failure while building the find-people state falls back to home.
   */
  private FlowState findPeopleRoute(JSONObject deeplinkData) {
    try {
      FlowState state = new FlowState(FlowStates.FIND_PEOPLE);
      state.putExtra("route", ReactRoute.FindPeople.toString());
      state.putExtra("source", "deeplink");
      state.putExtra("flowType", 2);
      return attachLaunchData(deeplinkData, state);
    } catch (Exception e) {
      return new FlowState(FlowStates.HOME);
    }
  }

  /**
   * Returns an empty string instead of throwing when groupId is missing, so chat and group states
   * are built with an empty id.
   */
  private static String getGroupId(JSONObject deeplinkData) {
    try {
      return deeplinkData.getString("groupId");
    } catch (Exception e) {
      return "";
    }
  }
  /**
   * An empty id or an id without a game config gives an empty slug; the argument must be non-null.
   */
  public String getWlsSlug(String wlsId) {
    if (!wlsId.isEmpty()) {
      GameConfig gameConfig = getGameByWlsId(wlsId);
      return gameConfig == null ? "" : gameConfig.getWLSSlug();
    }
    return "";
  }

  private static FlowState changeTeamNameRoute() {
    return new ChangeTeamNameFlowState("deeplink");
  }

  private static boolean isWhitelistedUrl(JSONObject deeplinkData) {
    String hostName;
    try {
      Object url = deeplinkData.get("url");
      // Example: host "m.a.b" splits into three labels ["m","a","b"], so only the last two labels
      // are compared in the three-label branch.
      hostName = new URI(url instanceof String ? (String) url : "").getHost().replace("www.", "");

      if (Utils.isEmpty(hostName)) {
        return false;
      }
      String tld[] = hostName.split("\\.");
      if (hostName.equals("fantasyapp.example") || hostName.equals("sportsstream.example") || hostName.equals("investapp.example")) {
          return true;
      } else if (tld.length == 3) {
          if(tld[1].equals("fantasyapp") && tld[2].equals("example")){
              return true;
          }else if (tld[1].equals("iplt20")) {
              return tld[2].equals("com");
          }
      }
      return false;
    } catch (Exception e) {
      CrashReporter.report(e);
      return false;
    }
  }

  /**
   * Requests the match and unwraps the GraphQL response into its MatchData fragment; an exception
   * thrown by the unwrap reaches subscribers as an error.
   */
  public Maybe<MatchData> fetchMatch(int tourId, int matchId, String siteKey) {
    return resourceStrings
        .getMatchService()
        .fetchMatchData(siteKey, tourId, matchId, false)
        .map(DeepLinkHandler::extractMatchData);
  }

  /**
   * Casts the response data and walks tour, match and fragments; a null at any step throws and
   * fails the map step in fetchMatch.
   */
  static MatchData extractMatchData(com.apollographql.apollo.api.Response resolvedApolloResponse)
      throws Exception {
    return
      ((MatchDataQuery.Data) resolvedApolloResponse
          .getData())
          .getTour()
          .getMatch()
          .getFragments()
          .getMatchData();
  }

  /**
   * Changes the given state in place and returns it, which the WEBVIEW case relies on when it
   * ignores the return value. The full link JSON is stored under launchData, a true clearBackstack
   * clears the task, and each top-level key is copied as its own extra.
   */
  private FlowState attachLaunchData(JSONObject deeplinkData, FlowState flowState) {
    flowState.putExtra("launchData", deeplinkData.toString());
    if(deeplinkData.has("clearBackstack")){
      try{
        if(deeplinkData.getBoolean("clearBackstack")){
          flowState.clearTask();
        }
      }catch (Exception e){
        logger.logError(e);
      }
    }
    Iterator<String> keys = deeplinkData.keys();
    while (keys.hasNext()) {
      try {
        String key = keys.next();
        Object object = deeplinkData.get(key);
        // Keys already set on the state are not overwritten, so extras set by the route builder
        // win over link values; values that are not Serializable, such as nested JSON objects, are
        // skipped.
        if ((object instanceof Serializable) && !flowState.containsKey(key)) {
          flowState.putExtra(key, (Serializable) object);
        }
      } catch (Exception e) {
        logger.logError(e);
      }
    }

    return flowState;
  }

  /**
   * Builds the link data from the URL: path segments decide the pushType, branch-specific code
   * extracts parameters, and query parameters are added last. Any exception, including one from a
   * null URL, leaves the keys already put and forces pushType back to home.
   */
  private JSONObject parseUrl(String parsedUrl) {
    JSONObject result = new JSONObject();
    try {
      String url = parsedUrl != null ? parsedUrl.trim() : parsedUrl;
      URI uri = URI.create(url);
      // A path starting with "/" splits with an empty first element, so "/a/b" gives ["", "a",
      // "b"]; that is why the fixed-position helpers start reading at index 2.
      List<String> segments = Arrays.asList(uri.getPath().split("/"));
      String pushType = pushTypeFor(segments);
      result.put("pushType", pushType);
      // The game id is resolved from the host first and then from the path, with fallbacks in
      // gameIdFrom.
      result.put("gameID", gameIdFrom(uri));
      if ("referral".equalsIgnoreCase(pushType)) {
        result.put("referralCode", Utils.getQueryParameter(url, "referralCode"));
      } else if("alneren_offers".equalsIgnoreCase(pushType)) {
        // Sets a static application flag as a side effect of parsing, before the offerId is even
        // checked.
        DreamApplication.alnerenDeeplinkOpened = true;
        Map<String, String> alneren = parseQuery(uri);
        String offerId = alneren.get("offerId");
        if(!Utils.isNullOrEmpty(offerId)){
          result.put("offerId", offerId);
          // An offer link with an id also asks for the back stack to be cleared when its route is
          // built.
          result.put("clearBackstack",true);
        }
      } else if("leaderboard".equalsIgnoreCase(pushType)) {
        // Example: "/leaderboard/12/u9" gives index 1, tourID "12" and userId "u9"; missing
        // trailing segments become empty strings.
        int index = indexOfSegment(segments, "leaderboard");
        String tourID = segments.size() > (1 + index) ? segments.get(1 + index) : "";
        String userId = segments.size() > (2 + index) ? segments.get(2 + index) : "";
        result.put("tourID", tourID);
        result.put("userId", userId);
      } else if("weeklyleaderboard".equalsIgnoreCase(pushType)){
        int index = indexOfSegment(segments, "weeklyleaderboard");
        if(segments.size()>index+1){
          // Integer.parseInt on a non-numeric segment throws, which ends parsing with pushType
          // reset to home.
          result.put("tourID", Integer.parseInt(segments.get(index+1)));
        }

        if (segments.size()>index+2 ){
          result.put("week_id", Integer.parseInt(segments.get(index+2)));
        }
      } else if("hall-of-fame".equalsIgnoreCase(pushType) || "hall-of-fame-winner-list".equalsIgnoreCase(pushType)){
        Map<String, String> hallFame = parseQuery(uri);
        String tourId_ = hallFame.get("tourId");
        String roundId_ = hallFame.get("roundId");
        String type = hallFame.get("type");
        if(!Utils.isNullOrEmpty(type)){
          result.put("type", type);
        }
        if(!Utils.isNullOrEmpty(tourId_)){
          result.put("tourID", tourId_);
        }
        if(!Utils.isNullOrEmpty(roundId_)){
          result.put("roundID", roundId_);
        }
      }else if("groups".equalsIgnoreCase(pushType)) {
        Map<String, String> groupParams = parseQuery(uri);
        String groupId = groupParams.get("id");
        if(!Utils.isNullOrEmpty(groupId)){
          result.put("groupId", groupId);
        }
      }
      else if ("WEBVIEW".equalsIgnoreCase(pushType)) {
        // Returns early, so putQueryParams is skipped; putQueryFromUri splits on the first '='
        // only, so a query of "url=a=b" keeps "a=b" as the url value.
        return putQueryFromUri(url, result);
      }
      else if ("team_name_change".equalsIgnoreCase(pushType)) {
        result.put("team_name_change", pushType);
      }
      else if("ticketDetails".equalsIgnoreCase(pushType)) {
        // The ticketId query value is renamed to requestId, which ticketDetailsRoute later reads
        // as an int.
        String ticketId = parseQuery(uri).get("ticketId");
        result.put("requestId", ticketId);
      }
      else if("transactions".equalsIgnoreCase(pushType)) {
        Map<String, String> transactionParams = parseQuery(uri);
        String transId = transactionParams.get("transId");
        String transType = transactionParams.get("transType");
        result.put("transId", transId);
        result.put("transType", transType);
      }
      else if ("add_contacts_to_group".equalsIgnoreCase(pushType)) {
        String groupId = parseQuery(uri).get("groupId");
        if(!Utils.isNullOrEmpty(groupId)){
          result.put("groupId",groupId);
        }
      }
      else if ("createAutomaticContest".equalsIgnoreCase(pushType)) {
        Map<String, String> automaticContestParams = parseQuery(uri);
        String groupId = automaticContestParams.get("groupId");
        String source = automaticContestParams.get("source");
        if(!Utils.isNullOrEmpty(groupId)){
          result.put("groupId",groupId);
        }
        if(!Utils.isNullOrEmpty(source)){
          result.put("source",source);
        }
        // The full URL is stored so that url can be copied into the route's extras later.
        result.put("url", url);
      }
      else if ("team".equalsIgnoreCase(pushType)) {
          // Each of these helpers reads fixed segment positions and stops at the first missing or
          // non-numeric segment, keeping the keys put before it.
          putSharedTeamParams(result, segments);
      }
      else if ("teamPreview".equalsIgnoreCase(pushType)) {
          putTeamPreviewParams(result, segments);
      }
      else if ("addBackups".equalsIgnoreCase(pushType)) {
          putAddBackupsParams(result, segments);
      }
      else if ("createTeam".equalsIgnoreCase(pushType)) {
          putCreateTeamParams(result, segments);
      }
      else if ("MY_TEAMS".equalsIgnoreCase(pushType)
              || "MY_CONTEST".equalsIgnoreCase(pushType)
              || "MARKET_PLACE".equalsIgnoreCase(pushType)) {
          // Example: "/my-teams/s/3/44/55" gives openSubRoute "MY_TEAMS", site "s", siteId 3,
          // roundID 44 and tourID 55.
          putLeagueParams(result, segments, pushType);

      }else if ("groupLeaderBoardHome".equalsIgnoreCase(pushType)) {
          Map<String, String> leaderboard = parseQuery(uri);
          String groupId = leaderboard.get("groupId");
          String source = leaderboard.get("source");
          if(!Utils.isNullOrEmpty(groupId)){
            result.put("groupId",groupId);
          }
          if(!Utils.isNullOrEmpty(source)){
            result.put("source",source);
          }
          result.put("url",url);
      }else if ("privatecontest".equalsIgnoreCase(pushType)) {
          Map<String, String> queryMap = parseQuery(uri);
          String tourId_ = queryMap.get("tourId");
          String matchId = queryMap.get("matchId");
          String groupId = queryMap.get("groupId");
          if(!Utils.isNullOrEmpty(tourId_)){
            result.put("tourID", tourId_);
          }
          if(!Utils.isNullOrEmpty(matchId)){
            result.put("matchId", matchId);
          }
          if(!Utils.isNullOrEmpty(groupId)){
            result.put("groupId",groupId);
          }
          result.put("url",url);
      }else if ("rewards".equalsIgnoreCase(pushType)){
          String activityId = segments.size() > (indexOfSegment(segments, "offers")+1) ? segments.get((indexOfSegment(segments, "offers")+1)) : "";
            result.put("promoCode", activityId != null ? activityId : "");
      }else if ("rewardsShop".equalsIgnoreCase(pushType)){
        result.put("source", "deeplinkUrl");
      } else if ("missions".equalsIgnoreCase(pushType)) {
        result.put("source", "deeplinkUrl");
      }else if ("seasonLong".equalsIgnoreCase(pushType)) {
            int index = indexOfSegment(segments, "seasonLong");
            String wlsId = segments.size() > index + 1 ? segments.get(index + 1) : "";
            String tourId = segments.size() > index + 2 ? segments.get(index + 2) : "";
            result.put("tourId", tourId);
            result.put("wlsId", wlsId);
      } else if ("slContestDetail".equalsIgnoreCase(pushType)) {
            int index = indexOfSegment(segments, "slContestDetail");
            String wlsId = segments.size() > index + 1 ? segments.get(index + 1) : "";
            String tourId = segments.size() > index + 2 ? segments.get(index + 2) : "";
            String roundId = segments.size() > index + 3 ? segments.get(index + 3) : "";
            // Example: "/slContestDetail/w/7/2/c1" gives wlsId "w", tourId "7", roundId "2" and
            // contestId "c1"; each missing trailing segment becomes an empty string.
            String contestId = segments.size() > index + 4 ? segments.get(index + 4) : "";
            result.put("tourId", tourId);
            result.put("wlsId", wlsId);
            result.put("roundId", roundId);
            result.put("contestId", contestId);
      } else if ("slRoundDetail".equalsIgnoreCase(pushType)) {
            int index = indexOfSegment(segments, "slRoundDetail");
            String wlsId;
            String tourId;
            String roundId;
        // Unlike the contest detail branch, all three ids must be present; otherwise every id is
        // stored as an empty string and routing falls back to home.
        if (segments.size() > index + 3) {
          wlsId = segments.get(index + 1);
          tourId = segments.get(index + 2);
          roundId = segments.get(index + 3);
          } else {
            tourId = "";
            wlsId = "";
            roundId = "";
          }
          result.put("tourId", tourId);
          result.put("wlsId", wlsId);
          result.put("roundId", roundId);

      } else {
            // indexOfSegment returns 0 when no segment contains "league", so the reads below then
            // start at segment 1.
            int position = indexOfSegment(segments, "league");
            if("leagues".equalsIgnoreCase(pushType) && segments.size() < 6){
                result.put("pushType", "home");
            }else {

                 // Example: "/x/league/N/12/5" has its first "league" match at index 2 and six
                 // segments, giving tourName "N", tourID "12" and roundID "5".
                 if (segments.size() > position + 3) {
                       String tournamentName = segments.get(position + 1);
                       String tournamentId = segments.get(position + 2);
                       String roundId = segments.get(position + 3);
                       result.put("roundID", roundId);
                          result.put("tourID", tournamentId);
                          result.put("tourName", (tournamentName));

                     if (indexOfSegment(segments, "chat")>0) {
                        result.put("shouldOpenChat", true);
                        result.put("clearBackstack",true);
                     }

              }
          }
      }
      // Query parameters are applied last and overwrite path-derived keys of the same name; each
      // pair is split on every '=', so "a=b=c" stores a as "b".
      putQueryParams(url, result);
    } catch (Exception e) {e.printStackTrace();
        try {
            result.put("pushType", "home");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
    return result;
  }

  /**
   * Checks are made in this fixed order and the first match wins, so a path containing both
   * "my-teams" and "chat" becomes MY_TEAMS. Paths matching none of them default to home, and the
   * three team keywords count only when the build flag enables them.
   */
  private static String pushTypeFor(List<String> segments) {
    String pushType = "home";
        if (Utils.containsSegment(segments, "my-teams")) {
            pushType = "MY_TEAMS";
    } else if (Utils.containsSegment(segments, "marketplace")) {
            pushType = "MARKET_PLACE";
    } else if (Utils.containsSegment(segments, "my-contests")) {
            pushType = "MY_CONTEST";
    } else if (Utils.containsSegment(segments, "leaderboard")) {
            pushType = "leaderboard";
        }else if (Utils.containsSegment(segments, "mycontests")) {
                pushType = "myContests";
        } else if(Utils.containsSegment(segments, "alneren") && Utils.containsSegment(segments, "offers")){
      pushType = "alneren_offers";
    }else if(Utils.containsSegment(segments, "weeklyleaderboard")){
      pushType = "weeklyleaderboard";
        } else if (Utils.containsSegment(segments, "posts")) {
            pushType = "posts";
        } else if (Utils.containsSegment(segments, "groups")) {
            pushType = "groups";
       }else if (Utils.containsSegment(segments, "chat")) {
           pushType = "chat";
        }else if (Utils.containsSegment(segments, "teamPreview") && BuildFlags.teamDeeplinksEnabled) {
            pushType = "teamPreview";
        }else if (Utils.containsSegment(segments, "addBackups") &&  BuildFlags.teamDeeplinksEnabled) {
            pushType = "addBackups";
       }else if (Utils.containsSegment(segments, "createTeam") &&  BuildFlags.teamDeeplinksEnabled) {
            pushType = "createTeam";
       }else if (Utils.containsSegment(segments, "DM")) {
           pushType = "DM";
        } else if (Utils.containsSegment(segments, "leagues-banner")) {
            pushType = "leagues-banner";
        } else if(Utils.containsSegment(segments, "userprofile")) {
            pushType = "userprofile";
        }else if (Utils.containsSegment(segments, "register")) {
            pushType = "REGISTER";
        }else if(Utils.containsSegment(segments, "extlink")){
            pushType = "WEBVIEW";
        } else if(Utils.containsSegment(segments, "teamname")){
            pushType = "team_name_change";
        } else if (Utils.containsSegment(segments, "add-contacts-to-group")) {
          pushType = "add_contacts_to_group";
        } else if(Utils.containsSegment(segments, "blockedUsers")) {
          pushType = "blockedUsers";
        } else if(Utils.containsSegment(segments,"update-app")){
            pushType = "update-app";
        }else if (Utils.containsSegment(segments, "groupLeaderBoard")) {
            pushType = "groupLeaderBoard";
        } else if (Utils.containsSegment(segments, "privatecontest")) {
            pushType = "privatecontest";
        }else if (Utils.containsSegment(segments, "ClanLeaderboard")) {
            pushType = "ClanLeaderboard";
        }else if (Utils.containsSegment(segments, "responsible-play")) {
            pushType = "responsible-play";
        }else if (Utils.containsSegment(segments, "clan")) {
            pushType = "clan";
        }else if (Utils.containsSegment(segments, "dreamstreaks")) {
            pushType = "dreamstreaks";
        }else if(Utils.containsSegment(segments, "createAutomaticContest")){
            pushType = "createAutomaticContest";
        }else if(Utils.containsSegment(segments, "groupLeaderBoardHome")){
            pushType = "groupLeaderBoardHome";
        }else if(Utils.containsSegment(segments, "login")){
            pushType = "login";
        }else if(Utils.containsSegment(segments, "awards")){
            pushType = "awards";
        }else if(Utils.containsSegment(segments, "rewardsShop")){
          pushType = "rewardsShop";
        }else if(Utils.containsSegment(segments, "slContestDetail")){
          pushType = "slContestDetail";
        }else if(Utils.containsSegment(segments, "slRoundDetail")){
          pushType = "slRoundDetail";
        }else if(Utils.containsSegment(segments, "jit-winnings")) {
          pushType = "jit-winnings";
        }
    return pushType;
  }

  // Index of the first segment containing the text, or 0 if none does.
  private static int indexOfSegment(List<String> segments, String segment) {
    for (int i=0;i<segments.size();i++) {
      if(segments.get(i).contains(segment))
        return i;
    }
    return 0;
  }

  /**
   * Returns the raw query string, or an empty string when there is none; pairs without a value are
   * skipped.
   */
  private static String putQueryParams(String deeplinkUrl, JSONObject result) throws JSONException {
    String query = URI.create(deeplinkUrl).getQuery();
    if (query == null)
      return "";
    String[] params = query.split("&");
    for (String param : params) {
      String[] keyValue = param.split("=");
      if(keyValue.length > 1)
        result.put(keyValue[0], keyValue[1]);
    }
    return query;
  }

  /**
   * Returns the same result object it was given, with one entry for each pair that contains at
   * least one '='.
   */
  private static JSONObject putQueryFromUri(String deeplinkUrl, JSONObject result) throws JSONException {
    String query = URI.create(deeplinkUrl).getQuery();
    if (query == null)
      return result;
    String[] params = query.split("&");
    for (String param : params) {
      int firstEquals = param.indexOf("=");
      if (firstEquals < 0)
        continue;
      result.put(param.substring(0, firstEquals), param.substring(firstEquals + 1));
    }
    return result;
  }

  private String findSegmentId(String url) {
    List<String> segments = Arrays.asList(url.split("/"));
    String slug = null;
    if (segments.size() > 1 && getWlsIdFromSlug(segments.get(1)) != null)
      slug = segments.get(1);
    if (slug == null && segments.size() > 2 && getWlsIdFromSlug(segments.get(2)) != null)
      slug = segments.get(2);
    if (slug == null && segments.size() > 3 && getWlsIdFromSlug(segments.get(3)) != null)
      slug = segments.get(3);
    return slug;
  }

  /**
   * Resolution order: host keywords, then path segments 1 and 2 as game slugs, then the active
   * game's id, and finally "1". A URI without a host returns "1" at once.
   */
  public String gameIdFrom(URI uri) {
    String game = "1";
    if(uri == null || uri.getHost() == null)
      return game;

    game = gameIdFromHost(uri.getHost());
    List<String> segments;
    if(game == null || game.isEmpty()) {
      segments = Arrays.asList(uri.getPath().split("/"));
      if(segments.size() > 1 ) game = getWlsIdFromSlug(segments.get(1));
      if((game == null || game.isEmpty()) && segments.size() > 2 ) game = getWlsIdFromSlug(segments.get(2));
    }
    if(game == null || game.isEmpty())  game = getActiveWlsId();
    if(game == null || game.isEmpty()) game = "1";
    return game;
  }

  public String getWlsIdFromSlug(String wlsSlug) {
    GameConfig gameConfig = serviceProvider.gameConfigService().getGameByWlsSlug(wlsSlug);
    return (gameConfig == null) ? null : gameConfig.getWlsId();
  }

  public String getActiveWlsId() {
    if (getActiveGameConfig() == null || getActiveGameConfig().getWlsId() == null) return null;
    return getActiveGameConfig().getWlsId();
  }

  /**
   * Checks substrings in order, so the first keyword found in the host decides the id; an
   * unmatched host returns an empty string so gameIdFrom goes on to the path.
   */
  private static String gameIdFromHost(String host) {
    if(host.contains("cricket") || host.contains("staging.fantasyapp.example")) return "1";
    else if(host.contains("football")) return "10";
    else if(host.contains("kabaddi")) return "34";
    else if(host.contains("nba")) return "39";

    return "";
  }

  public boolean hasDeeplink() {
    return hasDeeplink;
  }

  public boolean isReady(){
    return this.ready;
  }

  /**
   * Set by handleUrl for intent links; not cleared by reset.
   */
  public void setReady(boolean ready) {
    this.ready = ready;
  }

  /**
   * Clears the stored link so the next routing call sees empty data; the ready flag is kept.
   */
  public void reset() {
    DebugLog.logEvent("resetDeepLinkUrl");
    deeplinkUrl = "";
    deeplinkData = new JSONObject();
    hasDeeplink = false;
  }

  /**
   * UTM parameters are saved before routing, while the link data still exists; the route then gets
   * utm_ref added, and the stored link is cleared only when the Maybe emits.
   */
  public Maybe<FlowState> routeWithUtm(boolean isOnboarding) {
    refreshUtmParams();
    return withUtmRef(routeFor(isUserLoggedIn(), isOnBoarding(), hasDeeplink(), isReady(), isOnboarding && !isMobileNumberVerified(), false));
  }

  public String getReferralCode(){
    return preferences.getDatabase().getPreferences().getString("ref_invite_code", "");
  }

  private static SharedTeamPreviewFlowState sharedTeamPreviewRoute(JSONObject deeplinkData) {
    // sharedTime is Base64-decoded, parsed with the day-month-hour-minute pattern in the device
    // time zone, and reformatted for display; no exception is caught here.
    String sharedTime = deeplinkData.optString("sharedTime");
    String fullSharedTime = DateUtils.format(DateUtils.parse(new String(Base64.decode(sharedTime, Base64.DEFAULT)),"ddMMHHmm",TimeZone.getDefault()),"dd MMMM, hh:mm aaa", TimeZone.getDefault());

    String siteId = deeplinkData.optString("siteId");
    int tourId = deeplinkData.optInt("tourID");
    int matchId = deeplinkData.optInt("matchId");
    return new SharedTeamPreviewFlowState(siteId, tourId, matchId, "deeplink", deeplinkData.optString("snapshotId"), fullSharedTime, null, null, "deeplink", true);
  }

  private static CreateTeamFlowState createTeamRoute(JSONObject deeplinkData) {
    String site = deeplinkData.optString("site");
    // Missing ints become 0 through optInt; the link's matchId is passed in the tour-master
    // position.
    int tourId = deeplinkData.optInt("tourID");
    int tourMasterId = deeplinkData.optInt("matchId");
    return new CreateTeamFlowState(site, tourId, tourMasterId, deeplinkData.optInt("teamId"), -1, "deeplink", "create", false, null, "", "deeplink", null);
  }

  private static FlowState buildLeagueList(JSONObject deeplinkData) {

    // Missing string keys become empty strings and missing ints become 0, so the screen always
    // receives all four extras.
    FlowState flowState = new FlowState(FlowStates.LEAGUE_LIST, null, deeplinkData.optString("site"));
    flowState.putExtra("openSubRoute", deeplinkData.optString("openSubRoute"));
    flowState.putExtra("siteId", deeplinkData.optInt("siteId"));
    flowState.putExtra("roundID", deeplinkData.optInt("roundID"));
    flowState.putExtra("tourID", deeplinkData.optInt("tourID"));
    return flowState;
  }
  private static void putSharedTeamParams(JSONObject result, List<String> segments) {
      try {
          // Reads site, match, tour, snapshot and shared time from segments 2 to 6, and requests a
          // cleared back stack only if every earlier read succeeded.
          result.put("siteId", segments.get(2));
          result.put("matchId", Integer.parseInt(segments.get(3)));
          result.put("tourID", Integer.parseInt(segments.get(4)));
          result.put("snapshotId", segments.get(5));
          result.put("sharedTime", segments.get(6));
          result.put("clearBackstack",true);
      } catch (Exception ignored) { }
  }
  private static void putTeamPreviewParams(JSONObject result, List<String> segments) {
      try {
          // The team preview, add-backups and create-team helpers share one layout: site, matchId,
          // teamId and tourID at segments 2 to 5.
          result.put("site", segments.get(2));
          result.put("matchId", Integer.parseInt(segments.get(3)));
          result.put("teamId", Integer.parseInt(segments.get(4)));
          result.put("tourID", Integer.parseInt(segments.get(5)));
      } catch (Exception ignored) { }
  }
  private static void putAddBackupsParams(JSONObject result, List<String> segments) {
      try {
          result.put("site", segments.get(2));
          result.put("matchId", Integer.parseInt(segments.get(3)));
          result.put("teamId", Integer.parseInt(segments.get(4)));
          result.put("tourID", Integer.parseInt(segments.get(5)));
      } catch (Exception ignored) { }
  }
  private static void putCreateTeamParams(JSONObject result, List<String> segments) {
      try {
          result.put("site", segments.get(2));
          result.put("matchId", Integer.parseInt(segments.get(3)));
          result.put("teamId", Integer.parseInt(segments.get(4)));
          result.put("tourID", Integer.parseInt(segments.get(5)));
      } catch (Exception ignored) { }
  }
  private static void putLeagueParams(JSONObject result, List<String> segments, String pushType) {
      try {
          // openSubRoute is put before any segment is read, so it survives even when the segments
          // are missing.
          result.put("openSubRoute", pushType);
          result.put("site", segments.get(2));
          result.put("siteId", Integer.parseInt(segments.get(3)));
          result.put("roundID", Integer.parseInt(segments.get(4)));
          result.put("tourID", Integer.parseInt(segments.get(5)));
      } catch (Exception ignored) { }
  }

  private FlowState contactSyncRoute(JSONObject deeplinkData, ContactsType type) {
    try {
      FlowState flowState = new FlowState(FlowStates.CONTACT_SYNC);
      flowState.putExtra("route", ReactRoute.ContactSync.name());
      flowState.putExtra("contactSyncSelectionFlow", "none");
      flowState.putExtra("source", "deeplink");
      // The type extra is added only for contact types other than NONE; any failure returns home.
      if(type != ContactsType.NONE)
        flowState.putExtra("type", type.toString());
      return attachLaunchData(deeplinkData, flowState);

    } catch (Exception ignored) { }
    return new FlowState(FlowStates.HOME);
  }

  private FlowState centralisedHelpRoute(boolean shouldOpenRac) {
    FlowState flowState = new FlowState(FlowStates.HOME);
    try {
      // Without the centralised-help feature, or on any error, the home state created above is
      // returned.
      if(serviceProvider.experimentServices().getFlagService().isFeatureEnabled("enable_centralised_help")){
        flowState = new FlowState(FlowStates.CENTRALISED_HELP);
        flowState.putExtra("route", ReactRoute.CentralisedHelp.name());
        flowState.putExtra("source","deeplink");
        flowState.putExtra("teamName",preferences.getDatabase().getPreferences().getTeamName());
        flowState.putExtra("shouldOpenRac",shouldOpenRac);
      }
    }catch (Exception e){
      e.printStackTrace();
    }
    return flowState;
  }

  private FlowState ticketDetailsRoute(JSONObject deeplinkData) {
    try {
      if(serviceProvider.experimentServices().getFlagService().isFeatureEnabled("enable_centralised_help")) {
          FlowState flowState = new FlowState(FlowStates.TICKET_DETAILS);
          flowState.putExtra("route", ReactRoute.TicketDetails.name());
          // requestId must be readable as an int; a missing or invalid value throws and the route
          // falls back to home.
          flowState.putExtra("requestId", deeplinkData.getInt("requestId"));
          flowState.putExtra("source", "deeplink");
          return flowState;
      }
    }catch (Exception e){
      e.printStackTrace();
    }
    return new FlowState(FlowStates.HOME);
  }

  private FlowState myTransactionRoute(JSONObject deeplinkData) {
    try {
      // Both the remote config switch and the experiment value must be true; a missing transType
      // or transId throws and yields home.
      if (serviceProvider.appService().getConfig().getBoolean("rac_enable")
          && serviceProvider.experimentServices().getFlagService().getExperimentValue("request_a_callback_experiment", "should_show_rac", false)) {
        FlowState flowState = new FlowState(FlowStates.MY_TRANSACTION_DETAIL);
        flowState.putExtra("route", ReactRoute.MyTransactionDetail.name());
        flowState.putExtra("id", null);
        flowState.putExtra("transType", deeplinkData.getString("transType"));
        flowState.putExtra("transactionId", deeplinkData.getString("transId"));
        flowState.putExtra("shouldOpenRac", true);
        flowState.putExtra("sourceTransactionId", "");
        flowState.putExtra("site", "");
        flowState.putExtra("tourId", 0);
        flowState.putExtra("matchId", 0);
        flowState.putExtra("contestId", "");
        flowState.putExtra("source", "deeplink");
        return flowState;
      }
    }catch (Exception e){
      e.printStackTrace();
    }
    return new FlowState(FlowStates.HOME);
  }

  private static FlowState homeRoute() {
    return new FlowState(FlowStates.HOME);
  }

  private static FlowState myBalanceRoute() {
    try{
      // The app version, site id and signing hash are passed to the balance screen as one map; any
      // failure gets home.
      HashMap params = new HashMap<>();
      NonUiContext mFeatureHandler = FeatureRegistry.getInstance().getNonUiContext();
      params.put("version", mFeatureHandler.getAppVersion());
      params.put("siteId", mFeatureHandler.getSiteId());
      params.put("SHA1Key", mFeatureHandler.getAppSHA1());
      FlowState flowState = new FlowState(FlowStates.MY_BALANCE);
      flowState.putExtra("route", ReactRoute.MyBalance.toString());
      flowState.putExtra("source", "deep_link");
      flowState.putExtra("managePaymentsParams", params);
      return flowState;
    }catch (Exception e){
      return new FlowState(FlowStates.HOME);
    }
  }

  private FlowState responsiblePlayState(JSONObject deeplinkData) {
    try {
      if (serviceProvider.appService().getConfig().getBoolean(
              "should_show_rp_in_more_tabs")) {
        // The page URL comes from remote config and is wrapped in a web view state titled for
        // responsible play, with the link data attached.
        String url = serviceProvider.appService().getConfig().getString("url_for_rp_in_more_tabs");
        return attachLaunchData(deeplinkData, Utils.webViewState(url, "Responsible Play"));
      }
    } catch (Exception e) {
      logger.logError(e);
    }
    return new FlowState(FlowStates.HOME);
  }

  private static FlowState addBackupsRoute(JSONObject deeplinkData) {
    try {
      FlowState flowState = new FlowState(FlowStates.ADD_BACKUPS);
      flowState.putExtra("site", deeplinkData.optString("site"));
      // The link's tourID key is passed on under tourId; missing values default to 0 or an empty
      // string.
      flowState.putExtra("tourId", deeplinkData.optInt("tourID"));
      flowState.putExtra("matchId", deeplinkData.optInt("matchId"));
      flowState.putExtra("teamId", deeplinkData.optInt("teamId"));
      return flowState;
    } catch (Exception e) {
      return new FlowState(FlowStates.HOME);
    }
  }

  /**
   * Captures the current URL, link data and stored utm_ref into the custom metadata; it must run
   * before reset clears the link.
   */
  private void refreshUtmParams() {
    String utmRef = preferences.getDatabase().getPreferences().getString("utm_ref", "");
    preferences.getCustomMetadata().save(createUtmParams(deeplinkUrl, deeplinkData, utmRef));
  }

  public void updateUtmParams() {
    String utmRef = preferences.getDatabase().getPreferences().getString("utm_ref", "");
    preferences.getCustomMetadata().save(createUtmParams(deeplinkUrl, deeplinkData, utmRef));
  }

  private Maybe<FlowState> withUtmRef(Maybe<FlowState> flowState) {
    // reset runs inside map, so the stored link is cleared only when a state is actually emitted;
    // an empty Maybe leaves it in place.
    return flowState.map(state -> {
      String utmRef = preferences.getDatabase().getPreferences().getString("utm_ref", "");
      state.putExtra("utm_ref", utmRef);
      reset();
      return state;
    });
  }

  /*
   * A route without a URL carries its data as JSON; otherwise the URL is parsed.
   * */
  public void handleRoute(RouteType intentRouteType) {
    // A route without a URL is treated as a JSON payload, which handleDeeplinkObject merges with
    // its own deeplinkUrl if present.
    if (Utils.isNullOrEmpty(intentRouteType.getRoute())) {
      JSONObject data = intentRouteType.getData();
      handleDeeplinkObject(data);
    } else {
      String route = intentRouteType.getRoute();
      boolean isIntent = intentRouteType.isIntent();

      handleUrl(route, isIntent);
    }
    // UTM parameters are saved after either path, so they reflect the link just handled.
    refreshUtmParams();
  }

  private UTMParams createUtmParams(String url, JSONObject data, String value){
    // Combines the link data with attribution data from the app's event data provider.
    return new UTMParams(url, data, value, dataProvider.getEventData().getAppsFlyerData());
  }

  /**
   * Same split rule as putQueryParams; pairs without a value are skipped and later duplicate keys
   * overwrite earlier ones, so "id=1&id=2" gives id "2".
   */
  public Map<String, String> parseQuery(URI uri) {
    Map<String, String> queryMap = new HashMap<>();
    if (uri == null || Utils.isNullOrEmpty(uri.getQuery()))
      return queryMap;
    String[] params = uri.getQuery().split("&");
    for (String param : params) {
      String[] keyValue = param.split("=");
      if (keyValue.length > 1)
        queryMap.put(keyValue[0], keyValue[1]);
    }
    return queryMap;
  }

  private boolean isRnRewardsEnabled(){
    return serviceProvider.appService().getConfig().getBoolean("is_rn_rewards_enabled");
  }

  public boolean isMyCouponsEnabled(){
    // Reads the experiment value with false as the default.
    return serviceProvider.experimentServices().getFlagService().getExperimentValue(
        "MyCouponsRN", "show_mycouponsrn", false);
  }

  private boolean isPaidSeasonLongEnabled() {
    return serviceProvider.experimentServices().getFlagService().isFeatureEnabled("should_show_paid_seasonlong");
  }

  public boolean isLoyaltyEnabled() {
    return serviceProvider.appService().getConfig().getBoolean("is_new_loyalty_program_enabled");
  }

  /**
   * Defaults to false when the flag was never stored.
   */
  public boolean isUserFpv() {
    return database.getStorage().getBoolean("is_user_fpv",false);
  }
  public boolean isMissionEnabled(){
    // Missions need both the remote config switch and the experiment flag.
    return serviceProvider.appService().getConfig().getBoolean("is_mission_enabled") && serviceProvider.experimentServices().getFlagService().isFeatureEnabled("is_mission_experiment_enabled") ;

  }
  public boolean isTierEnabled(){
    return serviceProvider.appService().getConfig().getBoolean("is_tier_enabled");
  }
}
