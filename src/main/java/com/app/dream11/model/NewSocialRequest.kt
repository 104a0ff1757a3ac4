/*
 * Collects the fields of a social sign-up request, such as email and access token, on top of the
 * base campaign request built from device info and event data.
 */
package com.app.dream11.model

import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import shared.DeviceInfo
import com.apollographql.apollo.api.Input

class NewSocialRequest(device: DeviceInfo, eventsData: IEventDataProvider) : BaseCampaignRequest(device, eventsData) {
  var shortCode: String? = null
  var email: String? = null
  var access_token: String? = null
  var mobileNumber: String? = null
  var regSource: String? = null
  var locale: String? = null
  var localeFull: String? = null
  var fetchProfilePic: String? = null
  var wlsSlug: String? = null
  /**
   * Read by the override below, so it only reaches the UTM params; when null, Input.fromNullable
   * gives an absent input.
   */
  var utm_appstore: String? = null

  // Keeps the base UTM params and only sets the app store value
  override fun getUtmParamsBuilder(): UTMParamsRequest =
    super.getUtmParamsBuilder().copy(
        utm_appstore = Input.fromNullable(utm_appstore))
}
