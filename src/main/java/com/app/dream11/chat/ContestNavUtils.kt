/*
 * Builds the parameter maps passed to React screens for contest details and match picking, and
 * chooses which ReactRoute to open. getLeagueDetailsRoute reads the flow state, copies a few keys
 * into the caller's flowParams, merges in the map from getContestDetailParamsFromFlowState, and
 * returns the pre- or post-round-lock route. getMatchPickerParams either builds a head-to-head
 * private contest flow state or copies extras for match selection. Feature objects from
 * FeatureProvider supply the user, device and ad settings. No state is kept between calls.
 */
package com.app.dream11.chat

import com.app.dream11.chat.chatflowstates.HeadToHeadCreatePrivateContestFlowState
import com.app.dream11.chat.matchpicker.flowstate.HeadToHeadMatchPickerFlowState
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute

import java.io.Serializable
import java.util.HashMap

import common.DeviceInfo
import common.FeatureProvider
import common.HeadToHeadNavUtils
import common.MapUtils
import common.SportsConfigHelper

class ContestNavUtils {
    companion object {
        /**
         * Flow state extras are copied in first, so a caller-supplied value wins for every key set
         * through setParamIfEmpty. The ad, device and source keys further down are assigned
         * directly and always replace any extra with the same name.
         */
        fun getContestDetailParamsFromFlowState(flowState: FlowState): MutableMap<String, Serializable> {
            val flutterHelper = FeatureProvider.getInstance().mediaFeature
            val preferenceManager = FeatureProvider.getInstance().leagueListingFeature
            val authManager = FeatureProvider.getInstance().appFeature
            val extraParams = flowState.extras
            val params: MutableMap<String, Serializable> = HashMap()
            params.putAll(MapUtils.toSerializableMap(extraParams))
            // "site" and "slug" both take the flow state's wlsSlug and fall back to an empty
            // string when it is null.
            setParamIfEmpty(params, "site", flowState.wlsSlug ?: "")
            setParamIfEmpty(params, "slug", flowState.wlsSlug ?: "")
            // The flow state is read under "roundID" and "tourID", and the values are stored as
            // "matchId" and "tourId". A missing key yields -1.
            setParamIfEmpty(params, "matchId", flowState.getInt("roundID", -1))
            setParamIfEmpty(params, "tourId", flowState.getInt("tourID", -1))
            setParamIfEmpty(params, "userId", authManager.userId)
            setParamIfEmpty(params, "contestId", flowState.getString("leagueId", ""))
            setParamIfEmpty(params, "isLoggedIn", authManager.isUserLoggedIn())
            setParamIfEmpty(params, "isWatchLivePlaying", flutterHelper.isWatchLivePlaying)
            // Screens opened from a deep link never start in quick join mode
            setParamIfEmpty(
                params,
                "shouldShowQuickJoinMode",
                if (flowState.containsKey("is_deeplink_navigation") && flowState.getBoolean("is_deeplink_navigation")) false
                else setIsQuickJoinFeatureEnabled()
            )
            // These ad settings are assigned directly rather than through setParamIfEmpty, so they
            // overwrite any extra with the same key.
            params["freeContestSsaiEnabled"] = flutterHelper.freeContestSsaiEnabled
            params["freeContestAdUiEnabled"] = flutterHelper.freeContestAdUiEnabled
            params["paidContestSsaiEnabled"] = flutterHelper.paidContestSsaiEnabled
            params["paidContestAdUiEnabled"] = flutterHelper.paidContestAdUiEnabled
            params["daiSdkType"] = flutterHelper.daiSdkType
            // The encrypted IMEI and device id are added only when the raw value is non-null, so
            // either key can be absent from the map.
            authManager.deviceInfo.imei?.let {
                params["imeiEnc"] = authManager.deviceInfo.getEncValue(it)
            }
            authManager.deviceInfo.deviceId?.let {
                params["deviceIdEnc"] = authManager.deviceInfo.getEncValue(it)
            }
            params["deviceIdShaEnc"] = getDeviceIdSha1(authManager.deviceInfo)
            params["isDreamTeamEnabled"] =
                preferenceManager.isDreamTeamEnabled(flowState.wlsSlug ?: "")
            // When called from getLeagueDetailsRoute, "previousScreenName" has already been filled
            // in on the flow state before this read.
            params["source"] = flowState.getString("previousScreenName")
            params["csaiEnabled"] = flutterHelper.csaiEnabled
            return params
        }

        /**
         * Writes the value only when the key is absent. A key that is present with any value,
         * including an empty string or -1, is left as it is.
         */
        fun setParamIfEmpty(
            params: MutableMap<String, Serializable>,
            paramKey: String,
            value: Serializable
        ) {
            if (!params.containsKey(paramKey)) {
                params[paramKey] = value
            }
        }

        // Encrypted device fingerprint built from the device identifiers joined by "###"
        @JvmStatic
        fun getDeviceIdSha1(device: DeviceInfo): String {
            // Kotlin string templates print a null field as "null". With deviceId "a" and a null
            // imei, the string begins "a###null###" before it is encrypted.
            val appendToDeviceInfoStr =
                "${device.deviceId}###${device.imei}###${device.androidId}###${device.type}"
            return device.getEncValue(appendToDeviceInfoStr)
        }

        @JvmStatic
        fun getContestDetailRnParams(details: ReactLeagueDetail): Map<String, Serializable> {
            val deviceInfo = details.deviceInfo
            val isWatchLivePlaying = FeatureProvider.getInstance().mediaFeature.isWatchLivePlaying
            val params: MutableMap<String, Serializable> = HashMap()
            params["site"] = details.site
            params["matchId"] = details.matchId
            params["tourId"] = details.tourId
            params["userId"] = details.userId
            // A null contest id is sent as the string "-1".
            params["contestId"] = details.contestId ?: "-1"
            params["gameId"] = details.gameId
            params["version"] = deviceInfo.version
            params["imeiEnc"] = deviceInfo.getEncValue(deviceInfo.imei)
            params["deviceIdEnc"] = deviceInfo.getEncValue(deviceInfo.deviceId)
            params["deviceIdShaEnc"] = getDeviceIdSha1(deviceInfo)
            params["isJoined"] = details.shouldFetchJoinedInfo
            params["isLoggedIn"] = details.isLoggedIn
            params["isNetworkInContestNeeded"] = details.isNetworkInContestEnabled
            params["isDreamTeamEnabled"] = details.isDreamTeamEnabled
            params["isWatchLivePlaying"] = isWatchLivePlaying
            params["onboardingFlag"] = FeatureProvider.getInstance().appFeature.onboardingFlag
            params["shouldShowQuickJoinMode"] = setIsQuickJoinFeatureEnabled()
            return params
        }

        /**
         * Returns true unconditionally, so quick join mode is on in every map built here, except
         * when the deep link check in getContestDetailParamsFromFlowState forces it to false.
         */
        fun setIsQuickJoinFeatureEnabled(): Boolean {
            return true
        }

        /**
         * Has side effects on both arguments: it may add "previousScreenName" to the flow state
         * and adds several keys to flowParams. It returns null when "isPostRoundLock" is missing
         * from the flow state.
         */
        fun getLeagueDetailsRoute(
            flowState: FlowState,
            flowParams: HashMap<String, Serializable>
        ): ReactRoute? {
            val preferenceManager = DreamApplication.getInstance().featureProvider.leagueListingFeature
            val activeScreenNameForCLEvents =
                preferenceManager.activeScreenNameForCLEvents ?: ""
            // This runs before the params are built, so "source" in the merged map falls back to
            // the active screen name. A null active screen name becomes an empty string.
            if (!flowState.containsKey("previousScreenName")) {
                flowState.putExtra("previousScreenName", activeScreenNameForCLEvents)
            }
            if (flowState.containsKey("showPotInfo")) {
                flowParams.put("showPotInfo", flowState.getString("showPotInfo"))
            }
            if (flowState.containsKey("channelUrl")) {
                flowParams.put("channelUrl", flowState.getString("channelUrl"))
            }
            // When "isPostRoundLock" is present and false, the route is ContestDetailPreRl. When
            // it is true, the route is ContestDetailsPostRL, and the map also gets the
            // post-round-lock flag, the onboarding flag, the version name and the two tokens.
            if (flowState.containsKey("isPostRoundLock") && !flowState.getBoolean("isPostRoundLock")) {
                flowParams.putAll(getContestDetailParamsFromFlowState(flowState))
                return ReactRoute.ContestDetailPreRl
            }
            if (flowState.containsKey("isPostRoundLock") && flowState.getBoolean("isPostRoundLock")) {
                flowParams.putAll(getContestDetailParamsFromFlowState(flowState))
                flowParams["isPostRoundLockFlow"] = true
                flowParams["onboardingFlag"] = preferenceManager.isOnBoarding
                flowParams["appVersionName"] = preferenceManager.appVersionName
                flowParams["accessToken"] = preferenceManager.accessToken
                flowParams["refreshToken"] = preferenceManager.refreshToken
                return ReactRoute.ContestDetailsPostRL
            }
            return null
        }

        /**
         * The flow state must actually be a HeadToHeadMatchPickerFlowState, or the cast throws
         * ClassCastException. The match status string goes through MatchStatus.safeValueOf, and
         * the sixth constructor argument is passed as null.
         */
        private fun getHeadToHeadCreateContestFlowState(flowState: FlowState): HeadToHeadCreatePrivateContestFlowState {
            val tourId = flowState.getInt("tourId")
            val roundId = flowState.getInt("roundId")
            val matchPickerFlowState = flowState as HeadToHeadMatchPickerFlowState
            return HeadToHeadCreatePrivateContestFlowState(
                tourId,
                roundId,
                flowState.getString("slug"),
                flowState.getString("matchName"),
                MatchStatus.safeValueOf(flowState.getString("matchStatus")),
                null,
                source = matchPickerFlowState.source,
                channelURL = matchPickerFlowState.channelURL,
                contestSize = matchPickerFlowState.contestSize,
                contestName = matchPickerFlowState.contestName,
                entryFee = matchPickerFlowState.entryFee,
                userGuid = matchPickerFlowState.userGuid,
                connectionStatus = matchPickerFlowState.connectionStatus,
                firstMessage = matchPickerFlowState.firstMessage,
                myUserId = matchPickerFlowState.myUserId,
                oppUserId = matchPickerFlowState.oppUserId,
                requestActionType = matchPickerFlowState.requestActionType,
                createContestType = matchPickerFlowState.createContestType,
                contestCreationType = matchPickerFlowState.contestCreationType
            )
        }

        /**
         * Both "tourId" and "roundId" must be above zero to take the private contest path. For
         * example, tourId 12 with roundId 0 falls through to MatchSelection.
         */
        fun getMatchPickerParams(flowParams: HashMap<String, Serializable>, flowState: FlowState): ReactRoute {
            if (flowState.getInt("tourId") > 0 && flowState.getInt("roundId") > 0) {
                val headToHeadCreateContestFlowState = getHeadToHeadCreateContestFlowState(flowState)
                HeadToHeadNavUtils.getCreatePrivateContestRNParams(headToHeadCreateContestFlowState, flowParams)
                return ReactRoute.PrivateContest
            }
            val extras = flowState.extras
            // Extras with null values are skipped, because the map only holds non-null
            // Serializable values.
            extras.entries.forEach { (key, value) -> value?.let { flowParams[key] = it } }

            val delegate = SportsConfigHelper()
            // Falls back to "1" when there is no active game config, and to an empty string when
            // sports is null.
            flowParams["currentSlugId"] = delegate.configProvider.getActiveGameConfig()?.wlsId ?: "1"
            flowParams["sports"] = delegate.sports ?: ""
            return ReactRoute.MatchSelection
        }

        @JvmStatic
        fun getContestDetailPostRLRNParams(
            site: String,
            matchId: Int,
            tourId: Int,
            contestId: String,
            contestCategory: String,
            source: String
        ): Map<String, Serializable> {
            val flutterHelper = FeatureProvider.getInstance().mediaFeature
            val params: MutableMap<String, Serializable> = HashMap()
            val authManager = FeatureProvider.getInstance().appFeature
            val preferenceManager = FeatureProvider.getInstance().leagueListingFeature

            params["site"] = site
            params["matchId"] = matchId
            params["tourId"] = tourId
            params["userId"] = authManager.userId
            params["contestId"] = contestId
            params["isDreamTeamEnabled"] = preferenceManager.isDreamTeamEnabled(site)
            params["source"] = source
            params["previousScreenName"] = source
            params["gameId"] = flutterHelper.gameId
            params["onboardingFlag"] = authManager.onboardingFlag
            params["appVersionName"] = preferenceManager.appVersionName
            params["accessToken"] = preferenceManager.accessToken
            params["refreshToken"] = preferenceManager.refreshToken
            authManager.deviceInfo.imei?.let {
                params["imeiEnc"] = authManager.deviceInfo.getEncValue(it)
            }
            authManager.deviceInfo.deviceId?.let {
                params["deviceIdEnc"] = authManager.deviceInfo.getEncValue(it)
            }
            params["deviceIdShaEnc"] = getDeviceIdSha1(authManager.deviceInfo)
            params["freeContestSsaiEnabled"] = flutterHelper.freeContestSsaiEnabled
            params["freeContestAdUiEnabled"] = flutterHelper.freeContestAdUiEnabled
            params["paidContestSsaiEnabled"] = flutterHelper.paidContestSsaiEnabled
            params["paidContestAdUiEnabled"] = flutterHelper.paidContestAdUiEnabled
            params["daiSdkType"] = flutterHelper.daiSdkType
            params["contestCategory"] = contestCategory
            params["isPostRoundLock"] = true
            params["csaiEnabled"] = flutterHelper.csaiEnabled
            return params
        }
    }
}
