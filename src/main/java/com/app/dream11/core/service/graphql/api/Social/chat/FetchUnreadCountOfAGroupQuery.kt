/*
 * Describes one Apollo query that takes a group id and returns a single nullable count. The client
 * sends the body built by composeRequestBody. Every parse overload ends in
 * SimpleOperationResponseParser, which hands the response to responseFieldMapper and from there to
 * Data's reader-based invoke. Data.marshaller writes the same single field back out under
 * RESPONSE_FIELDS[0], so reading and writing share one field definition.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.OperationName
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The unread message count of one chat group. Its document is not part of this source: the
 * variable and the one field are the ones its callers pass and read.
 */
data class FetchUnreadCountOfAGroupQuery(
  val groupId: String
) : Query<FetchUnreadCountOfAGroupQuery.Data, FetchUnreadCountOfAGroupQuery.Data,
    Operation.Variables> {
  /**
   * Marked transient so that serializing the query skips this anonymous object, which holds a
   * reference back to the query. The data class's equality uses groupId alone.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must equal the variable name in QUERY_DOCUMENT, or the server sees no groupId.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { result ->
      result["groupId"] = this@FetchUnreadCountOfAGroupQuery.groupId
    }

    // Written as a string, matching the String! type the document declares.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("groupId", this@FetchUnreadCountOfAGroupQuery.groupId)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * Data is both the response type and the wrapped type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * A ByteString is copied into a Buffer so it takes the BufferedSource path. The overloads
   * without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Persisted queries are off and the document is included, so the full text of QUERY_DOCUMENT
   * goes with every request.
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

  data class Data(
    val channelUnreadMessageCount: Int?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeInt(RESPONSE_FIELDS[0], this@Data.channelUnreadMessageCount)
    }

    companion object {
      /**
       * The argument map binds the field's groupId argument to the operation's variable of the
       * same name, and true marks the field optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forInt("channelUnreadMessageCount", "channelUnreadMessageCount", mapOf(Pair("groupId",
            mapOf(Pair("kind", "Variable"), Pair("variableName", "groupId")))), true, null)
      )

      // Nullable: a group the server has no count for gives a null count, not zero.
      operator fun invoke(reader: ResponseReader): Data {
        val channelUnreadMessageCount = reader.readInt(RESPONSE_FIELDS[0])
        return Data(channelUnreadMessageCount)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }
    }
  }

  companion object {
    /** SHA-256 of the minified QUERY_DOCUMENT. */
    const val OPERATION_ID: String =
        "e8eaec243997f0ce5917dc7833b1c07842022389b1713095727341bd6e0f4033"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, so the document reads $groupId.
     * minify strips the layout whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query FetchUnreadCountOfAGroup(${'$'}groupId: String!) {
        |  channelUnreadMessageCount(groupId: ${'$'}groupId)
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name inside QUERY_DOCUMENT.
      override fun name(): String = "FetchUnreadCountOfAGroup"
    }
  }
}
