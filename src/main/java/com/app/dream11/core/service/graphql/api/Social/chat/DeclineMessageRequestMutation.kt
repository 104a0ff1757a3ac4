/*
 * Builds the Apollo GraphQL mutation that sends a channel URL and a user guid to
 * declineMessageRequestV2 and reads back a nullable Boolean. The companion holds the minified
 * query text, the operation id and the operation name. The variables object feeds the two strings
 * into the request body, and Data with its RESPONSE_FIELDS descriptor turns the reply back into a
 * result. Every parse overload ends in SimpleOperationResponseParser using this operation's
 * mapper, and every request-body overload ends in OperationRequestBodyComposer.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class DeclineMessageRequestMutation(val channelUrl: String, val guid: String) : Mutation<DeclineMessageRequestMutation.Data, DeclineMessageRequestMutation.Data, Operation.Variables>  {

  companion object {
    const val OPERATION_ID: String = "b9a56c0d42f7ee2974a35a3c49daa135c166841f884d40efaedfd4c9159d2e36"
    /**
     * The operation variable is named guid but is passed to the server argument userGuid, so the
     * variable keys written below must stay "channelUrl" and "guid".
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation DeclineMessageRequestMutation(\$channelUrl:String!, \$guid:String!) {\n"
              + "  declineMessageRequestV2(channelUrl:\$channelUrl, userGuid: \$guid)\n"
              + "}"
    )
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeclineMessageRequestMutation"
    }
  }

  data class Data(val declineMessageRequestV2: Boolean?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeBoolean(RESPONSE_FIELDS[0], this@Data.declineMessageRequestV2)
        }

    companion object {
      /**
       * The arguments map records which operation variable feeds each server argument, so userGuid
       * points at variable guid. The true flag marks the field as optional, so a null reply is
       * accepted.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forBoolean("declineMessageRequestV2", "declineMessageRequestV2", mapOf<String, Any?>("channelUrl" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "channelUrl"), "userGuid" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "guid")), true, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
            Data.invoke(reader)
          }

      /**
       * Reads the single field at index 0 of RESPONSE_FIELDS. A null or absent value becomes
       * declineMessageRequestV2 = null rather than an error.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val declineMessageRequestV2 = reader.readBoolean(Data.RESPONSE_FIELDS[0]!!)

        return DeclineMessageRequestMutation.Data(declineMessageRequestV2 = declineMessageRequestV2)
      }
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // The keys here must match the $-variable names in QUERY_DOCUMENT exactly, or the server
      // sees the variables as missing.
      result["channelUrl"] = channelUrl
      result["guid"] = guid
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
        writer.writeString("channelUrl", channelUrl)
        writer.writeString("guid", guid)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * The raw data type and the wrapped data type are both Data, so the value is handed back
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so that byte input reuses the BufferedSource parse path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both variables and the result are built-in scalars, so the default adapters are enough here.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The full query text is always sent and automatic persisted queries stay off. Only the
   * three-argument overload lets the caller change either choice.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }
}
