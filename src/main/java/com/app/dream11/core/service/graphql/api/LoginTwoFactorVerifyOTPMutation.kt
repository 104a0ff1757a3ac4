/*
 * Sends a GraphQL mutation that checks a one-time code for a user and turns the reply into typed
 * objects. The two constructor values become the string variables "otp" and "userId", and the
 * query passes userId to the server argument userIdentifier. Request bodies are built by
 * OperationRequestBodyComposer from the minified QUERY_DOCUMENT. Replies go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data and then the nested
 * LoginTwoFactorVerifyOTP from a ResponseReader. The marshallers work the other way, writing the
 * parsed objects back field by field in RESPONSE_FIELDS order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class LoginTwoFactorVerifyOTPMutation(
  val otp: String,
  val userId: String
) : Mutation<LoginTwoFactorVerifyOTPMutation.Data, LoginTwoFactorVerifyOTPMutation.Data,
    Operation.Variables> {
  /**
   * Marked transient so JVM serialization skips this anonymous object; it reads otp and userId
   * from the enclosing instance each time it is called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call holding both keys; neither value can be null because both
    // properties are non-null Strings.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["otp"] = otp
      result["userId"] = userId
      return result
    }

    // The written names must match the $otp and $userId variables declared in QUERY_DOCUMENT, or
    // the server will not bind them.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("otp", otp)
      writer.writeString("userId", userId)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

  /**
   * Every parse overload ends here: ByteString inputs are first wrapped in a Buffer, and overloads
   * without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags mean autoPersistQueries false and withQueryDocument true, following the parameter
   * order of the three-argument overload below, so the full query text is sent.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * mutation LoginTwoFactorVerifyOTPMutation( $otp: String!, $userId: String!) {
   *   loginTwoFactorVerifyOTP(
   *     otp: $otp
   *     userIdentifier: $userId
   *   ) {
   *     __typename 
   *     accessToken 
   *     refreshToken 
   *     message 
   *   }
   * }
   */
  data class Data(
    val loginTwoFactorVerifyOTP: LoginTwoFactorVerifyOTP
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], loginTwoFactorVerifyOTP.marshaller())
    }

    companion object {
      /**
       * Each argument names a variable instead of holding a value; the server argument
       * userIdentifier is bound to the client variable userId. The false marks the object as
       * non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("loginTwoFactorVerifyOTP", "loginTwoFactorVerifyOTP",
          mapOf(Pair("otp", mapOf(
                  Pair("kind", "Variable"),
                  Pair("variableName", "otp")
                  )),
              Pair("userIdentifier", mapOf(
                  Pair("kind", "Variable"),
                  Pair("variableName", "userId")
                  ))), false, null))

      /**
       * The !! throws NullPointerException if the reply has no loginTwoFactorVerifyOTP object,
       * because the field is declared non-null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val loginTwoFactorVerifyOTP =
            reader.readObject<LoginTwoFactorVerifyOTP>(Data.RESPONSE_FIELDS[0]) { reader ->
              LoginTwoFactorVerifyOTP.invoke(reader)
            }!!
        return Data(loginTwoFactorVerifyOTP)
      }

      fun Mapper(): ResponseFieldMapper<Data> =
          ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
    }
  }

  /**
   * The default __typename applies only to direct construction; invoke always passes the value
   * read from the reply.
   */
  data class LoginTwoFactorVerifyOTP(
    val __typename: String = "LoginTwoFactorVerifyOTPResponseData",
    val accessToken: String?,
    val refreshToken: String?,
    val message: String?
  ) {
    /**
     * Indexes 0 to 3 must stay in the same order as RESPONSE_FIELDS, or values are written under
     * the wrong keys.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], accessToken)
      writer.writeString(RESPONSE_FIELDS[2], refreshToken)
      writer.writeString(RESPONSE_FIELDS[3], message)
    }

    companion object {
      /**
       * Only __typename is declared non-nullable (false); the three string fields are nullable
       * (true), so any of them may arrive as null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("accessToken", "accessToken", null, true, null),
          ResponseField.forString("refreshToken", "refreshToken", null, true, null),
          ResponseField.forString("message", "message", null, true, null))

      operator fun invoke(reader: ResponseReader): LoginTwoFactorVerifyOTP {
        // __typename is required, so a missing one throws here, while the other three keep null as
        // it is.
        val __typename = reader.readString(LoginTwoFactorVerifyOTP.RESPONSE_FIELDS[0])!!
        val accessToken = reader.readString(LoginTwoFactorVerifyOTP.RESPONSE_FIELDS[1])
        val refreshToken = reader.readString(LoginTwoFactorVerifyOTP.RESPONSE_FIELDS[2])
        val message = reader.readString(LoginTwoFactorVerifyOTP.RESPONSE_FIELDS[3])
        return LoginTwoFactorVerifyOTP(__typename, accessToken, refreshToken, message)
      }

      fun Mapper(): ResponseFieldMapper<LoginTwoFactorVerifyOTP> =
          ResponseFieldMapper { responseReader -> LoginTwoFactorVerifyOTP.invoke(responseReader) }
    }
  }

  companion object {
    /**
     * The ${'$'} sequences put a literal dollar sign into the raw string, and minify shrinks the
     * whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      mutation LoginTwoFactorVerifyOTPMutation(${'$'}otp: String!, ${'$'}userId: String!) {
        loginTwoFactorVerifyOTP(otp: ${'$'}otp, userIdentifier: ${'$'}userId) {
          __typename
          accessToken
          refreshToken
          message
        }
      }
      """.trimIndent()
    )

    /**
     * Returned unchanged by operationId() as the fixed identifier of this operation.
     */
    const val OPERATION_ID: String = "af666927844308b516a117c76c2137080e6a81d60b770e1a7a90519663b9d207"

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LoginTwoFactorVerifyOTPMutation"
    }
  }
}
