/*
 * Builds a GraphQL mutation that sends an invite code, optional lists of group URLs and user IDs,
 * and a site to the inviteToContestMutation field, then maps the reply into typed objects. The
 * request variables are exposed twice, as a plain map and as a marshaller writer, and both leave
 * out optional lists that are absent. Every parse overload ends in SimpleOperationResponseParser,
 * which uses responseFieldMapper to build Data, and Data in turn reads an optional InviteResult
 * holding a type name and a message. Request bodies come from OperationRequestBodyComposer, by
 * default with the query text included and without auto-persisted queries.
 */
package com.app.dream11.core.service.graphql.api.Social.contestInvitation

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The two Input lists default to absent, which sends no key at all; a list that is defined but
 * holds null is still sent, as an explicit null.
 */
data class InviteToContestMutation(
  val inviteCode: String,
  val groupUrlList: Input<List<String>> = Input.absent(),
  val userList: Input<List<Int>> = Input.absent(),
  val site: String
) : Mutation<InviteToContestMutation.Data, InviteToContestMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Marked transient so Java serialization skips this field; it is built once per instance from
   * the constructor values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys match the $-variables in QUERY_DOCUMENT; for example, with only userList defined as
    // [7], the map holds inviteCode, userList=[7] and site, and has no groupUrlList key.
    override fun valueMap(): Map<String, Any?> = buildMap {
      put("inviteCode", inviteCode)
      if (groupUrlList.defined) {
        put("groupUrlList", groupUrlList.value)
      }
      if (userList.defined) {
        put("userList", userList.value)
      }
      put("site", site)
    }

    // Writes the same fields in the same order as valueMap, so the map and the serialized request
    // agree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->

      writer.writeString("inviteCode", inviteCode)
      if (groupUrlList.defined) {
        // A defined list whose value is null gives a null ListWriter, so the field is written as
        // null instead of being left out.
        writer.writeList("groupUrlList", when (val param0 = groupUrlList.value) {
          null -> null
          else -> InputFieldWriter.ListWriter { listItemWriter ->
            (param0 as List<String>).forEach { listItemWriter.writeString(it) }
          }
        })
      }
      if (userList.defined) {
        writer.writeList("userList", when (val param0 = userList.value) {
          null -> null
          else -> InputFieldWriter.ListWriter { listItemWriter ->
            (param0 as List<Int>).forEach { listItemWriter.writeInt(it) }
          }
        })
      }
      writer.writeString("site", site)
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object :
      ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * Data is both the raw and the wrapped type here, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The other parse overloads funnel into this one: a ByteString is first copied into a Buffer,
   * and when no adapters are given ScalarTypeAdapters.DEFAULT is used.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The flags false and true mean no auto-persisted query and include the full query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * inviteToContestMutation is null when the server returns null for the field, which the response
   * field declares as optional.
   */
  data class Data(
    val inviteToContestMutation: InviteResult?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->

      writer.writeObject(RESPONSE_FIELDS[0], inviteToContestMutation?.marshaller())
    }

    companion object {
      /**
       * The argument map ties server argument names to client variables: channelUrlList takes
       * groupUrlList and userIdList takes userList, matching the query text.
       */
      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forObject("inviteToContestMutation", "inviteToContestMutation",
          mapOf<String, Any>(
          "inviteCode" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "inviteCode"
          ),
          "channelUrlList" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "groupUrlList"
          ),
          "userIdList" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "userList"
          ),
          "site" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "site"
          )
          ), true, null)

      )

      operator fun invoke(reader: ResponseReader): Data {
        // The nested reader passed to the lambda walks the sub-object and builds its InviteResult.
        val inviteToContestMutation = reader.readObject<InviteResult>(RESPONSE_FIELDS[0]) { reader ->
            InviteResult(reader)
        }
        return Data(inviteToContestMutation)
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
      }
    }
  }

  /**
   * __typename defaults to ContestInviteResult only for instances built in code; parsed instances
   * take the server's value.
   */
  data class InviteResult(
    val __typename: String = "ContestInviteResult",
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->

      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
    }

    // Reports the GraphQL field name rather than the class name.
    override fun toString(): String =
        "InviteToContestMutation(__typename=" + __typename + ", message=" + message + ")"

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("message", "message", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): InviteResult {
        // The non-null assertion relies on __typename being declared non-optional; if the reply
        // lacks it, a NullPointerException is thrown here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message = reader.readString(RESPONSE_FIELDS[1])
        return InviteResult(__typename, message)
      }

      fun Mapper(): ResponseFieldMapper<InviteResult> = object : ResponseFieldMapper<InviteResult> {
        override fun map(responseReader: ResponseReader): InviteResult = invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "98494229e9478c82dcf32e47fc36316f9e18b98cfb9f6fd4309465f19c111b4e"

    /**
     * Inside the raw string, ${'$'} produces a literal dollar sign, because a bare $ would start a
     * Kotlin template; minify then compacts the whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
    |mutation InviteToContestMutation(${'$'}inviteCode:String!, ${'$'}groupUrlList:[String], ${'$'}userList:[Int], ${'$'}site:String!) {
    |  inviteToContestMutation(inviteCode:${'$'}inviteCode, channelUrlList: ${'$'}groupUrlList, userIdList: ${'$'}userList, site: ${'$'}site) {
    |    __typename
    |    message
    |  }
    |}
    """.trimMargin()
    )

    /**
     * Returns the same name as the one declared in the mutation text.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "InviteToContestMutation"
    }
  }
}
