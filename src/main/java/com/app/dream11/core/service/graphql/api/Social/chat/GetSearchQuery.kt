/*
 * Defines one GraphQL query that sends a single enum variable and reads back an optional object
 * holding a success flag and a list of strings. The outer class gives Apollo the query text, name,
 * id and variables. OperationRequestBodyComposer builds request bodies from this instance.
 * SimpleOperationResponseParser parses responses through responseFieldMapper, which builds Data,
 * and Data in turn builds GetSearchTags. Each RESPONSE_FIELDS array serves both the read and write
 * paths, so its index order must match the fields in the query text.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.SearchTag
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetSearchQuery(
  val searchTagType: SearchTag,
) : Query<GetSearchQuery.Data, GetSearchQuery.Data, Operation.Variables> {
  /**
   * Transient keeps the anonymous variables object out of Java serialization. Because it is
   * declared in the class body, it is also outside the data-class equals, hashCode and copy, which
   * use only searchTagType.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // valueMap stores the enum value itself, while the marshaller below sends its rawValue
      // string. The key must match the $searchTagType name in QUERY_DOCUMENT.
      val result = mutableMapOf<String, Any?>()
      result["searchTagType"] = this@GetSearchQuery.searchTagType
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("searchTagType", this@GetSearchQuery.searchTagType.rawValue)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The data and wrapped types are the same, so the value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * The ByteString overloads copy the bytes into a fresh Buffer, and the overloads without
   * adapters use ScalarTypeAdapters.DEFAULT, so all four end in this call.
   */
  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both fixed overloads send the full query text without automatic persisted queries; only the
   * three-argument form lets the caller change either setting.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  data class Data(
    val getSearchTags: GetSearchTags?,
  ) : Operation.Data {
    // A null getSearchTags is written as a null object.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.getSearchTags?.marshaller())
    }

    companion object {
      /**
       * The arguments map tells Apollo that getSearchTags takes its searchTagType argument from
       * the operation variable of that name; the true marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "getSearchTags", "getSearchTags",
              mapOf<String, Any>(
                "searchTagType" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "searchTagType"
                )
              ), true, null
          )
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readObject yields null when the field is null, so Data then holds a null getSearchTags
        // instead of failing.
        val getSearchTags = readObject<GetSearchTags>(RESPONSE_FIELDS[0]) { reader ->
          GetSearchTags(reader)
        }
        Data(
          getSearchTags = getSearchTags
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  data class GetSearchTags(
    val __typename: String = "searchTagResponse",
    val success: Boolean,
    val values: List<String>,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@GetSearchTags.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@GetSearchTags.success)
      writer.writeList(RESPONSE_FIELDS[2], this@GetSearchTags.values) { list, listItemWriter ->
        list?.forEach {
          listItemWriter.writeString(it)
        }
      }
    }

    companion object {
      /**
       * All three fields are non-null, and indices 0 to 2 are shared by marshaller and invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("success", "success", null, false, null),
          ResponseField.forList("values", "values", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): GetSearchTags = reader.run {
        // Each !! turns a missing or null field into a NullPointerException. The map on the list
        // also rejects null items, so a list such as ["a", null] fails and values never contains
        // null.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val success = readBoolean(RESPONSE_FIELDS[1])!!
        val values = readList<String>(RESPONSE_FIELDS[2]) { reader ->
          reader.readString()
        }!!.map { it!! }
        GetSearchTags(
          __typename = __typename,
          success = success,
          values = values
        )
      }

      fun Mapper(): ResponseFieldMapper<GetSearchTags> = ResponseFieldMapper.invoke {
        GetSearchTags(it)
      }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId().
     */
    const val OPERATION_ID: String =
        "2fe71cc5e7f1b420371f71d4b0f848142b0411c39d3dbf5443549f4e7229a854"

    /**
     * The ${'$'} escapes produce a literal $ for the GraphQL variable, and trimMargin strips the
     * leading bars before minify compacts the text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query GetSearchQuery(${'$'}searchTagType: SearchTag!) {
        |  getSearchTags(searchTagType:${'$'}searchTagType) {
        |    __typename
        |    success
        |    values
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetSearchQuery"
    }
  }
}
