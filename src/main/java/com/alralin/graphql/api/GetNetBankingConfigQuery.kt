/*
 * Describes one GraphQL query that sends five string arguments and reads back a net-banking
 * configuration with an optional list of per-page settings. The outer class holds the arguments
 * and exposes them through a variables object. It hands request building and response parsing to
 * the Apollo runtime helpers. On a response, parse goes to SimpleOperationResponseParser, which
 * calls responseFieldMapper; that builds Data, then NetBankingConfig, then each
 * NetBankingPaymentPage, each from a ResponseReader. Every nested type has a private
 * RESPONSE_FIELDS array whose indexes are used by both its reader-based invoke and its marshaller,
 * so changes to one must be made in the other.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Each instance is one call with fixed arguments, and as a data class two queries with equal
 * arguments compare equal. All five arguments are non-null, matching the String! variables
 * declared in QUERY_DOCUMENT.
 */
data class GetNetBankingConfigQuery(
  val customerId: String,
  val checksum: String,
  val accountKey: String,
  val merchantKey: String,
  val base64Request: String
) : Query<GetNetBankingConfigQuery.Data, GetNetBankingConfigQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the $-variable names declared in QUERY_DOCUMENT exactly, because the values
    // are bound to the query by name, not by position.
    override fun valueMap(): Map<String, Any> = mapOf(
      "customerId" to customerId,
      "checksum" to checksum,
      "accountKey" to accountKey,
      "merchantKey" to merchantKey,
      "base64Request" to base64Request
    )

    // Writes the same five variables into the request as strings. The order here differs from the
    // query's argument order, which is fine because each value is written under its name.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("customerId", this@GetNetBankingConfigQuery.customerId)
      writer.writeString("checksum", this@GetNetBankingConfigQuery.checksum)
      writer.writeString("accountKey", this@GetNetBankingConfigQuery.accountKey)
      writer.writeString("merchantKey", this@GetNetBankingConfigQuery.merchantKey)
      writer.writeString("base64Request", this@GetNetBankingConfigQuery.base64Request)
    }
  }

  /**
   * Returns the fixed OPERATION_ID, which does not change with the argument values.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Parsing calls this with a reader on the data object. Data.invoke throws a NullPointerException
   * if netBankingConfig is absent or null.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * Data is both the raw and the wrapped type here, so the value passes through unchanged, null
   * included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The whole response body goes to SimpleOperationResponseParser, which uses responseFieldMapper
   * for the data part.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer, which is a BufferedSource, so both byte overloads end
   * in the source-based parse above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Default adapters are enough because the query uses only String, Boolean and Int values.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
   * minified query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller pick both flags; the two shorter overloads above fix them at false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the response. Its single field is declared non-optional (false in its ResponseField),
   * which is why the property is non-null.
   */
  data class Data(
    val netBankingConfig: NetBankingConfig
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], netBankingConfig.marshaller())
    }

    companion object {
      /**
       * The arguments map ties each field argument to a query variable by name and sets version to
       * the literal V2, matching the field call in QUERY_DOCUMENT. Renaming a variable means
       * changing it here, in valueMap, in the marshaller and in the query text.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "netBankingConfig",
          "netBankingConfig",
          mapOf(
            "customerId" to mapOf(
              "kind" to "Variable",
              "variableName" to "customerId"
            ),
            "checksum" to mapOf(
              "kind" to "Variable",
              "variableName" to "checksum"
            ),
            "base64Request" to mapOf(
              "kind" to "Variable",
              "variableName" to "base64Request"
            ),
            "accountKey" to mapOf(
              "kind" to "Variable",
              "variableName" to "accountKey"
            ),
            "merchantKey" to mapOf(
              "kind" to "Variable",
              "variableName" to "merchantKey"
            ),
            "version" to "V2"
          ),
          false,
          null
        )
      )

      /**
       * The !! turns a missing or null netBankingConfig into a NullPointerException instead of a
       * Data with no config.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        netBankingConfig = reader.readObject<NetBankingConfig>(RESPONSE_FIELDS[0]) { NetBankingConfig(it) }!!
      )
    }
  }

  /**
   * Only netBankingPaymentPages may be null. The other five fields are required and are read with
   * !!.
   */
  data class NetBankingConfig(
    val __typename: String,
    val loginAssist: Boolean,
    val autoReadOTP: Boolean,
    val autoSubmitOTP: Boolean,
    val otpSubmitTimeInSeconds: Int,
    val netBankingPaymentPages: List<NetBankingPaymentPage>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], loginAssist)
      writer.writeBoolean(RESPONSE_FIELDS[2], autoReadOTP)
      writer.writeBoolean(RESPONSE_FIELDS[3], autoSubmitOTP)
      writer.writeInt(RESPONSE_FIELDS[4], otpSubmitTimeInSeconds)
      // A null list is written as null. For a non-null list, each page writes its own object
      // through its marshaller, in list order.
      writer.writeList(RESPONSE_FIELDS[5], netBankingPaymentPages) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
    }

    companion object {
      /**
       * Indexes 0 to 5 are shared by invoke and marshaller. The fourth ResponseField argument says
       * whether the field may be null, and only the list has true.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("loginAssist", "loginAssist", null, false, null),
        ResponseField.forBoolean("autoReadOTP", "autoReadOTP", null, false, null),
        ResponseField.forBoolean("autoSubmitOTP", "autoSubmitOTP", null, false, null),
        ResponseField.forInt("otpSubmitTimeInSeconds", "otpSubmitTimeInSeconds", null, false, null),
        ResponseField.forList("netBankingPaymentPages", "netBankingPaymentPages", null, true, null)
      )

      /**
       * Reads the required scalars with !!, so a null from the server in any of them throws
       * instead of building a partial object.
       */
      operator fun invoke(reader: ResponseReader): NetBankingConfig = NetBankingConfig(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        loginAssist = reader.readBoolean(RESPONSE_FIELDS[1])!!,
        autoReadOTP = reader.readBoolean(RESPONSE_FIELDS[2])!!,
        autoSubmitOTP = reader.readBoolean(RESPONSE_FIELDS[3])!!,
        otpSubmitTimeInSeconds = reader.readInt(RESPONSE_FIELDS[4])!!,
        netBankingPaymentPages = reader.readList<NetBankingPaymentPage>(RESPONSE_FIELDS[5]) {
          // Each list item is read as a NetBankingPaymentPage. The map with !! below rejects null
          // entries, so a list like [page, null] fails parsing while a null list stays null.
          it.readObject<NetBankingPaymentPage> { NetBankingPaymentPage(it) }
        }?.map { it!! }
      )
    }
  }

  /**
   * Settings for one page, mostly nullable strings. Besides __typename, only showResendButton and
   * disableURLScan are required.
   */
  data class NetBankingPaymentPage(
    val __typename: String,
    val bankName: String?,
    val otpUrlRegex: String?,
    val otpInputField: String?,
    val otpSubmitButton: String?,
    val otpResendLink: String?,
    val otpSenderRegex: String?,
    val messageBodyRegex: String?,
    val otpRegex: String?,
    val showResendButton: Boolean,
    val timer: Int?,
    val disableURLScan: Boolean,
    val resendLimit: Int?,
    val loginButton: String?,
    val customerIdInputField: String?,
    val passwordInputField: String?,
    val loginPageUrlRegex: String?,
    val checkpointPageUrlRegex: String?
  ) {
    /**
     * Writes all 18 fields in RESPONSE_FIELDS index order, passing nullable values through as
     * null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], bankName)
      writer.writeString(RESPONSE_FIELDS[2], otpUrlRegex)
      writer.writeString(RESPONSE_FIELDS[3], otpInputField)
      writer.writeString(RESPONSE_FIELDS[4], otpSubmitButton)
      writer.writeString(RESPONSE_FIELDS[5], otpResendLink)
      writer.writeString(RESPONSE_FIELDS[6], otpSenderRegex)
      writer.writeString(RESPONSE_FIELDS[7], messageBodyRegex)
      writer.writeString(RESPONSE_FIELDS[8], otpRegex)
      writer.writeBoolean(RESPONSE_FIELDS[9], showResendButton)
      writer.writeInt(RESPONSE_FIELDS[10], timer)
      writer.writeBoolean(RESPONSE_FIELDS[11], disableURLScan)
      writer.writeInt(RESPONSE_FIELDS[12], resendLimit)
      writer.writeString(RESPONSE_FIELDS[13], loginButton)
      writer.writeString(RESPONSE_FIELDS[14], customerIdInputField)
      writer.writeString(RESPONSE_FIELDS[15], passwordInputField)
      writer.writeString(RESPONSE_FIELDS[16], loginPageUrlRegex)
      writer.writeString(RESPONSE_FIELDS[17], checkpointPageUrlRegex)
    }

    companion object {
      /**
       * The nullability flags must agree with the constructor types. Only indexes 0, 9 and 11
       * (__typename, showResendButton, disableURLScan) are false, and those are the three that
       * invoke reads with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("bankName", "bankName", null, true, null),
        ResponseField.forString("otpUrlRegex", "otpUrlRegex", null, true, null),
        ResponseField.forString("otpInputField", "otpInputField", null, true, null),
        ResponseField.forString("otpSubmitButton", "otpSubmitButton", null, true, null),
        ResponseField.forString("otpResendLink", "otpResendLink", null, true, null),
        ResponseField.forString("otpSenderRegex", "otpSenderRegex", null, true, null),
        ResponseField.forString("messageBodyRegex", "messageBodyRegex", null, true, null),
        ResponseField.forString("otpRegex", "otpRegex", null, true, null),
        ResponseField.forBoolean("showResendButton", "showResendButton", null, false, null),
        ResponseField.forInt("timer", "timer", null, true, null),
        ResponseField.forBoolean("disableURLScan", "disableURLScan", null, false, null),
        ResponseField.forInt("resendLimit", "resendLimit", null, true, null),
        ResponseField.forString("loginButton", "loginButton", null, true, null),
        ResponseField.forString("customerIdInputField", "customerIdInputField", null, true, null),
        ResponseField.forString("passwordInputField", "passwordInputField", null, true, null),
        ResponseField.forString("loginPageUrlRegex", "loginPageUrlRegex", null, true, null),
        ResponseField.forString("checkpointPageUrlRegex", "checkpointPageUrlRegex", null, true, null)
      )

      /**
       * Reads by index, so inserting a field means shifting every later index both here and in
       * marshaller. For example, a new field at index 2 moves otpUrlRegex to 3.
       */
      operator fun invoke(reader: ResponseReader): NetBankingPaymentPage = NetBankingPaymentPage(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        bankName = reader.readString(RESPONSE_FIELDS[1]),
        otpUrlRegex = reader.readString(RESPONSE_FIELDS[2]),
        otpInputField = reader.readString(RESPONSE_FIELDS[3]),
        otpSubmitButton = reader.readString(RESPONSE_FIELDS[4]),
        otpResendLink = reader.readString(RESPONSE_FIELDS[5]),
        otpSenderRegex = reader.readString(RESPONSE_FIELDS[6]),
        messageBodyRegex = reader.readString(RESPONSE_FIELDS[7]),
        otpRegex = reader.readString(RESPONSE_FIELDS[8]),
        showResendButton = reader.readBoolean(RESPONSE_FIELDS[9])!!,
        timer = reader.readInt(RESPONSE_FIELDS[10]),
        disableURLScan = reader.readBoolean(RESPONSE_FIELDS[11])!!,
        resendLimit = reader.readInt(RESPONSE_FIELDS[12]),
        loginButton = reader.readString(RESPONSE_FIELDS[13]),
        customerIdInputField = reader.readString(RESPONSE_FIELDS[14]),
        passwordInputField = reader.readString(RESPONSE_FIELDS[15]),
        loginPageUrlRegex = reader.readString(RESPONSE_FIELDS[16]),
        checkpointPageUrlRegex = reader.readString(RESPONSE_FIELDS[17])
      )
    }
  }

  companion object {
    /**
     * Fixed string returned by operationId() for every instance of this query.
     */
    const val OPERATION_ID: String =
        "83168be6fe0fd9be383ce1ffb6babbbfec4559ba5151d35790e73f7a6f0036ed"

    /**
     * ${'$'} yields a literal dollar sign, because a bare $ would start a Kotlin string template.
     * trimMargin strips the leading '|' margins, and the minifier then compacts the whitespace in
     * the text that is sent.
     */
    val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify("""
        |query getNetBankingConfig(${'$'}customerId: String!, ${'$'}checksum: String!, ${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}base64Request: String!) {
        |  netBankingConfig(customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, version: V2) {
        |    __typename
        |    loginAssist
        |    autoReadOTP
        |    autoSubmitOTP
        |    otpSubmitTimeInSeconds
        |    netBankingPaymentPages {
        |      __typename
        |      bankName
        |      otpUrlRegex
        |      otpInputField
        |      otpSubmitButton
        |      otpResendLink
        |      otpSenderRegex
        |      messageBodyRegex
        |      otpRegex
        |      showResendButton
        |      timer
        |      disableURLScan
        |      resendLimit
        |      loginButton
        |      customerIdInputField
        |      passwordInputField
        |      loginPageUrlRegex
        |      checkpointPageUrlRegex
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * name() must stay equal to the operation name written after query in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getNetBankingConfig"
    }
  }
}
