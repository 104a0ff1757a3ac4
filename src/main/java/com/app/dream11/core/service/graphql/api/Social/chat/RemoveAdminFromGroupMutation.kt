/*
 * Builds and parses an Apollo GraphQL mutation that removes admin rights from a list of user IDs
 * in the chat group named by channelUrl, and reads back a success flag. The constructor values are
 * captured by the variables object, whose valueMap and marshaller both read them when a request is
 * composed. Responses go through SimpleOperationResponseParser, which calls responseFieldMapper to
 * build Data, and Data builds the nested RemoveAdminFromGroup. The parse and composeRequestBody
 * overloads all delegate to a single worker each, filling in default scalar adapters.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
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
import java.io.IOException

data class RemoveAdminFromGroupMutation(
    val channelUrl: String,
    val users: List<String?>
) : Mutation<RemoveAdminFromGroupMutation.Data, RemoveAdminFromGroupMutation.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization; it is rebuilt with each instance and always reads the current
   * constructor values.
   */
  @Transient
  private val variables: Operation.Variables = object
      : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      // A fresh map is returned on each call, so callers can change it without affecting the
      // mutation.
      val result = mutableMapOf<String, Any>()
      result["channelUrl"] = channelUrl
      result["users"] = users
      return result
    }

    // Each user is written as CustomType.ID to match the [ID]! type in the query text, and null
    // items are passed on as they are.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("channelUrl", channelUrl)
        writer.writeList("users") { listItemWriter ->
        users.forEach { item ->
            listItemWriter.writeCustom(CustomType.ID, item)
        }
      }
    }
  }

    override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * Data is both the response type and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(`data`: Data?): Data? = data

  /**
   * The ByteString and no-adapter overloads below all end up here; a ByteString is copied into an
   * okio Buffer first.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Passing false and true means the query text is left out and only OPERATION_ID is sent, as the
   * named parameters of the third overload show.
   */
  override fun composeRequestBody() : ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) : ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    sendQueryDocument: Boolean,
    sendOperationId: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, sendQueryDocument,
      sendOperationId, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val removeAdminFromGroup: RemoveAdminFromGroup?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], removeAdminFromGroup?.marshaller())
    }

    companion object {
      /**
       * The arguments refer to the operation variables by name rather than by value, and the field
       * is marked nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("removeAdminFromGroup", "removeAdminFromGroup",
            mapOf(
                "channelUrl" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "channelUrl"),
                "users" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "users")),
              true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // When the field is null or missing, readObject skips the lambda and Data holds null.
        val removeAdminFromGroup =
            reader.readObject<RemoveAdminFromGroup>(RESPONSE_FIELDS[0]) { reader ->
          RemoveAdminFromGroup.invoke(reader)
        }

        return Data(
          removeAdminFromGroup = removeAdminFromGroup
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  /**
   * __typename defaults to SuccessResponse, so callers that build this object by hand only need to
   * supply success.
   */
  data class RemoveAdminFromGroup(
    val __typename: String = "SuccessResponse",
    val success: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], success)
    }

    companion object {
      /**
       * The marshaller and invoke read these entries by index, so their order must stay typename
       * first, success second.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("success", "success", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): RemoveAdminFromGroup {
        // The !! operators throw NullPointerException when the server leaves out either field,
        // even though the outer object itself may be null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val success = reader.readBoolean(RESPONSE_FIELDS[1])!!
        return RemoveAdminFromGroup(
          __typename = __typename,
          success = success
        )
      }

      fun Mapper(): ResponseFieldMapper<RemoveAdminFromGroup> = ResponseFieldMapper { responseReader ->
        RemoveAdminFromGroup.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * This is the identifier sent in place of the query text by the default composeRequestBody
     * overloads.
     */
    const val OPERATION_ID: String =
        "1f38d535db5e2f8d8981d89134e7d56bff896b4f54b7e8ea1900ecbd706080d1"

    /**
     * trimMargin removes the leading | margins, and ${'$'} produces a literal dollar sign for the
     * GraphQL variable names; the text is minified once, when the companion is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation RemoveAdminFromGroupMutation(${'$'}channelUrl: String!, ${'$'}users: [ID]!) {
        |  removeAdminFromGroup(channelUrl: ${'$'}channelUrl, users: ${'$'}users) {
        |    __typename
        |    success
        |  }
        |}
        """.trimMargin()
    )

    /**
     * name() returns the same name that appears in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RemoveAdminFromGroupMutation"
    }
  }
}
