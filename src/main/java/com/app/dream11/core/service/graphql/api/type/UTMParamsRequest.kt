/*
 * Holds eight optional string inputs. The marshaller checks them in declaration order and writes
 * each defined one under a key spelled like its property. @JvmOverloads gives Java callers
 * constructors that take any leading run of the inputs, and the rest stay absent. A defined input
 * holding null is still written, as an explicit null.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Attribution values sent with sign-in. Only defined inputs are written, so an absent one leaves
 * its key out of the request.
 */
data class UTMParamsRequest @JvmOverloads constructor(
  val appsflyerCampaign: Input<String> = Input.absent(),
  val refererContent: Input<String> = Input.absent(),
  val refererMedium: Input<String> = Input.absent(),
  val retargetCampaign: Input<String> = Input.absent(),
  val retargetContent: Input<String> = Input.absent(),
  val publisherName: Input<String> = Input.absent(),
  val clickUrl: Input<String> = Input.absent(),
  val utm_appstore: Input<String> = Input.absent()
) : InputType {
  /**
   * Keys are the wire field names, so renaming a property must leave its string unchanged;
   * utm_appstore keeps its underscore, unlike the rest.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (appsflyerCampaign.defined) writer.writeString("appsflyerCampaign", appsflyerCampaign.value)
    if (refererContent.defined) writer.writeString("refererContent", refererContent.value)
    if (refererMedium.defined) writer.writeString("refererMedium", refererMedium.value)
    if (retargetCampaign.defined) writer.writeString("retargetCampaign", retargetCampaign.value)
    if (retargetContent.defined) writer.writeString("retargetContent", retargetContent.value)
    if (publisherName.defined) writer.writeString("publisherName", publisherName.value)
    if (clickUrl.defined) writer.writeString("clickUrl", clickUrl.value)
    if (utm_appstore.defined) writer.writeString("utm_appstore", utm_appstore.value)
  }
}
