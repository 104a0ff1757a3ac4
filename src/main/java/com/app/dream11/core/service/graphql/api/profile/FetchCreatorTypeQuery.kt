/*
 * Defines a GraphQL query with no variables that fetches a list of seller type entries, each
 * holding a typename, a seller type and a sport id. Request bodies are built by passing this
 * operation to OperationRequestBodyComposer. Responses are parsed by
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Data then builds
 * each GetSellerType from a nested reader. Readers and marshallers index the same RESPONSE_FIELDS
 * arrays, so the query text, the field arrays and the index order must change together.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.SellerType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class FetchCreatorTypeQuery : Query<FetchCreatorTypeQuery.Data, FetchCreatorTypeQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * The parsed data and the exposed data are the same type, so the result is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Sends the full query document and does not use automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Wraps the bytes in an okio Buffer, so every parse overload ends in the BufferedSource version
   * below.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)


  data class Data(
    val getSellerType: List<GetSellerType?>?
  ) : Operation.Data {
    // When the list is null, null goes to writeList. A null entry inside the list writes a null
    // object rather than being skipped.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], getSellerType) { list, listItemWriter ->
        list?.forEach { getSellerType ->
          listItemWriter.writeObject(getSellerType?.marshaller())
        }
      }
    }

    companion object {
      /**
       * The true argument marks the list as optional, which is why both the list and its entries
       * are nullable in Data.
       */
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(ResponseField.forList("getSellerType",
          "getSellerType", null, true, null))

      /**
       * Reads each list element as a nested object and hands its reader to GetSellerType's
       * factory.
       */
      operator fun invoke(reader: ResponseReader) =
          Data(reader.readList<GetSellerType>(RESPONSE_FIELDS[0]) { reader ->
            reader.readObject<GetSellerType> { reader ->
              GetSellerType(reader)
            }
          })

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper{ reader: ResponseReader
        -> invoke(reader) }
      }
  }

  data class GetSellerType(
    val __typename: String = "SellerTypeResponse",
    val sellerType: SellerType,
    val sportId: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], sellerType.rawValue)
      writer.writeInt(RESPONSE_FIELDS[2], sportId)
    }

    companion object {
      /**
       * All three fields are declared non-optional (false), and the order here sets the indices
       * used by invoke and marshaller.
       */
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("sellerType", "sellerType", null, false, null),
        ResponseField.forInt("sportId", "sportId", null, false, null))

      operator fun invoke(reader: ResponseReader) =
          GetSellerType(
              reader.readString(RESPONSE_FIELDS[0])!!,
              SellerType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
              reader.readDouble(RESPONSE_FIELDS[2])!!.toInt()
          )

      fun Mapper(): ResponseFieldMapper<GetSellerType> = ResponseFieldMapper{ reader: ResponseReader
        -> invoke(reader) }
    }
  }

  companion object {
    const val OPERATION_ID: String = "0e374d3190253ff1eb83469220982c6bce85b40b2e1b94951e910c120d851cc4"

    /**
     * Minified once, when the class is initialised. The field names in this text must match the
     * RESPONSE_FIELDS entries above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query FetchCreatorTypeQuery {
        |  getSellerType {
        |    __typename
        |    sellerType
        |    sportId
        |  }
        |}
        """.trimMargin()
    )

    /**
     * The object returned by name(), which identifies this operation by its query name.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchCreatorTypeQuery"
    }
  }
}
