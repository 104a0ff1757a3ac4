/*
 * Builds the campaign attribution part of a device request from the event data provider. The init
 * block fills the UTM fields once, either from attribution data or with the Organic value.
 * getUtmParamsBuilder then wraps those fields into a UTMParamsRequest, and getAppInfoBuilder adds
 * the login flag.
 */
package com.app.dream11.model

import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import shared.Device as DeviceInfo
import com.apollographql.apollo.api.Input

open class BaseCampaignRequest @JvmOverloads constructor(device: DeviceInfo,
                               val eventsData:IEventDataProvider,
                               val fromLogin:Boolean=false) : BaseDeviceRequest(device, eventsData) {
    companion object {
            const val ORGANIC_VALUE = "Organic"
    }

    /**
     * Non-null without an initializer, so both init branches must assign this and the other two
     * UTM fields.
     */
    private var utmCampaign: String

    private var utmContent: String

    private var utmSource: String

    /**
     * Stays null unless attribution exists and fromLogin is true, so organic requests carry no
     * retarget values.
     */
    private var utmRetarget: String? = null
    private var utmRetargetContent: String? = null

    init {
        if (eventsData.appsFlyerData.hasAttribution()) {
            utmCampaign = eventsData.appsFlyerData.getCampaign()
            utmContent = eventsData.appsFlyerData.getAd()
            utmSource = eventsData.appsFlyerData.getMedia()
            // Retargeting values are only reported for requests coming from login
            if (fromLogin){
                utmRetarget = utmCampaign
                utmRetargetContent = utmContent
            }
        } else {
            utmCampaign = ORGANIC_VALUE
            utmContent = ORGANIC_VALUE
            utmSource = ORGANIC_VALUE
        }
    }

    override fun getAppInfoBuilder(): AppInfoRequest {
        // Replaces the first constructor property of the parent's AppInfoRequest with fromLogin.
        return super.getAppInfoBuilder().copy(Input.fromNullable(fromLogin))
    }

    open fun getUtmParamsBuilder(): UTMParamsRequest {
        // Medium and click URL are read from appsFlyerData on each call, not taken from the init
        // block.
        val utmParams = UTMParamsRequest(
                appsflyerCampaign = Input.fromNullable(utmCampaign),
                refererContent = Input.fromNullable(utmContent),
                refererMedium = Input.fromNullable(eventsData.appsFlyerData.getMedium()),
                retargetCampaign = Input.fromNullable(utmRetarget),
                retargetContent = Input.fromNullable(utmRetargetContent),
                publisherName = Input.fromNullable(utmSource),
                clickUrl = Input.fromNullable(eventsData.appsFlyerData.getClickUrl()))
        return utmParams
    }
}
