/*
 * Builds a GraphQL mutation for the Apollo client. The constructor arguments become request
 * variables, which are exposed both as a plain map and as a marshaller that writes each user as an
 * ID custom scalar. composeRequestBody turns the operation into request bytes. The parse overloads
 * all pass down to the BufferedSource overload with explicit adapters, and
 * SimpleOperationResponseParser then uses responseFieldMapper to build Data and its nested
 * AddAdminInGroup from a ResponseReader. The nested marshallers write parsed objects back out
 * using the same RESPONSE_FIELDS arrays that reading uses.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Mutation that adds the given users as admins of the group chat channel at [channelUrl].
 */
data class MakeGroupAdminMutation(
  val channelUrl: String,
  val users: List<String>
) : Mutation<MakeGroupAdminMutation.Data, MakeGroupAdminMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
          this["channelUrl"] = channelUrl
          this["users"] = users
        }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
          writer.writeString("channelUrl", channelUrl)
          // Each user string is written as the CustomType.ID scalar, which matches the [ID]! type
          // declared in QUERY_DOCUMENT, so the scalar adapters decide how it is encoded.
          writer.writeList("users", { listItemWriter -> this@MakeGroupAdminMutation.users.forEach { listItemWriter.writeCustom(CustomType.ID, it) } })
        }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(source = Buffer().write(byteString), scalarTypeAdapters = scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The arguments false and true mean no automatic persisted query, with the full query document
   * included in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Data serves as both the operation data and the wrapped type, so wrapping returns it unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * When built in code, __typename defaults to "SuccessResponse"; when read from a response, it
   * takes whatever string the server sent.
   */
  data class AddAdminInGroup(
    val __typename: String = "SuccessResponse",
    val success: Boolean,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeBoolean(RESPONSE_FIELDS[1], success)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("success", "success", null, false, null)
      )

      /**
       * Both fields are declared non-null in RESPONSE_FIELDS, so if either is missing, the !!
       * throws a NullPointerException rather than building a partial object.
       */
      operator fun invoke(reader: ResponseReader): AddAdminInGroup = reader.run {
        return AddAdminInGroup(
                  __typename = readString(RESPONSE_FIELDS[0])!!,
                  success = readBoolean(RESPONSE_FIELDS[1])!!
                )
      }

      fun Mapper(): ResponseFieldMapper<AddAdminInGroup> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  data class Data(
    val addAdminInGroup: AddAdminInGroup?,
  ) : Operation.Data {
    /**
     * A null addAdminInGroup is written as a null object, because the field is declared optional.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], addAdminInGroup?.marshaller())
        }

    companion object {
      /**
       * The arguments map binds the field's channelUrl and users arguments to the same-named
       * operation variables, and true marks the field optional, so Data may hold null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
                  "addAdminInGroup",
                  "addAdminInGroup",
                  mapOf(
                    "channelUrl" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "channelUrl"),
                    "users" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "users")
                  ),
                  true,
                  null
                )
      )

      /**
       * readObject runs the lambda only when the object is present; a null field leaves
       * addAdminInGroup null.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        return Data(
                  addAdminInGroup = readObject<AddAdminInGroup>(RESPONSE_FIELDS[0]) { reader ->
                    AddAdminInGroup(reader)
                  }
                )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  companion object {
    /**
     * The text is trimmed of its margin and minified once, when the companion is initialized;
     * ${'$'} yields a literal dollar sign so Kotlin does not interpolate $channelUrl. Variable
     * names here must match the keys in valueMap and the variableName entries in Data's
     * RESPONSE_FIELDS.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |mutation MakeGroupAdminMutation(${'$'}channelUrl: String!, ${'$'}users: [ID]!) {
    |  addAdminInGroup(channelUrl: ${'$'}channelUrl, users: ${'$'}users) {
    |    __typename
    |    success
    |  }
    |}
    """.trimMargin())

    const val OPERATION_ID: String =
        "ea65b5dc99c31f4b7497cecd30cc8b4da3cafc31be9c8ef150c66e6da24722a9"

    /**
     * The returned name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MakeGroupAdminMutation"
    }
  }
}
