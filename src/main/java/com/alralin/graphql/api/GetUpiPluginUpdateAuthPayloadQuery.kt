/*
 * Defines a GraphQL query that asks for the UPI plugin action UPDATE_SESSION_TOKEN and reads back
 * an update-auth payload through the Apollo runtime. Constructor arguments become request
 * variables through the private variables object, and composeRequestBody hands this operation to
 * OperationRequestBodyComposer. A response goes the other way: SimpleOperationResponseParser calls
 * responseFieldMapper, which builds Data, then UpiPluginAction, Payload and Fragments in turn,
 * each from the same ResponseReader. Each marshaller writes the same fields back out in the order
 * of its RESPONSE_FIELDS array.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.alralin.graphql.fragment.FragmentUpiPluginUpdateAuthPayload
import com.alralin.graphql.type.CustomType
import com.alralin.graphql.type.Customer
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Arguments defaulting to Input.absent() are left out of the request entirely, while customer,
 * accountKey and merchantKey are always sent.
 */
data class GetUpiPluginUpdateAuthPayloadQuery(
  val udfParameters: Input<Any?> = Input.absent(),
  val customer: Customer,
  val accountKey: String,
  val merchantKey: String,
  val checksum: Input<String> = Input.absent(),
  val base64Request: Input<String> = Input.absent()
) : Query<GetUpiPluginUpdateAuthPayloadQuery.Data, GetUpiPluginUpdateAuthPayloadQuery.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer and delegates to the BufferedSource overload, so both
   * overloads end in SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString) as BufferedSource, scalarTypeAdapters)

  /**
   * Uses no persisted-query mode and includes the full QUERY_DOCUMENT text in the body.
   */
  override fun composeRequestBody(
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersist,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters)

  /**
   * The single-argument parse and compose overloads fill in ScalarTypeAdapters.DEFAULT, so custom
   * scalars such as the JsonObject variable use only the default adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is already the result type, so no wrapping happens.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val upiPluginAction: UpiPluginAction
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], upiPluginAction.marshaller())
    }

    companion object {
      /**
       * The action argument is a fixed literal, but every other argument names a variable that
       * must match a key in valueMap, so renaming a variable means changing both places.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("upiPluginAction", "upiPluginAction", mapOf<String,
            Any>("action" to "UPDATE_SESSION_TOKEN", "udfParameters" to mapOf<String, Any>("kind" to
            "Variable", "variableName" to "udfParameters"), "customer" to mapOf<String, Any>("kind" to
            "Variable", "variableName" to "customer"), "accountKey" to mapOf<String, Any>("kind" to
            "Variable", "variableName" to "accountKey"), "merchantKey" to mapOf<String, Any>("kind"
            to "Variable", "variableName" to "merchantKey"), "checksum" to mapOf<String, Any>("kind"
            to "Variable", "variableName" to "checksum"), "base64Request" to mapOf<String, Any>("kind"
            to "Variable", "variableName" to "base64Request")), false, null)
      )

      /**
       * The false flag in the field above marks upiPluginAction as required; if the reader returns
       * null, the !! throws a NullPointerException rather than yielding Data with a null field.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val upiPluginAction = reader.readObject<UpiPluginAction>(RESPONSE_FIELDS[0]) { reader ->
            UpiPluginAction(reader)
        }!!
        return  Data(upiPluginAction)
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
     * The write order and indices must stay aligned with RESPONSE_FIELDS below, because each index
     * selects the field's name and type.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], requestId)
      it.writeString(RESPONSE_FIELDS[2], service)
      it.writeObject(RESPONSE_FIELDS[3], payload.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("requestId", "requestId", null, false, null),
        ResponseField.forString("service", "service", null, false, null),
        ResponseField.forObject("payload", "payload", null, false, null)
      )

      /**
       * All four fields are required, so a null from the reader for any of them throws at its !!.
       */
      operator fun invoke(reader: ResponseReader): UpiPluginAction {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val requestId = reader.readString(RESPONSE_FIELDS[1])!!
        val service = reader.readString(RESPONSE_FIELDS[2])!!
        val payload = reader.readObject<Payload>(RESPONSE_FIELDS[3]) { reader ->
            Payload(reader)
        }!!
        return  UpiPluginAction(__typename, requestId, service, payload)
      }
    }
  }

  data class Payload(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Fragment fields are written with the same writer as __typename, so they land inline in the
     * payload object rather than in a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Payload {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reads from the payload's own reader because the fragment's fields sit alongside
        // __typename in the same JSON object.
        val fragments = Fragments(reader)
        return  Payload(__typename, fragments)
      }
    }

    data class Fragments(
      val fragmentUpiPluginUpdateAuthPayload: FragmentUpiPluginUpdateAuthPayload?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        // When no fragment was read, null is passed to writeFragment in place of a marshaller.
        it.writeFragment(fragmentUpiPluginUpdateAuthPayload?.marshaller())
      }

      companion object {
        /**
         * The type condition restricts reading to payloads whose __typename is
         * UPIPluginUpdateAuthPayload; for any other type, readFragment yields null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("UPIPluginUpdateAuthPayload"))
          ))
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val fragmentUpiPluginUpdateAuthPayload =
              reader.readFragment<FragmentUpiPluginUpdateAuthPayload>(RESPONSE_FIELDS[0]) { reader ->
            FragmentUpiPluginUpdateAuthPayload.invoke(reader)
          }
          return Fragments(fragmentUpiPluginUpdateAuthPayload)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "03f7c8caab6d10e9a7b8bd07c9e1158817c4a868a4703130e6d47bdfabcf4faf"

    /**
     * The ${'$'} escapes put a literal dollar sign into the raw string for each GraphQL variable,
     * trimMargin strips the leading bars, and the minifier then compacts the result into the text
     * sent to the server.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query GetUpiPluginUpdateAuthPayload(${'$'}udfParameters: JsonObject, ${'$'}customer: Customer!, ${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}checksum: String, ${'$'}base64Request: String) {
        |  upiPluginAction(action: UPDATE_SESSION_TOKEN, udfParameters: ${'$'}udfParameters, customer: ${'$'}customer, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request) {
        |    __typename
        |    requestId
        |    service
        |    payload {
        |      __typename
        |      ...FragmentUpiPluginUpdateAuthPayload
        |    }
        |  }
        |}
        |fragment FragmentUpiPluginUpdateAuthPayload on UPIPluginUpdateAuthPayload {
        |  __typename
        |  signaturePayload
        |  protected
        |  signature
        |  action
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetUpiPluginUpdateAuthPayload"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // An optional variable is added only when its Input is defined, so absent() leaves out the
    // key, while a defined Input holding null adds the key with a null value. With only the
    // required arguments, the map has three keys: customer, accountKey and merchantKey.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (udfParameters.defined) {
        result["udfParameters"] = udfParameters.value
      }
      result["customer"] = customer
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      if (checksum.defined) {
        result["checksum"] = checksum.value
      }
      if (base64Request.defined) {
        result["base64Request"] = base64Request.value
      }
      return result
    }

    // Follows the same presence rules as valueMap; udfParameters goes through the
    // CustomType.JSONOBJECT scalar adapter, and customer writes itself through its own marshaller.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        if (udfParameters.defined) {
          it.writeCustom("udfParameters", CustomType.JSONOBJECT, udfParameters.value)
        }
        it.writeObject("customer", customer.marshaller())
        it.writeString("accountKey", accountKey)
        it.writeString("merchantKey", merchantKey)
        if (checksum.defined) {
          it.writeString("checksum", checksum.value)
        }
        if (base64Request.defined) {
          it.writeString("base64Request", base64Request.value)
        }
      }
    }
  }
}
