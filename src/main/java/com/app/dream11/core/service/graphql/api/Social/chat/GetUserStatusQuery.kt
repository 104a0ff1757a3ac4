/*
 * Describes a GraphQL query that asks the server for a user's status in a chat channel, sending
 * channelUrl and userId as variables and reading back a single getUserStatus object. The Apollo
 * client takes the query text, variables and operation name from the outer class and composes the
 * request body. It parses the JSON reply through Data.invoke, which hands the nested object to
 * GetUserStatus.invoke. Each nested class keeps a RESPONSE_FIELDS array whose positions must match
 * the indexes used by both its reader and its marshaller.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetUserStatusQuery(
  val channelUrl: String,
  val userId: Int
) : Query<GetUserStatusQuery.Data, GetUserStatusQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // Keys must match the $channelUrl and $userId variable names in QUERY_DOCUMENT, which Data's
      // RESPONSE_FIELDS also refer to by variableName.
      val result = mutableMapOf<String, Any?>()
      result["channelUrl"] = channelUrl
      result["userId"] = userId
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writes the same two variables with typed writers, so userId goes out as a JSON integer
      // rather than a string.
      return InputFieldMarshaller { writer ->
        writer.writeString("channelUrl", channelUrl)
        writer.writeInt("userId", userId)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Root of parsing: each call builds a new mapper that delegates the whole response object to
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { GetUserStatusQuery.Data.invoke(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Default bodies use autoPersistQuery false and withQueryDocument true, so the full query text
   * is sent with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQuery: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the data unchanged, because this query uses Data both as its raw data type and as its
   * wrapped result type.
   */
  override fun wrapData(`data`: Data?): Data? = `data`

  data class Data(
    val getUserStatus: GetUserStatus?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], getUserStatus?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map binds getUserStatus's parameters to the operation variables, and the true
       * flag marks the field nullable, matching the GetUserStatus? property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("getUserStatus", "getUserStatus", mapOf<String, Any>(
        "channelUrl" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "channelUrl"),
        "userId" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "userId")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return with(reader) {
          // The lambda's reader is a nested reader for the getUserStatus object and shadows the
          // outer one.
          val getUserStatus = readObject<GetUserStatus>(RESPONSE_FIELDS[0]) { reader ->
            GetUserStatus.invoke(reader)
          }
          Data(
            getUserStatus = getUserStatus
          )
        }
      }

      /**
       * Equivalent to responseFieldMapper(), for callers that need a Data mapper without a query
       * instance.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  data class GetUserStatus(
    val __typename: String = "getUserResponse",
    val success: Boolean,
    val status: Boolean,
    val inviterId: Int?,
    val teamName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], success)
        writer.writeBoolean(RESPONSE_FIELDS[2], status)
        writer.writeInt(RESPONSE_FIELDS[3], inviterId)
        writer.writeString(RESPONSE_FIELDS[4], teamName)
      }
    }

    companion object {
      /**
       * Order matters: the marshaller and invoke address these entries by index 0 to 4.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("success", "success", null, false, null),
        ResponseField.forBoolean("status", "status", null, false, null),
        ResponseField.forInt("inviterId", "inviterId", null, true, null),
        ResponseField.forString("teamName", "teamName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GetUserStatus {
        return with(reader) {
          // The !! on __typename, success and status means a missing or null value in the reply
          // throws during parsing, while inviterId and teamName may come back null.
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val success = readBoolean(RESPONSE_FIELDS[1])!!
          val status = readBoolean(RESPONSE_FIELDS[2])!!
          val inviterId = readInt(RESPONSE_FIELDS[3])
          val teamName = readString(RESPONSE_FIELDS[4])
          GetUserStatus(
            __typename = __typename,
            success = success,
            status = status,
            inviterId = inviterId,
            teamName = teamName
          )
        }
      }

      fun Mapper(): ResponseFieldMapper<GetUserStatus> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "5c301efcce3c73b7e781b0392ebfe3048f7c297dea9f9c297f4095bee5d2b3b6"

    /**
     * trimMargin strips everything up to each "|", and ${'$'} yields a literal dollar sign, so the
     * second line becomes "getUserStatus(channelUrl: $channelUrl, userId: $userId) {" before
     * minify compacts the whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
  |query GetUserStatusQuery(${'$'}channelUrl: String!, ${'$'}userId: Int!) {
  |  getUserStatus(channelUrl: ${'$'}channelUrl, userId: ${'$'}userId) {
  |    __typename
  |    success
  |    status
  |    inviterId
  |    teamName
  |  }
  |}
  """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must match the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "GetUserStatusQuery"
    }
  }
}
