/*
 * Defines a GraphQL query operation for Apollo. It sends one Int user id and reads back an object
 * with a required boolean status and an optional muteEndDate string. The runtime takes the query
 * text, name and id from the companion constants and the user id from variables(), and builds the
 * request body through OperationRequestBodyComposer. When a response arrives, parse runs
 * SimpleOperationResponseParser, which reads the payload through responseFieldMapper into Data and
 * then into IsUserBannedFromChat. The RESPONSE_FIELDS tables give both the read and write order by
 * index.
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

data class IsUserBannedFromChatQuery(
  val userId: Int
) : Query<IsUserBannedFromChatQuery.Data, IsUserBannedFromChatQuery.Data,
    Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["userId"] = userId
      return result
    }

    // Writes the id as an Int under the key "userId", matching the Int! type and $userId name in
    // QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeInt("userId", userId)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * Data already is the result type, so it passes through unchanged, including null.
   */
  override fun wrapData(data: IsUserBannedFromChatQuery.Data?): IsUserBannedFromChatQuery.Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * ByteString input is copied into a fresh Buffer and handed to the BufferedSource overload. The
   * overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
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
   * Passing false, true asks for a body without auto-persist that carries the full query text.
   * Only the three-argument overload lets callers change either flag.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val isUserBannedFromChat: IsUserBannedFromChat
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], isUserBannedFromChat.marshaller())
    }

    companion object {
      /**
       * The argument map binds the field's userId argument to the operation variable userId rather
       * than a literal. The false marks the object as non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(
        ResponseField.forObject("isUserBannedFromChat", "isUserBannedFromChat", mapOf<String, Any>(
            "userId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "userId")), false, null)
          )

      /**
       * If the object is missing or null, the !! throws NullPointerException, so no Data is built
       * from a partial payload.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val isUserBannedFromChat = reader.readObject<IsUserBannedFromChat>(RESPONSE_FIELDS[0]) { reader ->
          IsUserBannedFromChat.invoke(reader)
        }!!

        return Data(
            isUserBannedFromChat = isUserBannedFromChat
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  /**
   * __typename defaults to "Response" only when code builds this directly; parsed instances take
   * the server's value.
   */
  data class IsUserBannedFromChat(
    val `__typename`: String = "Response",
    val status: Boolean,
    val muteEndDate: String?
  ) {
    /**
     * Writes fields in the same index order that invoke reads them. Any field added to
     * RESPONSE_FIELDS must be added to both.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeBoolean(RESPONSE_FIELDS[1], status)
      writer.writeString(RESPONSE_FIELDS[2], muteEndDate)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
          null),
          ResponseField.forBoolean("status", "status", null, false, null),
          ResponseField.forString("muteEndDate", "muteEndDate", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): IsUserBannedFromChat {
        // __typename and status are declared non-null, so a null for either throws here.
        // muteEndDate may stay null.
        val `__typename` = reader.readString(RESPONSE_FIELDS[0])!!
        val status = reader.readBoolean(RESPONSE_FIELDS[1])!!
        val muteEndDate = reader.readString(RESPONSE_FIELDS[2])
        return IsUserBannedFromChat(
            `__typename` = `__typename`,
            status = status,
            muteEndDate = muteEndDate
        )
      }

      fun Mapper(): ResponseFieldMapper<IsUserBannedFromChat> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and sent to identify the operation. It must change whenever
     * QUERY_DOCUMENT changes.
     */
    const val OPERATION_ID: String =
        "4eb760967ebe31a56029c8bf296d51488e560c7990da2e800cb86481eabf9626"

    /**
     * ${'$'} puts a literal dollar sign into the text instead of starting a Kotlin template.
     * minify shrinks the whitespace before sending.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query IsUserBannedFromChat(${'$'}userId: Int!) {\n" +
        "  isUserBannedFromChat(userId: ${'$'}userId) {\n" +
        "    __typename\n" +
        "    status\n" +
        "    muteEndDate\n" +
        "  }\n" +
        "}")

    /**
     * Gives the name that name() returns, matching the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "IsUserBannedFromChat"
    }
  }
}
