package com.alralin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.alralin.graphql.type.Customer
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class GetUpiIntentAppListQuery(
	val merchantKey: String,
	val accountKey: String,
	val customer: Customer,
	val base64Request: String,
	val checksum: String
) : Query<GetUpiIntentAppListQuery.Data, GetUpiIntentAppListQuery.Data, Operation.Variables>{

  companion object {
    /**
     * This identifier is sent in place of the document for persisted queries. It must stay paired
     * with QUERY_DOCUMENT, so editing the query text without updating it leaves the two out of
     * step.
     */
    const val OPERATION_ID: String =
        "4ed846ff9e57da2835b93ee70b75b736a547820fedbd44448ee9196d3e01296b"
    /**
     * ${'$'} produces a literal $ inside the raw string, so the variables read as $merchantKey and
     * so on. The text is minified before it is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |query GetUpiIntentAppList(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
    |  upiIntentApps(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum) {
    |    __typename
    |    isBlacklisted
    |    name
    |    health {
    |      __typename
    |      message
    |      disablePayment
    |      icon {
    |        __typename
    |        src
    |        height
    |        width
    |        type
    |      }
    |      textColor
    |      backgroundColor
    |    }
    |  }
    |}
    """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GetUpiIntentAppList"
      }
    }
  }

  /**
   * This passes false for withQueryDocument and true for withoutAutoPersistedQueries, matching the
   * parameter order of the three-argument overload below.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    withQueryDocument: Boolean,
    withoutAutoPersistedQueries: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, withQueryDocument, withoutAutoPersistedQueries,
          scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<GetUpiIntentAppListQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<GetUpiIntentAppListQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<GetUpiIntentAppListQuery.Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<GetUpiIntentAppListQuery.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun responseFieldMapper(): ResponseFieldMapper<GetUpiIntentAppListQuery.Data> =
      ResponseFieldMapper { responseReader ->
    GetUpiIntentAppListQuery.Data(responseReader)
  }

  /**
   * The data type and the wrapped type are the same here, so the parsed data is returned
   * unchanged.
   */
  override fun wrapData(data: GetUpiIntentAppListQuery.Data?): GetUpiIntentAppListQuery.Data? =
      data

  /**
   * The variables are derived entirely from the constructor properties. For that reason this field
   * is excluded from Java serialization.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must equal the variable names declared in QUERY_DOCUMENT. They must also match the keys
    // written by marshaller below, or the two views of the variables diverge.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      this["merchantKey"] = merchantKey
      this["accountKey"] = accountKey
      this["customer"] = customer
      this["base64Request"] = base64Request
      this["checksum"] = checksum
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      // customer is an input object, so it is written as a nested object through its own
      // marshaller rather than as a string.
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  data class Data(
    val upiIntentApps: List<UpiIntentApp?>?
  ) : Operation.Data {
    /**
     * A null list is written as null. Null items inside a non-null list are written as null
     * objects, which keeps their positions.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], upiIntentApps) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * The order of this array is fixed by how it is used: marshaller and invoke both address the
       * single entry by index 0. The argument map binds each field argument to the query variable
       * of the same name. The true flag lets the whole list be null.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forList(
              "upiIntentApps",
              "upiIntentApps",
              mapOf<String, Any>(
                  "merchantKey" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "merchantKey"
                  ),
                  "accountKey" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "accountKey"
                  ),
                  "customer" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "customer"
                  ),
                  "base64Request" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "base64Request"
                  ),
                  "checksum" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "checksum"
                  )
              ),
              true,
              null
          )
      )

      /**
       * List items may be null, because readObject yields null for a null entry instead of calling
       * UpiIntentApp.
       */
      operator fun invoke(reader: ResponseReader): GetUpiIntentAppListQuery.Data =
          Data(reader.readList(
        RESPONSE_FIELDS[0]) {  listItemReader ->
        listItemReader.readObject {
          UpiIntentApp(it)
        }
      })
    }
  }

  data class UpiIntentApp(
    val __typename: String,
    val isBlacklisted: Boolean,
    val name: String,
    val health: Health?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], isBlacklisted)
        writer.writeString(RESPONSE_FIELDS[2], name)
      // A null health writes an explicit null for the field rather than omitting it.
      writer.writeObject(RESPONSE_FIELDS[3], health?.marshaller())
      }
    companion object {
      /**
       * Indices 0–3 are used positionally by marshaller and invoke. Reordering or inserting
       * entries requires changing both. The boolean in each entry is the nullability flag that the
       * !! reads rely on.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isBlacklisted", "isBlacklisted", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forObject("health", "health", null, true, null)
      )
      /**
       * Each !! here matches a field declared non-null in RESPONSE_FIELDS. A null from the server
       * for __typename, isBlacklisted or name throws a NullPointerException and fails the whole
       * parse. health is nullable and is passed through as is.
       */
      operator fun invoke(reader: ResponseReader): GetUpiIntentAppListQuery.UpiIntentApp =
          UpiIntentApp(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readBoolean(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!,
        reader.readObject<Health>(RESPONSE_FIELDS[3]) { reader -> Health(reader) })
    }
  }

  data class Health(
    val __typename: String,
    val message: String,
    val disablePayment: Boolean?,
    val icon: Icon?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], message)
        writer.writeBoolean(RESPONSE_FIELDS[2], disablePayment)
      // A null icon writes an explicit null for the field.
      writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
        writer.writeString(RESPONSE_FIELDS[4], textColor)
        writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
      }
    companion object {
      /**
       * The positional indices 0–5 are shared by marshaller and invoke, so any change must be made
       * in all three places together.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
          ResponseField.forObject("icon", "icon", null, true, null),
          ResponseField.forString("textColor", "textColor", null, false, null),
          ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
      )
      /**
       * message, textColor and backgroundColor are required, and their !! throws if they are
       * absent. disablePayment and icon are optional and may be null.
       */
      operator fun invoke(reader: ResponseReader): GetUpiIntentAppListQuery.Health = Health(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
        reader.readBoolean(RESPONSE_FIELDS[2]),
        reader.readObject<Icon>(RESPONSE_FIELDS[3]) { reader -> Icon(reader) },
          reader.readString(RESPONSE_FIELDS[4])!!,
          reader.readString(RESPONSE_FIELDS[5])!!)
    }
  }

  data class Icon(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
        writer.writeInt(RESPONSE_FIELDS[2], height)
        writer.writeInt(RESPONSE_FIELDS[3], width)
        writer.writeString(RESPONSE_FIELDS[4], type)
      }
    companion object {
      /**
       * The positional indices 0–4 are shared by marshaller and invoke.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forString("type", "type", null, true, null)
      )
      /**
       * Only __typename and src are required here. height, width and type stay null when the
       * server omits them.
       */
      operator fun invoke(reader: ResponseReader): GetUpiIntentAppListQuery.Icon = Icon(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readInt(RESPONSE_FIELDS[2]),
        reader.readInt(RESPONSE_FIELDS[3]),
          reader.readString(RESPONSE_FIELDS[4]))
    }
  }
}
