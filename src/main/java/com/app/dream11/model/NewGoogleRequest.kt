/*
 * Collects the fields of a Google sign-up request on top of the base campaign request, which is
 * built from device info and an event data provider.
 */
package com.app.dream11.model

import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import shared.DeviceInfo
import com.apollographql.apollo.api.Input

class NewGoogleRequest(device: DeviceInfo, eventsData: IEventDataProvider) : BaseCampaignRequest(device, eventsData) {
  var shortCode: String? = null
  var id_token: String? = null
  var regSource: String? = null
  var mobileNumber: String? = null
  var locale: String? = null
  var localeFull: String? = null
  var wlsSlug: String? = null
  /**
   * Read by the override below; when null, Input.fromNullable gives an absent input.
   */
  var utm_appstore: String? = null

  // Keeps the base UTM params and only sets the app store value
  override fun getUtmParamsBuilder(): UTMParamsRequest =
    super.getUtmParamsBuilder().copy(
        utm_appstore = Input.fromNullable(utm_appstore))
}
