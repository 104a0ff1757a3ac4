/*
 * Defines an Apollo GraphQL mutation that reports a chat message and reads back a typed result.
 * The caller builds the operation from its arguments. The client then reads variables() and
 * composeRequestBody() to send it, and feeds the reply to parse(), which builds Data through
 * responseFieldMapper and ReportMessage.invoke. The optional reason and userComments are wrapped
 * in Input, so the variable map and the marshaller both leave them out when absent. The query
 * text, operation id and name are companion constants shared by every instance.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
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
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Four arguments are required and non-null. Only reason and userComments may be omitted, because
 * they default to Input.absent().
 */
data class ReportMessageMutation(
  val publisherId: Int,
  val reasonId: Int,
  val reason: Input<String> = Input.absent(),
  val userComments: Input<String> = Input.absent(),
  val channelUrl: String,
  val messageId: String
) : Mutation<ReportMessageMutation.Data, ReportMessageMutation.Data, Operation.Variables> {
  /**
   * This object stores nothing itself: valueMap and marshaller read the enclosing constructor
   * properties each time they are called. Being transient, it is skipped by Java serialization.
   */
  @Transient
  private val variables = object : Operation.Variables() {
    // Optional inputs are only sent when they were defined
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        this["publisherId"] = this@ReportMessageMutation.publisherId
        this["reasonId"] = this@ReportMessageMutation.reasonId
        // A reason left at its default Input.absent() has no entry in this map,
        // which is not the same as an entry set to null.
        if (this@ReportMessageMutation.reason.defined) {
            this["reason"] = this@ReportMessageMutation.reason.value
        }
        if (this@ReportMessageMutation.userComments.defined) {
            this["userComments"] = this@ReportMessageMutation.userComments.value
        }
        this["channelUrl"] = this@ReportMessageMutation.channelUrl
        this["messageId"] = this@ReportMessageMutation.messageId
    }

    // This must stay in step with valueMap, using the same keys and the same defined checks. An
    // Input that is defined but holds a null value is still written, as an explicit null, while an
    // absent one is skipped entirely.
    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller.invoke { writer ->
          writer.writeInt("publisherId", this@ReportMessageMutation.publisherId)
          writer.writeInt("reasonId", this@ReportMessageMutation.reasonId)
          if (this@ReportMessageMutation.reason.defined) {
              writer.writeString("reason", this@ReportMessageMutation.reason.value)
          }
          if (this@ReportMessageMutation.userComments.defined) {
              writer.writeString("userComments", this@ReportMessageMutation.userComments.value)
          }
          writer.writeString("channelUrl", this@ReportMessageMutation.channelUrl)
          writer.writeString("messageId", this@ReportMessageMutation.messageId)
        }
  }

  /**
   * Returns the shared, already minified document rather than re-minifying it on each call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * The response type and the wrapped type are both Data, so the value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * This literal must equal OPERATION_ID in the companion; change both together if the query
   * document changes.
   */
  override fun operationId(): String =
    "4029d76b17fd522411c27074e731dddc5ad997f7bf947d640844bd30672b7b14"

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { Data(it) }

  /**
   * SimpleOperationResponseParser reads the JSON reply and calls responseFieldMapper to build
   * Data. Read failures surface as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are written into a fresh Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * With no adapters given, the default ScalarTypeAdapters.DEFAULT is used.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Applies the same default adapters as the source overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passing false then true means no auto-persist and the full query document included in the
   * body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose auto-persist and whether the document text is included, for example
   * autoPersist true with withDocument false.
   */
  override fun composeRequestBody(
    autoPersist: Boolean,
    withDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withDocument, scalarTypeAdapters)

  /**
   * Root of the reply; it holds the single non-null reportMessage object.
   */
  data class Data(
    val reportMessage: ReportMessage
  ) : Operation.Data {
    // Writes the object back out under the same field descriptor that is used to read it.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.reportMessage.marshaller())
    }

    companion object {
      /**
       * Each of the six arguments is bound to the operation variable of the same name. The false
       * marks the field non-nullable, and the null means there are no conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("reportMessage", "reportMessage",
          mapOf<String, Any>(
              "publisherId" to
                  mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "publisherId"
                  ),
              "reasonId" to
                  mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "reasonId"
                  ),
              "reason" to
                  mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "reason"
                  ),
              "userComments" to
                  mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "userComments"
                  ),
              "channelUrl" to
                  mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "channelUrl"
                  ),
              "messageId" to
                  mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "messageId"
                  )
          ), false, null))

      /**
       * The !! means a reply whose reportMessage is null or missing throws NullPointerException
       * instead of producing Data.
       */
      operator fun invoke(reader: ResponseReader): Data = ReportMessageMutation.Data(
          reader.readObject(RESPONSE_FIELDS[0]) { reader ->
              ReportMessage.invoke(reader) }!!
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data.invoke(reader)
      }
    }
  }

  /**
   * When built by hand, __typename defaults to "Result". When parsed, both values come from the
   * reply.
   */
  data class ReportMessage(
    val __typename: String = "Result",
    val message: String?
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS index order: __typename first, then message.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ReportMessage.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ReportMessage.message)
    }

    companion object {
      /**
       * __typename is declared non-nullable; message is nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("message", "message", null, true, null))

      /**
       * A missing __typename throws at the !!, while a null message is kept as null.
       */
      operator fun invoke(reader: ResponseReader): ReportMessage = ReportMessage(__typename =
          reader.readString(RESPONSE_FIELDS[0])!!,
        message = reader.readString(RESPONSE_FIELDS[1]))

      fun Mapper(): ResponseFieldMapper<ReportMessage> = ResponseFieldMapper.invoke { reader ->
        ReportMessage.invoke(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "4029d76b17fd522411c27074e731dddc5ad997f7bf947d640844bd30672b7b14"

    /**
     * The required variables carry "!" and match the non-Input properties, while reason and
     * userComments are nullable, matching their Input wrappers. ${'$'} puts a literal dollar sign
     * into the string, and trimMargin removes the "|" margins before minify runs.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation ReportMessageMutation(${'$'}publisherId: Int!, ${'$'}reasonId: Int!, ${'$'}reason: String, ${'$'}userComments: String, ${'$'}channelUrl: String!, ${'$'}messageId: String!) {
        |  reportMessage(publisherId:${'$'}publisherId, reasonId:${'$'}reasonId, reason:${'$'}reason, userComments:${'$'}userComments, channelUrl:${'$'}channelUrl, messageId:${'$'}messageId) {
        |    __typename
        |    message
        |  }
        |}
        """.trimMargin())

    /**
     * name() returns this object, so the name reported for the operation always matches the name
     * in the query text.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ReportMessageMutation"
    }
  }
}
