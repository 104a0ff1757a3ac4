/*
 * Defines an Apollo GraphQL query that sends three string variables (id, eventType and device) and
 * reads back a nullable appflyer object holding a nullable install object with four nullable
 * strings. Apollo gets the variables, the minified document, the operation id and the name from
 * the query object. composeRequestBody hands off to OperationRequestBodyComposer, and parse hands
 * off to SimpleOperationResponseParser, which builds Data through responseFieldMapper. Data,
 * Appflyer and Install each pair a RESPONSE_FIELDS array with a reading invoke and a writing
 * marshaller that use the same indices, and they read top-down: Data reads Appflyer, which reads
 * Install.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Data-class equality and copy cover only id, eventType and device, because the variables object
 * is declared in the body rather than in the constructor.
 */
@Suppress("RedundantVisibilityModifier")
public data class FetchAppsFlyerDataQuery(
  public val id: String,
  public val eventType: String,
  public val device: String
) : Query<FetchAppsFlyerDataQuery.Data, FetchAppsFlyerDataQuery.Data,
    Operation.Variables> {
  /**
   * Variables of this query, read from its current id, eventType and device.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $id, $eventType and $device names in QUERY_DOCUMENT and the
    // variableName entries in Data's RESPONSE_FIELDS, or the server will not bind the arguments.
    public override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
          put("id", this@FetchAppsFlyerDataQuery.id)
          put("eventType", this@FetchAppsFlyerDataQuery.eventType)
          put("device", this@FetchAppsFlyerDataQuery.device)
        }

    // All three values are non-null Strings, which fits the String! declarations in the query
    // document, so writeString never receives null here.
    public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
          writer.writeString("id", this@FetchAppsFlyerDataQuery.id)
          writer.writeString("eventType", this@FetchAppsFlyerDataQuery.eventType)
          writer.writeString("device", this@FetchAppsFlyerDataQuery.device)
        }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The wrapped type and the data type are both Data, so the value passes through unchanged.
   */
  @Suppress("UNCHECKED_CAST")
  override fun wrapData(data: Data?): Data? = data

  /**
   * This is the root of response parsing and builds Data from the top-level reader through
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Parses a response read from [source].
   */
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
                   scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Parses a response from [byteString].
   */
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
                   scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Composes the request body of this query, without persisted-query mode and with the
   * query document.
   * @param scalarTypeAdapters adapters used to serialize the scalar types
   * @return ByteString representing the request body
   */
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Each convenience overload ends in the same path: a ByteString is wrapped in a Buffer, then
   * parsed as a BufferedSource with ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The defaults turn off automatic persisted queries and send the full query text, so the server
   * needs no stored copy of the operation.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * appflyer is null whenever the server returns null for that field, since the field is declared
   * nullable.
   */
  data class Data(
    val appflyer: Appflyer?
  ) : Operation.Data {
    // When appflyer is null, a null marshaller is passed, so the field is written as null instead
    // of as an object.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], appflyer?.marshaller())
    }

    companion object {
      /**
       * The argument map links each appflyer argument to a query variable of the same name; the
       * true flag marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "appflyer",
          "appflyer",
          mapOf(
            "device" to mapOf(
              "kind" to "Variable",
              "variableName" to "device"
          ),
            "eventType" to mapOf(
              "kind" to "Variable",
              "variableName" to "eventType"
          ),
            "id" to mapOf(
              "kind" to "Variable",
              "variableName" to "id"
          )
        ), true,
          null
        )
      )

      /**
       * The lambda gets a reader scoped to the nested appflyer object and builds Appflyer from it.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(appflyer = reader.readObject<Appflyer>(RESPONSE_FIELDS[0]) { reader ->
          Appflyer(reader)
        }
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }
    }
  }

  /**
   * The __typename default only applies when Appflyer is built by hand; invoke always passes the
   * value read from the response.
   */
  data class Appflyer(
    val __typename: String = "DeviceEventData",
    val install: Install?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], install?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null),
        ResponseField.forObject("install", "install", null, true,
          null)
      )

      /**
       * The !! throws if the response lacks __typename, because that field is declared
       * non-nullable while install may be null.
       */
      operator fun invoke(reader: ResponseReader): Appflyer {
        return Appflyer(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            install = reader.readObject<Install>(RESPONSE_FIELDS[1]) { reader ->
          Install(reader)
        }
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Appflyer> = ResponseFieldMapper { responseReader ->
        Appflyer(responseReader)
      }
    }
  }

  /**
   * The four strings are nullable and are read and written without null checks, so absent values
   * stay null.
   */
  data class Install(
    val __typename: String = "Install",
    val campaign: String?,
    val content: String?,
    val medium: String?,
    val source: String?
  ) {
    /**
     * The writes follow RESPONSE_FIELDS indices 0 to 4, the same order invoke reads them in.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], campaign)
      writer.writeString(RESPONSE_FIELDS[2], content)
      writer.writeString(RESPONSE_FIELDS[3], medium)
      writer.writeString(RESPONSE_FIELDS[4], source)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null),
        ResponseField.forString("campaign", "campaign", null, true,
          null),
        ResponseField.forString("content", "content", null, true,
          null),
        ResponseField.forString("medium", "medium", null, true,
          null),
        ResponseField.forString("source", "source", null, true,
          null)
      )

      /**
       * Each argument is read by a fixed index. If the array is reordered without changing these
       * indices, for example by swapping entries 3 and 4, medium and source would trade values.
       */
      operator fun invoke(reader: ResponseReader): Install {
        return Install(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            campaign = reader.readString(RESPONSE_FIELDS[1]),
            content = reader.readString(RESPONSE_FIELDS[2]),
            medium = reader.readString(RESPONSE_FIELDS[3]), source = reader.readString(RESPONSE_FIELDS[4]))
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Install> = ResponseFieldMapper { responseReader ->
        Install(responseReader)
      }
    }
  }

  public companion object {
    /**
     * This is the fixed identifier returned by operationId() for this operation.
     */
    public const val OPERATION_ID: String = "9a0f8b1e1acfb9abe60916b94eb62027834eb935b5b759e143ced71c9a70a733"

    /**
     * The \$ escapes keep the GraphQL variable sigil as literal text instead of Kotlin string
     * templates. The selected fields must match the names in the RESPONSE_FIELDS arrays, and
     * minifying runs once, when the companion is initialized.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query FetchAppsFlyerData(\$id: String!, \$eventType: String!, \$device:String!) {\n"
        + "  appflyer(device : \$device, eventType : \$eventType, id: \$id) {\n"
        + "    __typename\n"
        + "    install {\n"
        + "      __typename\n"
        + "      campaign\n"
        + "      content\n"
        + "      medium\n"
        + "      source\n"
        + "    }\n"
        + "  }\n"
        + "}")

    /**
     * The returned name matches the operation name declared in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchAppsFlyerData"
    }
  }
}
