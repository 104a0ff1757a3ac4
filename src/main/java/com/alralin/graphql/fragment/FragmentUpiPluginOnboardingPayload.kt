/*
 * Converts one GraphQL fragment result on UPIPluginOnboardingPayload between the Apollo response
 * reader and writer and a Kotlin data class. The companion's RESPONSE_FIELDS array serves both
 * directions: invoke reads each field by index into constructor arguments, and marshaller writes
 * the same indices back. The array order, the property mapping and the fragment text must
 * therefore stay aligned. Only udfParameters is optional, and it is read as a JSONOBJECT custom
 * type.
 */
package com.alralin.graphql.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.alralin.graphql.type.CustomType

data class FragmentUpiPluginOnboardingPayload(
  val __typename: String,
  val signaturePayload: String,
  val protected_: String,
  val signature: String,
  val action: String,
  val showStatusScreen: Boolean,
  val udfParameters: Any?
) {
  /**
   * Each call returns a new marshaller that reads this instance's current properties when marshal
   * runs.
   */
  fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], this@FragmentUpiPluginOnboardingPayload.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@FragmentUpiPluginOnboardingPayload.signaturePayload)
      writer.writeString(RESPONSE_FIELDS[2], this@FragmentUpiPluginOnboardingPayload.protected_)
      writer.writeString(RESPONSE_FIELDS[3], this@FragmentUpiPluginOnboardingPayload.signature)
      writer.writeString(RESPONSE_FIELDS[4], this@FragmentUpiPluginOnboardingPayload.action)
      writer.writeBoolean(RESPONSE_FIELDS[5], this@FragmentUpiPluginOnboardingPayload.showStatusScreen)
      // The cast is needed because writeCustom takes a CustomTypeField, and it holds because index
      // 6 is built with forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, this@FragmentUpiPluginOnboardingPayload.udfParameters)
    }
  }

  companion object {
    private const val FRAGMENT_DEFINITION: String = "fragment FragmentUpiPluginOnboardingPayload on UPIPluginOnboardingPayload {\n"+
        "  __typename\n"+
        "  signaturePayload\n"+
        "  protected\n"+
        "  signature\n"+
        "  action\n"+
        "  showStatusScreen\n"+
        "  udfParameters\n"+
        "}"

    /**
     * The fourth argument marks a field optional: only udfParameters is true, and this matches the
     * !! checks in invoke.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("signaturePayload", "signaturePayload", null, false, null),
      ResponseField.forString("protected", "protected", null, false, null),
      ResponseField.forString("signature", "signature", null, false, null),
      ResponseField.forString("action", "action", null, false, null),
      ResponseField.forBoolean("showStatusScreen", "showStatusScreen", null, false, null),
      ResponseField.forCustomType("udfParameters", "udfParameters", null, true, CustomType.JSONOBJECT,
          null)
    )

    operator fun invoke(reader: ResponseReader): FragmentUpiPluginOnboardingPayload {
      val __typename = reader.readString(RESPONSE_FIELDS[0])
      val signaturePayload = reader.readString(RESPONSE_FIELDS[1])
      val protected_ = reader.readString(RESPONSE_FIELDS[2])
      val signature = reader.readString(RESPONSE_FIELDS[3])
      val action = reader.readString(RESPONSE_FIELDS[4])
      val showStatusScreen = reader.readBoolean(RESPONSE_FIELDS[5])
      // The cast matches the one in marshal. The value is whatever the adapter registered for
      // CustomType.JSONOBJECT produces, typed only as Any.
      val udfParameters = reader.readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
      // The !! turns a missing required field into a NullPointerException, while a missing
      // udfParameters passes through as null.
      return FragmentUpiPluginOnboardingPayload(
          __typename = __typename!!,
          signaturePayload = signaturePayload!!,
          protected_ = protected_!!,
          signature = signature!!,
          action = action!!,
          showStatusScreen = showStatusScreen!!,
          udfParameters = udfParameters
      )
    }
  }
}
