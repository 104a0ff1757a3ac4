/*
 * Defines the GraphQL query that fetches theme settings (logo, header and button colours, brand
 * name) for a merchant account and customer, built on the Apollo runtime types. Request data flows
 * out through the private variables object: valueMap and its marshaller expose the constructor
 * arguments, and composeRequestBody hands the whole query, with its document, name and variables,
 * to OperationRequestBodyComposer. Responses flow back through the parse overloads into
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, which builds Theme,
 * which builds Logo. Each nested type reads and writes its fields by index into its own
 * RESPONSE_FIELDS array, so the array order, the reader and the marshaller must stay aligned.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField

import java.io.IOException

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The four plain String parameters are required and match the non-null String! variables in
 * QUERY_DOCUMENT, while base64Request defaults to Input.absent() so callers can leave it out.
 */
data class GetThemeQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val base64Request: Input<String> = Input.absent(),
  val checksum: String
) : Query<GetThemeQuery.Data, GetThemeQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * SimpleOperationResponseParser calls this mapper with a reader positioned on the response data;
   * the mapper delegates to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
      }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a new okio Buffer so that this overload reuses the BufferedSource
   * path and its parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to the default scalar adapters from ScalarTypeAdapters.DEFAULT;
   * the overloads that take adapters are needed when a custom scalar must be decoded.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The fixed arguments mean persisted queries are off and the full document text is included;
   * only the three-argument overload lets a caller change either choice.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    persistQueries: Boolean,
    includeDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, persistQueries, includeDocument, scalarTypeAdapters)

  /**
   * Data is used both as the raw and as the wrapped type, so the value is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A new map is built on each call, and its keys must match the variable names declared in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      val result = this
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customerId"] = customerId
      // base64Request is optional: the key is written only when the defined flag is set, so an
      // unset value leaves the key out of the map entirely instead of sending it as null.
      if (base64Request.defined) {
          result["base64Request"] = base64Request.value
      }
      result["checksum"] = checksum
    }

    // Writes the same variables in the same order and under the same absent rule as valueMap, so a
    // variable that is added or renamed has to be changed in both places.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey)
        writer.writeString("customerId", customerId)
        if (base64Request.defined) {
            writer.writeString("base64Request", base64Request.value)
        }
        writer.writeString("checksum", checksum)
      }
    }
  }

  /**
   * Holds the query's only root field; theme is nullable because its ResponseField is declared
   * optional.
   */
  @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE", "USELESS_CAST")
  data class Data(
    val theme: Theme?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // When theme is null, the marshaller passed is null, so the theme field is written as
        // null.
        writer.writeObject(RESPONSE_FIELDS[0], theme?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map ties each theme argument to a query variable by name and adds the literal
       * version V2, mirroring the arguments in QUERY_DOCUMENT; the true flag marks the field
       * optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("theme", "theme", mapOf<String, Any>(
          "merchantKey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "merchantKey"
          ),
          "accountKey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "accountKey"
          ),
          "customerId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "customerId"
          ),
          "base64Request" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "base64Request"
          ),
          "checksum" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "checksum"
          ),
          "version" to "V2"
        ), true, null)
      )

      /**
       * readObject returns null when the response has no theme; otherwise it hands a nested reader
       * to Theme.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val theme = readObject<Theme>(RESPONSE_FIELDS[0]) { reader ->
          Theme(reader)
        }
        Data(
          theme = theme
        )
      }
    }
  }

  /**
   * Both Logo fields are declared non-optional (the false flag), so a logo object must carry a
   * typename and a src.
   */
  data class Logo(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Logo = reader.run {
        // The !! turns a null typename or src into a NullPointerException while parsing, instead
        // of building a Logo with missing data.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        Logo(__typename = __typename, src =
            src)
      }
    }
  }

  data class Theme(
    val __typename: String,
    val logo: Logo?,
    val headerColor: String?,
    val headerTextColor: String?,
    val brandName: String?,
    val buttonPrimaryColor: String?,
    val buttonPrimaryTextColor: String?
  ) {
    /**
     * The indices here must match RESPONSE_FIELDS and invoke; for example, index 4 is brandName in
     * all three places, and a reordered array would write values under the wrong field names.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], logo?.marshaller())
        writer.writeString(RESPONSE_FIELDS[2], headerColor)
        writer.writeString(RESPONSE_FIELDS[3], headerTextColor)
        writer.writeString(RESPONSE_FIELDS[4], brandName)
        writer.writeString(RESPONSE_FIELDS[5], buttonPrimaryColor)
        writer.writeString(RESPONSE_FIELDS[6], buttonPrimaryTextColor)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("logo", "logo", null, true, null),
        ResponseField.forString("headerColor", "headerColor", null, true, null),
        ResponseField.forString("headerTextColor", "headerTextColor", null, true, null),
        ResponseField.forString("brandName", "brandName", null, true, null),
        ResponseField.forString("buttonPrimaryColor", "buttonPrimaryColor", null, true, null),
        ResponseField.forString("buttonPrimaryTextColor", "buttonPrimaryTextColor", null, true,
            null)
      )

      operator fun invoke(reader: ResponseReader): Theme = reader.run {
        // Only __typename is forced non-null; logo and the five string fields are optional and
        // stay null when absent.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A null logo in the response gives a null logo here without calling Logo.invoke.
        val logo = readObject<Logo>(RESPONSE_FIELDS[1]) { reader ->
          Logo(reader)
        }
        val headerColor = readString(RESPONSE_FIELDS[2])
        val headerTextColor = readString(RESPONSE_FIELDS[3])
        val brandName = readString(RESPONSE_FIELDS[4])
        val buttonPrimaryColor = readString(RESPONSE_FIELDS[5])
        val buttonPrimaryTextColor = readString(RESPONSE_FIELDS[6])
        Theme(__typename = __typename, logo = logo,
            headerColor = headerColor, headerTextColor = headerTextColor, brandName = brandName,
            buttonPrimaryColor = buttonPrimaryColor, buttonPrimaryTextColor =
            buttonPrimaryTextColor)
      }
    }
  }

  companion object {
    /**
     * A fixed identifier returned by operationId(); it is kept next to QUERY_DOCUMENT, and the two
     * are meant to change together.
     */
    const val OPERATION_ID: String =
        "f1f9858c90b585b565e1df8aba3835bfb39c43245a4695844a1aeefe7214733e"

    /**
     * trimMargin strips the leading pipe margins, and minify then compacts the text once, when the
     * companion is initialised; each ${'$'} emits a literal dollar sign so that Kotlin does not
     * treat the GraphQL variable names as string templates.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query getTheme(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}base64Request: String, ${'$'}checksum: String!) {
        |  theme(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, version: V2) {
        |    __typename
        |    logo {
        |      __typename
        |      src
        |    }
        |    headerColor
        |    headerTextColor
        |    brandName
        |    buttonPrimaryColor
        |    buttonPrimaryTextColor
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returns getTheme, the same operation name that is declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getTheme"
    }
  }
}
