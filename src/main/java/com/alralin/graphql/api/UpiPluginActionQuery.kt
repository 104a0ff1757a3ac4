/*
 * Defines an Apollo GraphQL query that sends a required UPIPluginAction value and an optional JSON
 * object, and reads back a request id, a service string and a payload of five strings. Outgoing,
 * the variables object feeds OperationRequestBodyComposer, which builds the request body from the
 * query document and the variables. Incoming, SimpleOperationResponseParser calls
 * responseFieldMapper, which runs Data.invoke, then UpiPluginAction.invoke, then Payload.invoke.
 * Each nested class keeps a RESPONSE_FIELDS array, and its marshaller and invoke both address
 * fields by index in that array, so the three must stay in the same order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.CustomType
import com.alralin.graphql.type.UPIPluginAction
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("UNCHECKED_CAST", "PLATFORMCLASSMAPPEDTOKOTLIN", "EXTENSIONSHADOWSMEMBER")
data class UpiPluginActionQuery(
  val action: UPIPluginAction,
  val udfParameters: Input<Any> = Input.absent()
) : Query<UpiPluginActionQuery.Data, UpiPluginActionQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "action" is always added. The key "udfParameters" is added only when the Input is
    // defined, so an absent input leaves the key out. A defined Input that holds null puts a null
    // value.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("action", action)
      if (udfParameters.defined) {
        put("udfParameters", udfParameters.value)
      }
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("action", action.rawValue)
        if (udfParameters.defined) {
          // Written as the JSONOBJECT custom scalar, so its encoding comes from the
          // ScalarTypeAdapters passed to composeRequestBody.
          writer.writeCustom("udfParameters", CustomType.JSONOBJECT, udfParameters.value)
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query declares Data for both its data type and its wrapped type, so the parsed data is
   * returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This is the entry point of the nested read chain; each level builds its child objects through
   * their invoke operators.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { responseReader ->
      Data(responseReader)
    }
  }

  /**
   * Parses a raw response into a [Response] for this query.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is copied into an okio Buffer and handed to the BufferedSource overload. The
   * overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the default adapters and the flags of the overload below: no automatic persisted queries,
   * and the full query document included.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * The caller chooses whether to use automatic persisted queries and whether to send the query
   * document.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString
      =
      OperationRequestBodyComposer.compose(this,autoPersistQueries,withQueryDocument,scalarTypeAdapters)

  data class Data(
    val upiPluginAction: UpiPluginAction
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], upiPluginAction.marshaller())
    }

    companion object {
      /**
       * The argument maps point each argument at an operation variable by name. These names must
       * match the keys put in valueMap, or the arguments go unbound.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("upiPluginAction", "upiPluginAction", mapOf<String, Any>(
              "action" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "action"
              ),
              "udfParameters" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "udfParameters"
              )
          ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The field is declared non-optional, so a null object from the reader makes this line
        // throw a NullPointerException instead of building a Data.
        val p0 = reader.readObject<UpiPluginAction>(RESPONSE_FIELDS[0]) { reader -> UpiPluginAction.invoke(reader) }!!
        return Data(
            upiPluginAction = p0
        )
      }
    }
  }

  data class UpiPluginAction(
    val __typename: String,
    val requestId: String,
    val service: String,
    val payload: Payload
  ) {
    /**
     * Writes fields in the same index order that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], requestId)
      writer.writeString(RESPONSE_FIELDS[2], service)
      writer.writeObject(RESPONSE_FIELDS[3], payload.marshaller())
    }

    companion object {
      /**
       * Index 3 is the nested object; indices 0 to 2 are read as plain strings.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("requestId", "requestId", null, false, null),
          ResponseField.forString("service", "service", null, false, null),
          ResponseField.forObject("payload", "payload", null, false, null)
      )

      /**
       * Each string read is asserted non-null. A missing field throws before construction, so no
       * partly filled object is returned.
       */
      operator fun invoke(reader: ResponseReader): UpiPluginAction {
        val p0 = reader.readString(RESPONSE_FIELDS[0])!!
        val p1 = reader.readString(RESPONSE_FIELDS[1])!!
        val p2 = reader.readString(RESPONSE_FIELDS[2])!!
        val p3 = reader.readObject<Payload>(RESPONSE_FIELDS[3]) { reader -> Payload.invoke(reader) }!!
        return UpiPluginAction(
            __typename = p0,
            requestId = p1,
            service = p2,
            payload = p3
        )
      }
    }
  }

  /**
   * The Kotlin property protected_ holds the response field named "protected", which is linked
   * through RESPONSE_FIELDS[2].
   */
  data class Payload(
    val __typename: String,
    val signaturePayload: String,
    val protected_: String,
    val signature: String,
    val action: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], signaturePayload)
      writer.writeString(RESPONSE_FIELDS[2], protected_)
      writer.writeString(RESPONSE_FIELDS[3], signature)
      writer.writeString(RESPONSE_FIELDS[4], action)
    }

    companion object {
      /**
       * Index 2 uses the response name "protected", not the Kotlin property name. Renaming the
       * property does not change what is read from the response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("signaturePayload", "signaturePayload", null, false, null),
          ResponseField.forString("protected", "protected", null, false, null),
          ResponseField.forString("signature", "signature", null, false, null),
          ResponseField.forString("action", "action", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Payload {
        val p0 = reader.readString(RESPONSE_FIELDS[0])!!
        val p1 = reader.readString(RESPONSE_FIELDS[1])!!
        val p2 = reader.readString(RESPONSE_FIELDS[2])!!
        val p3 = reader.readString(RESPONSE_FIELDS[3])!!
        val p4 = reader.readString(RESPONSE_FIELDS[4])!!
        return Payload(
            __typename = p0,
            signaturePayload = p1,
            protected_ = p2,
            signature = p3,
            action = p4
        )
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and used to identify the operation when the request body is
     * composed.
     */
    const val OPERATION_ID: String =
        "159159c9af2e80558dd8ac88dc9a2042e6d89192fce0d93a53fe469b6025def8"

    /**
     * trimMargin strips the "|" margins, minify compacts the text, and ${'$'} produces a literal
     * dollar sign where Kotlin would otherwise interpolate. The selection set here must list the
     * same fields as the RESPONSE_FIELDS arrays.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query UpiPluginAction(${'$'}action: UPIPluginAction!, ${'$'}udfParameters: JsonObject) {
        |  upiPluginAction(action: ${'$'}action, udfParameters: ${'$'}udfParameters) {
        |    __typename
        |    requestId
        |    service
        |    payload {
        |      __typename
        |      signaturePayload
        |      protected
        |      signature
        |      action
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returns the same name as the operation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpiPluginAction"
    }
  }
}
