/*
 * Sends a GraphQL mutation that checks a mobile number against a one-time code, with optional app
 * info, and reads back the server's reply. The runtime gets the operation's id, minified document
 * and name from this instance, and reads its arguments through the variables object.
 * composeRequestBody turns these into a request through OperationRequestBodyComposer. Replies pass
 * through parse into SimpleOperationResponseParser, which uses responseFieldMapper to build Data,
 * and Data in turn reads the nested VerifyMobileValidateOTP object. Each nested type has a
 * RESPONSE_FIELDS array, and its marshaller and its reader use the same positions in that array.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

public data class VerifyMobileValidateOTPMutation(
  public val mobileNumber: String,
  public val otp: String,
  public val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<VerifyMobileValidateOTPMutation.Data, VerifyMobileValidateOTPMutation.Data,
    Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // An absent appInfo leaves the key out of the map entirely. A defined appInfo whose value is
    // null adds a null entry, so "not sent" and "sent as null" stay distinct.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["mobileNumber"] = mobileNumber
      result["otp"] = otp
      if (appInfo.defined) {
        result["appInfo"] = appInfo.value
      }
      return result
    }

    // Writes the same fields as valueMap, in the same order. appInfo is written through
    // AppInfoRequest's own marshaller, and a defined null value passes null to writeObject.
    override fun marshaller(): InputFieldMarshaller {
      val result = InputFieldMarshaller { writer ->
        writer.writeString("mobileNumber", mobileNumber)
        writer.writeString("otp", otp)
        if (appInfo.defined) {
          writer.writeObject("appInfo", appInfo.value?.marshaller())
        }
      }
      return result
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * The response data type and the wrapped data type are the same here, so the data passes through
   * unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
      Data(reader) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer and hands it to the BufferedSource overload, so every
   * parse ends in SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The booleans map to withoutAutoPersistedQueries = false and withQueryDocument = true, matching
   * the parameter order of the three-argument overload below. The default body therefore carries
   * the full query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false,
      true, ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(
    withoutAutoPersistedQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, withoutAutoPersistedQueries,
      withQueryDocument, scalarTypeAdapters)

  /**
   * successful is declared as a String, not a Boolean, so callers compare text.
   */
  public data class VerifyMobileValidateOTP(
    public val __typename: String = "MobileVerifyOTPResponse",
    public val successful: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], successful)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("successful", "successful", null, false, null)
      )

      /**
       * Both fields are declared non-null, so the !! throws NullPointerException if the reply
       * lacks either one.
       */
      operator fun invoke(reader: ResponseReader): VerifyMobileValidateOTP =
          VerifyMobileValidateOTP(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
          successful = reader.readString(RESPONSE_FIELDS[1])!!
      )

      public fun Mapper(): ResponseFieldMapper<VerifyMobileValidateOTP> = ResponseFieldMapper { reader
          -> invoke(reader) }
    }
  }

  /**
   * The field is nullable because its ResponseField below is built with the optional flag set to
   * true.
   */
  public data class Data(
    public val verifyMobileValidateOTP: VerifyMobileValidateOTP?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], verifyMobileValidateOTP?.marshaller())
    }

    public companion object {
      /**
       * Each argument entry is a Variable reference to the operation variable of the same name.
       * The runtime resolves the field's arguments from variables() rather than from literal
       * values.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
            "verifyMobileValidateOTP",
             "verifyMobileValidateOTP",
            mapOf<String, Any?>(
            "mobileNumber" to mapOf<String, Any?>(
                "kind" to "Variable",
                 "variableName" to "mobileNumber"
            ),
            "otp" to mapOf<String, Any?>(
                "kind" to "Variable",
                 "variableName" to "otp"
            ),
            "appInfo" to mapOf<String, Any?>(
                "kind" to "Variable",
                 "variableName" to "appInfo"
            )
            ), true, null
        )
      )

      /**
       * The lambda runs only when the reply holds an object for this field. A null field leaves
       * verifyMobileValidateOTP null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(verifyMobileValidateOTP =
          reader.readObject<VerifyMobileValidateOTP>(RESPONSE_FIELDS[0]) { reader ->
          VerifyMobileValidateOTP(reader)
      }
      )

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
          invoke(reader) }
    }
  }

  public companion object {
    /**
     * Returned by operationId() to identify this operation to the runtime.
     */
    public const val OPERATION_ID: String =
        "ae8f6f00be41b07d707d7cddbd7e2c27114da91e84dbeb041fb2f00abd3939db"

    /**
     * ${'$'} writes a literal dollar sign, so Kotlin does not treat $mobileNumber as a string
     * template. trimMargin strips the | margins before minify compacts the text.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation verifyMobileValidateOTP(${'$'}mobileNumber: String!, ${'$'}otp: String!, ${'$'}appInfo: AppInfoRequest) {
      |  verifyMobileValidateOTP(mobileNumber: ${'$'}mobileNumber, otp: ${'$'}otp, appInfo: ${'$'}appInfo) {
      |    __typename
      |    successful
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Matches the operation name declared in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "verifyMobileValidateOTP"
    }
  }
}
