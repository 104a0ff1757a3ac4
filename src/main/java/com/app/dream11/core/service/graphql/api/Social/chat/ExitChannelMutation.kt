/*
 * Builds and runs the GraphQL exitChannel mutation for one user and reads back its single nullable
 * Boolean result. The only state is userGuid: it supplies the operation variables, and those are
 * written into the request body by OperationRequestBodyComposer. Every parse overload leads to
 * SimpleOperationResponseParser. That parser turns the response into Data through
 * responseFieldMapper and Data.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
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

data class ExitChannelMutation(
  val userGuid: String
) : Mutation<ExitChannelMutation.Data, ExitChannelMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = this.variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data.invoke(it)
  }

  /**
   * Every other parse overload ends here. ByteString input is first wrapped in a Buffer, and the
   * overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
  SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
  parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The positional arguments match the three-argument overload below: autoPersistQueries is false
   * and withQueryDocument is true, so the body carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun toString(): String = "ExitChannelMutation(userGuid=$userGuid)"

  override fun hashCode(): Int = userGuid.hashCode()

  /**
   * Only userGuid is compared, matching hashCode, so two mutations for the same user are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is com.app.dream11.core.service.graphql.api.Social.chat.ExitChannelMutation) return false
    return userGuid == other.userGuid
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // valueMap and the marshaller below must both use the key userGuid, because the query declares
    // $userGuid.
    override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
      put("userGuid", userGuid)
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
          writer.writeString("userGuid", userGuid)
        }}

  /**
   * exitChannel is null whenever the response holds null for the field, since RESPONSE_FIELDS
   * marks it optional.
   */
  data class Data(
    val exitChannel: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeBoolean(RESPONSE_FIELDS[0], exitChannel)
        }

    companion object {
      // The field's argument binds userGuid to the $userGuid operation variable
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forBoolean("exitChannel", "exitChannel", mapOf("userGuid" to mapOf(
              "kind" to "Variable",
              "variableName" to "userGuid")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        val exitChannel = reader.readBoolean(RESPONSE_FIELDS[0])

        return Data(
      exitChannel = exitChannel
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
          invoke(it)
        }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "8d288d60294320dfe749285756c60bc5abd69ed607734b1b52aba6deaff2d2e3"

    /**
     * The text is minified once, when the companion is initialised. ${'$'} puts a literal dollar
     * sign in the string instead of starting a Kotlin template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation ExitChannel(${'$'}userGuid: String!) {
          |  exitChannel(userGuid: ${'$'}userGuid)
          |}
          """.trimMargin()
        )

    /**
     * The name must stay the same as ExitChannel in QUERY_DOCUMENT, the name the mutation is
     * declared with.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ExitChannel"
    }}
}
