package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * The attribution values of the link that opened the app, sent with the promotion banner queries
 * (the link's utm_campaign, utm_content, utm_medium, utm_ref, utm_source and utm_term). Only
 * defined inputs are written, so an absent one leaves its key out of the request.
 */
data class BannerUtmParams(
  val utmCampaign: Input<String> = Input.absent(),
  val utmContent: Input<String> = Input.absent(),
  val utmMedium: Input<String> = Input.absent(),
  val utmRef: Input<Int> = Input.absent(),
  val utmSource: Input<String> = Input.absent(),
  val utmTerm: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (utmCampaign.defined) writer.writeString("utmCampaign", utmCampaign.value)
    if (utmContent.defined) writer.writeString("utmContent", utmContent.value)
    if (utmMedium.defined) writer.writeString("utmMedium", utmMedium.value)
    if (utmRef.defined) writer.writeInt("utmRef", utmRef.value)
    if (utmSource.defined) writer.writeString("utmSource", utmSource.value)
    if (utmTerm.defined) writer.writeString("utmTerm", utmTerm.value)
  }
}
