/*
 * Registration request built on the campaign request, adding nullable email, mobile, password, OTP
 * and short-code fields plus a mobile-only flag. Its UTM builder takes the parent's parameters and
 * returns a copy that also carries utm_appstore.
 */
package com.app.dream11.model

import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import shared.Device as DeviceInfo
import com.apollographql.apollo.api.Input

class RegisterRequest(device: DeviceInfo,eventsData: IEventDataProvider) : BaseCampaignRequest(device,eventsData){
    var email: String? = null
    var mobileNumber: String? = null
    var password: String? = null
    var otp: String? = null
    var shortCode: String? = null
    var utm_appstore :String?= null
    var isMobileOnlyRegister : Boolean = false

    override fun getUtmParamsBuilder(): UTMParamsRequest {
        return super.getUtmParamsBuilder().copy(utm_appstore = Input.fromNullable(utm_appstore))
    }
}
