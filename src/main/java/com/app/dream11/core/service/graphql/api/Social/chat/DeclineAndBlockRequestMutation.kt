/*
 * Runs a GraphQL mutation through Apollo that sends a channel URL and a guid to the server's
 * declineAndBlockV2 field and reads back a message and a connection status. The constructor values
 * feed the variables object, which both the request body and the variable map read. Responses go
 * through SimpleOperationResponseParser, which calls responseFieldMapper, then Data.invoke, then
 * DeclineAndBlockV2.invoke. The marshallers write the same fields back in the same order they are
 * read.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus

import java.io.IOException

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.ScalarTypeAdapters

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class DeclineAndBlockRequestMutation(
  val channelUrl: String,
  val guid: String
) : Mutation<DeclineAndBlockRequestMutation.Data, DeclineAndBlockRequestMutation.Data,
    Operation.Variables> {

  /**
   * The object closes over channelUrl and guid, so valueMap and marshaller always report the
   * current constructor values. Its keys must match the $channelUrl and $guid names declared in
   * QUERY_DOCUMENT.
   */
  @Transient private val variables: Operation.Variables = object
      : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["channelUrl"] = channelUrl
      result["guid"] = guid
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("channelUrl", channelUrl)
      writer.writeString("guid", guid)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader
    ->
    Data.invoke(responseReader)
  }

  /**
   * Every parse overload ends here: ByteString input is first copied into a Buffer, and overloads
   * without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters)
      : Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The two overloads that take no flags fix them to false and true; only the three-argument
   * overload lets the caller choose both.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    z: Boolean,
    z1: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, z, z1, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * declineAndBlockV2 is nullable because its ResponseField is declared optional, so a null field
   * in the response gives Data(null) rather than an error.
   */
  data class Data(
    val declineAndBlockV2: DeclineAndBlockV2?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], declineAndBlockV2?.marshaller())
    }

    companion object {
      // The server's userGuid argument is fed from the guid variable
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "declineAndBlockV2", "declineAndBlockV2", mapOf(
              "channelUrl" to mapOf("kind" to "Variable", "variableName" to "channelUrl"), "userGuid" to mapOf(
              "kind" to "Variable", "variableName" to "guid"
          )
          ), true, null
          )
      )

      /**
       * readObject yields null when the field is null, and that null is passed straight into Data.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.readObject(RESPONSE_FIELDS[0])
      { reader ->
        DeclineAndBlockV2.invoke(reader)
      }.let { declineAndBlockV2 -> Data(declineAndBlockV2) }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> invoke(responseReader) }
    }
  }

  /**
   * The "GeneralResponse" default applies only to direct construction; invoke always passes the
   * __typename read from the response.
   */
  data class DeclineAndBlockV2(
    val __typename: String = "GeneralResponse",
    val message: String,
    val status: MyConnectionStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
      // status is written as its rawValue, the same string that invoke reads back and turns into
      // the enum.
      writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
    }

    companion object {
      /**
       * Both marshaller and invoke address these fields by index (0 __typename, 1 message, 2
       * status), so reordering this array changes what each index reads and writes.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forEnum(
              "status", "status", null, false,
              null
          )
      )

      operator fun invoke(reader: ResponseReader): DeclineAndBlockV2 {
        // The !! throws a NullPointerException if the response omits __typename, message or
        // status, even though Data allows the whole object to be null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message = reader.readString(RESPONSE_FIELDS[1])!!
        // The raw string is turned into MyConnectionStatus through safeValueOf rather than the
        // enum's own valueOf.
        val status =
            MyConnectionStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
        return DeclineAndBlockV2(__typename, message, status)
      }

      fun Mapper(): ResponseFieldMapper<DeclineAndBlockV2>
          = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID = "066d931a1659efab6fa0173d694490974a070072758b355a1bc25f43df52efd6"

    /**
     * The text is minified once, when the companion is first loaded; the operation name and
     * variable names here must stay in step with OPERATION_NAME and valueMap.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    mutation DeclineAndBlockRequest(${'$'}channelUrl:String!, ${'$'}guid:String!) {
      declineAndBlockV2(channelUrl: ${'$'}channelUrl, userGuid: ${'$'}guid) {
        __typename
        message
        status
      }
    }
    """.trimIndent()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      // This must equal the name after "mutation" in QUERY_DOCUMENT.
      override fun name(): String = "DeclineAndBlockRequest"
    }
  }
}
