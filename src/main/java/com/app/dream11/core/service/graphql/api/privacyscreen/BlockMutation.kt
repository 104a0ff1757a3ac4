/*
 * Builds an Apollo GraphQL mutation that sends one integer user id and reads back a blockV2 result
 * carrying a type name, a message and a status. The caller constructs BlockMutation with the id,
 * and the variables object supplies it when OperationRequestBodyComposer builds the request body
 * with the minified query document. Responses go through SimpleOperationResponseParser, which
 * calls responseFieldMapper to build Data; Data's invoke reads the blockV2 object and hands the
 * nested reader to BlockV2. Each RESPONSE_FIELDS array is read by position, so its order must stay
 * in step with the reads, the marshaller writes and the query's selections.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class BlockMutation(
  val secondUserId: Int
) : Mutation<BlockMutation.Data, BlockMutation.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization, and not part of data class equality, which uses only
   * secondUserId.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The single key must match the $secondUserId variable declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = linkedMapOf<String, Any?>(
      "secondUserId" to secondUserId
    )

    // Writes the same value as an Int, matching the Int! type in the query.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeInt("secondUserId", secondUserId)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * Data is both the raw and the wrapped type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data


  /**
   * Defaults: no automatic persisted queries, include the query text, and use the default scalar
   * adapters.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The bytes are written into an okio Buffer so that every parse overload ends in the
   * BufferedSource version.
   */
  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Represent the result of blocking the other user
   */
  data class Data(
    /**
     * Block other user
     */
    val blockV2: BlockV2?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], blockV2?.marshaller())
    }

    companion object {
      /**
       * The argument map marks secondUserId as a Variable reference, resolved from variables().
       * The true flag makes blockV2 optional, which matches the nullable property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("blockV2", "blockV2",
          mapOf<String, Any>(
              "secondUserId" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "secondUserId")
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): BlockMutation.Data {
        // The nested reader for the blockV2 object is handed to BlockV2's invoke.
        val blockV2 = reader.readObject<BlockMutation.BlockV2>(RESPONSE_FIELDS[0]) { reader ->
          BlockV2(reader)
        }
        return BlockMutation.Data(blockV2)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }
    }

  }

  data class BlockV2(
    val __typename: String = "GeneralResponse",
    val message: String,
    val status: MyConnectionStatus
  ) {
    /**
     * Writes follow the RESPONSE_FIELDS order, and the enum is written as its rawValue string.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
      writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forEnum("status", "status", null, false, null)
      )

      operator fun invoke(reader: ResponseReader):
          BlockMutation.BlockV2 {
        // The !! throws a NullPointerException if the response lacks any of these fields that are
        // declared non-null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message = reader.readString(RESPONSE_FIELDS[1])!!
        // The enum arrives as a string and is converted with MyConnectionStatus.safeValueOf.
        val status = reader.readString(RESPONSE_FIELDS[2])!!.let {
          MyConnectionStatus.safeValueOf(it)
        }
        return BlockMutation.BlockV2(__typename, message, status)
      }

      fun Mapper(): ResponseFieldMapper<BlockV2> = ResponseFieldMapper { responseReader ->
        BlockV2(responseReader)
      }
    }

  }

  companion object {
    /**
     * Fixed identifier returned by operationId() for this operation.
     */
    const val OPERATION_ID: String =
        "3870d59ac9ccb30a58c9cdb217b5d5a862206ce83768337bd9bdad349784a347"

    /**
     * trimMargin strips the leading '|' characters and ${'$'} produces a literal dollar sign
     * before minify compacts the text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation BlockMutation(${'$'}secondUserId: Int!) {
        |  blockV2(secondUserId:${'$'}secondUserId) {
        |    __typename
        |    message
        |    status
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object :
        OperationName {
      // Must match the operation name written in QUERY_DOCUMENT.
      override fun name(): String = "BlockMutation"
    }
  }
}
