/*
 * Defines a GraphQL mutation for the Apollo client that sends a channel URL, a status type and an
 * optional second user id, and reads back a success flag and a message. The constructor values
 * feed a variables object, which can produce either a plain map or a marshaller that writes typed
 * JSON. The composeRequestBody overloads hand the operation to OperationRequestBodyComposer. The
 * parse overloads hand it to SimpleOperationResponseParser, which calls responseFieldMapper, then
 * Data.invoke, then UpdateUserStatus.invoke. The query text, operation id and name are built once
 * in the companion object and shared by every instance.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.StatusType
import java.io.IOException
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UpdateUserStatusMutation(
    val channelUrl: String,
    val statusType: StatusType,
    val secondUserId: Input<Int> = Input.absent()
) : Mutation<UpdateUserStatusMutation.Data, UpdateUserStatusMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables =
      object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
          val result = mutableMapOf<String, Any?>()
          result["channelUrl"] = channelUrl
          result["statusType"] = statusType
          // An Input.absent() value, which is the default, leaves the key out entirely, so
          // UpdateUserStatusMutation(url, type) yields a map with only channelUrl and statusType.
          if (secondUserId.defined) {
            result["secondUserId"] = secondUserId.value
          }
          return result
        }

        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller { writer ->
              writer.writeString("channelUrl", channelUrl)
              // The map holds the enum itself, but the JSON carries its rawValue string.
              writer.writeString("statusType", statusType.rawValue)
              // Uses the same defined check as valueMap, so the map and the JSON always list the
              // same keys.
              if (secondUserId.defined) {
                writer.writeInt("secondUserId", secondUserId.value)
              }
            }
      }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * SimpleOperationResponseParser calls this mapper to turn the response's data object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> {
      responseReader ->
    Data.invoke(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer and delegates to the BufferedSource overload; the two
   * overloads below fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional flags match autoPersistQueries = false and withQueryDocument = true in the
   * three-argument overload, so the full query text goes in the body.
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

  /**
   * Data serves as both the raw and the wrapped result type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val updateUserStatus: UpdateUserStatus?
  ) : Operation.Data {
    /**
     * Writes with the same RESPONSE_FIELDS entry that invoke reads with, so the marshalled form
     * mirrors the parsed one; a null updateUserStatus writes a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], updateUserStatus?.marshaller())
        }

    companion object {
      // Each argument of the field refers to the operation variable of the same name
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "updateUserStatus",
              "updateUserStatus",
              mapOf<String, kotlin.Any>(Pair("channelUrl",
                      mapOf<String, kotlin.Any>(Pair("kind",
                      "Variable"),
                      Pair("variableName", "channelUrl"))),
                  Pair("statusType",
                      mapOf<String, kotlin.Any>(Pair("kind",
                          "Variable"),
                          Pair("variableName", "statusType"))),
                  Pair("secondUserId",
                      mapOf<String, kotlin.Any>(Pair("kind",
                          "Variable"), Pair("variableName",
                          "secondUserId")))),
              true,
              null)
      )

      /**
       * The field is declared optional (true in forObject), so readObject may return null and Data
       * then holds null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val updateUserStatus =
            reader.readObject<UpdateUserStatus>(RESPONSE_FIELDS[0]) { reader ->
          UpdateUserStatus.invoke(reader)}
        return Data(updateUserStatus)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { responseReader ->
            invoke(responseReader)
          }
    }
  }

  data class UpdateUserStatus(
    val __typename: String = "updateUserResponse",
    val success: Boolean,
    val message: String
  ) {
    /**
     * Entries 0 to 2 must stay in the same order as the RESPONSE_FIELDS array and the reads in
     * invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeBoolean(RESPONSE_FIELDS[1], success)
          writer.writeString(RESPONSE_FIELDS[2], message)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("success", "success", null, false, null),
          ResponseField.forString("message",
              "message", null, false, null)
      )

      /**
       * Each field is declared non-optional, and the !! makes a missing or null value throw
       * NullPointerException instead of building a partial object. Because the read __typename is
       * always passed in, the constructor default only applies when the class is built by hand.
       */
      operator fun invoke(reader: ResponseReader): UpdateUserStatus {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val success = reader.readBoolean(RESPONSE_FIELDS[1])!!
        val message = reader.readString(RESPONSE_FIELDS[2])!!
        return UpdateUserStatus(__typename, success, message)
      }

      fun Mapper(): ResponseFieldMapper<UpdateUserStatus> = ResponseFieldMapper<UpdateUserStatus> {
          responseReader ->
        invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * A fixed string returned by operationId(); nothing in this class computes it.
     */
    const val OPERATION_ID: String =
      "be5379abe978482da0dc8dea973b0c5b253e3f53492f152a046cdca55dadb7b7"

    /**
     * The dollar signs are escaped so Kotlin does not treat them as string templates. The text is
     * minified once at class load, and secondUserId is declared as a nullable Int, which is why it
     * can be absent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation UpdateUserStatusMutation(\$channelUrl: String!, \$statusType: StatusType!, \$secondUserId: Int) {\n"
            + "  updateUserStatus(channelUrl: \$channelUrl, statusType: \$statusType, secondUserId: \$secondUserId) {\n"
            + "    __typename\n" + "    success\n" + "    message\n" + "  }\n" + "}")

    /**
     * This name object is what name() returns.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateUserStatusMutation"
    }
  }
}
