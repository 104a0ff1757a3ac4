/*
 * Defines a GraphQL mutation operation that checks login credentials for two-factor sign-in, and
 * maps its JSON response into nested Kotlin data classes. The operation's constructor values
 * become GraphQL variables through an inner Variables object. The Apollo runtime calls
 * queryDocument(), variables() and composeRequestBody() to build the request. Responses flow
 * through parse() into SimpleOperationResponseParser, which calls responseFieldMapper(). That
 * mapper runs Data.invoke, then LoginTwoFactorCheckCredentials.invoke, then OtpResponse.invoke.
 * Each class keeps a private RESPONSE_FIELDS array whose indexes must line up between its
 * marshaller and its invoke reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

import java.io.IOException

/**
 * The password defaults to Input.absent(), so callers can leave it out of the request entirely,
 * unlike the three required values.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "MemberVisibilityCanBePrivate", "RemoveExplicitSuperQualifier", "RedundantSamConstructor", "PackageDirectoryMismatch", "ComplexCondition", "KotlinRedundantDiagnosticSuppress")
data class LoginTwoFactorCredentialsCheckMutation(
  val email: String,
  val password: Input<String> = Input.absent(),
  val sendOTP: Boolean,
  val skipPasswordValidation: Boolean
) : Mutation<LoginTwoFactorCredentialsCheckMutation.Data, LoginTwoFactorCredentialsCheckMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["email"] = email
      // Only a defined Input adds the key; a defined Input holding null still adds "password" with
      // a null value, which differs from omitting it.
      if (password.defined) {
        result["password"] = password.value
      }
      result["sendOTP"] = sendOTP
      result["skipPasswordValidation"] = skipPasswordValidation
      return result
    }

    // Writes the same values as valueMap in the same order, using the same defined check for
    // password, so the two must be edited together.
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("email", email)
          if (password.defined) {
            writer.writeString("password", password.value)
          }
          writer.writeBoolean("sendOTP", sendOTP)
          writer.writeBoolean("skipPasswordValidation", skipPasswordValidation)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point for response mapping; the parser hands the root reader here and Data.invoke builds
   * the whole tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {Data.invoke(it)}

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is used for both the raw and the wrapped type parameters, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload does the actual parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Defaults to no automatic persisted-query flag and includes the full query document in the
   * body.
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

  /**
   * Root of the response; the single field is non-nullable, so a response without it cannot be
   * mapped.
   */
  data class Data(
    val loginTwoFactorCheckCredentials: LoginTwoFactorCheckCredentials
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0],
            loginTwoFactorCheckCredentials.marshaller())
      }
    }

    companion object {
      /**
       * The argument map ties each field argument to a variable by name, so it must match the keys
       * written by valueMap and the marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("loginTwoFactorCheckCredentials",
            "loginTwoFactorCheckCredentials", mapOf<String, Any>(
            "email" to mapOf("kind" to "Variable", "variableName" to "email"), 
            "password" to mapOf("kind" to "Variable", "variableName" to "password"), 
            "sendOTP" to mapOf("kind" to "Variable", "variableName" to "sendOTP"), 
            "skipPasswordValidation" to mapOf("kind" to "Variable", "variableName" to "skipPasswordValidation")), false,
            null)
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it) }

      operator fun invoke(reader: ResponseReader): Data {
        // readObject returns null when the field is null or missing, and the !! then throws rather
        // than building a Data with no credentials.
        return Data(
          reader.readObject<LoginTwoFactorCheckCredentials>(RESPONSE_FIELDS[0]) {
          LoginTwoFactorCheckCredentials.invoke(it) }!!
        )
      }
    }
  }

  /**
   * The __typename default only applies when constructing by hand; invoke always passes the value
   * read from the response.
   */
  data class LoginTwoFactorCheckCredentials(
    val __typename: String = "LoginTwoFactorCheckCredentialsData",
    val isMobileVerified: Boolean?,
    val maskedMobileNumber: String?,
    val userIdentifier: String?,
    val otpResponse: OtpResponse?
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order; a null otpResponse writes a null object instead of
     * calling a marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LoginTwoFactorCheckCredentials.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isMobileVerified)
      writer.writeString(RESPONSE_FIELDS[2], maskedMobileNumber)
      writer.writeString(RESPONSE_FIELDS[3], userIdentifier)
      writer.writeObject(RESPONSE_FIELDS[4], otpResponse?.marshaller())
    }

    companion object {
      /**
       * Only __typename is declared non-optional here; the mobile, identifier and OTP fields may
       * all be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, true, null),
        ResponseField.forString("maskedMobileNumber", "maskedMobileNumber", null, true, null),
        ResponseField.forString("userIdentifier", "userIdentifier", null, true, null),
        ResponseField.forObject("otpResponse", "otpResponse", null, true, null)
      )

      /**
       * Arguments are positional and follow RESPONSE_FIELDS indexes 0 to 4, so reordering either
       * side silently swaps values of the same type.
       */
      operator fun invoke(reader: ResponseReader): LoginTwoFactorCheckCredentials =
          LoginTwoFactorCheckCredentials(
        reader.readString(RESPONSE_FIELDS[0])!!, 
        reader.readBoolean(RESPONSE_FIELDS[1]), 
        reader.readString(RESPONSE_FIELDS[2]), 
        reader.readString(RESPONSE_FIELDS[3]), 
        reader.readObject<OtpResponse>(RESPONSE_FIELDS[4]) {
          // Runs only when otpResponse is present, so otpResponse stays null without calling
          // OtpResponse.invoke.
          OtpResponse.invoke(it) })

      fun Mapper(): ResponseFieldMapper<LoginTwoFactorCheckCredentials> =
          ResponseFieldMapper {
        LoginTwoFactorCheckCredentials.invoke(it) }
    }
  }

  /**
   * Nested OTP status; four counters and userIdentifier are required, while message and successful
   * may be absent.
   */
  data class OtpResponse(
    val __typename: String = "OtpResponse",
    val userIdentifier: String,
    val remainingResendCount: Int,
    val retryAfter: Int,
    val message: String?,
    val successful: Boolean?,
    val otpAttemptCount: Int,
    val resendButtonActive: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OtpResponse.__typename)
      writer.writeString(RESPONSE_FIELDS[1], userIdentifier)
      writer.writeInt(RESPONSE_FIELDS[2], remainingResendCount)
      writer.writeInt(RESPONSE_FIELDS[3], retryAfter)
      writer.writeString(RESPONSE_FIELDS[4], message)
      writer.writeBoolean(RESPONSE_FIELDS[5], successful)
      writer.writeInt(RESPONSE_FIELDS[6], otpAttemptCount)
      // The integer resendButtonActive is written with writeInt, matching its forInt declaration.
      writer.writeInt(RESPONSE_FIELDS[7], resendButtonActive)
    }

    companion object {
      /**
       * Six entries are marked non-optional, and invoke applies !! to exactly those six.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("userIdentifier", "userIdentifier", null, false, null),
        ResponseField.forInt("remainingResendCount", "remainingResendCount", null, false, null),
        ResponseField.forInt("retryAfter", "retryAfter", null, false, null),
        ResponseField.forString("message", "message", null, true, null),
        ResponseField.forBoolean("successful", "successful", null, true, null),
        ResponseField.forInt("otpAttemptCount", "otpAttemptCount", null, false, null),
        ResponseField.forInt("resendButtonActive", "resendButtonActive", null, false, null)
      )

      /**
       * A null for any required string or integer throws at the matching !!, so one missing
       * counter fails mapping of the whole response.
       */
      operator fun invoke(reader: ResponseReader): OtpResponse = OtpResponse(
        reader.readString(RESPONSE_FIELDS[0])!!, 
        reader.readString(RESPONSE_FIELDS[1])!!, 
        reader.readInt(RESPONSE_FIELDS[2])!!, 
        reader.readInt(RESPONSE_FIELDS[3])!!, 
        reader.readString(RESPONSE_FIELDS[4]), 
        reader.readBoolean(RESPONSE_FIELDS[5]), 
        reader.readInt(RESPONSE_FIELDS[6])!!, 
        reader.readInt(RESPONSE_FIELDS[7])!!
      )

      fun Mapper(): ResponseFieldMapper<OtpResponse> = ResponseFieldMapper {
        OtpResponse.invoke(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId(); the request body composer can use it to identify the operation
     * when automatic query persistence is requested.
     */
    const val OPERATION_ID: String =
        "529176fe2074142e1390f16cd61db1bfb4262e5af1f6469e0e0fd2da13b9d420"

    /**
     * The ${'$'} sequences produce literal dollar signs inside the raw string; trimMargin strips
     * the leading "|" margins and the minifier then compacts the text. The selection set must
     * match the RESPONSE_FIELDS arrays field for field.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation LoginTwoFactorCredentialsCheck(${'$'}email: String!, ${'$'}password: String, ${'$'}sendOTP: Boolean!, ${'$'}skipPasswordValidation: Boolean!) {
        |  loginTwoFactorCheckCredentials(email: ${'$'}email, password: ${'$'}password, sendOTP: ${'$'}sendOTP, skipPasswordValidation:${'$'}skipPasswordValidation) {
        |    __typename
        |    isMobileVerified
        |    maskedMobileNumber
        |    userIdentifier
        |    otpResponse {
        |      __typename
        |      userIdentifier
        |      remainingResendCount
        |      retryAfter
        |      message
        |      successful
        |      otpAttemptCount
        |      resendButtonActive
        |    }
        |  }
        |}
        """.trimMargin()
        )

    /**
     * The name must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LoginTwoFactorCredentialsCheck"
    }
  }
}
