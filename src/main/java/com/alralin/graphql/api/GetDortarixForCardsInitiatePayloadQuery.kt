/*
 * Builds and parses one Apollo GraphQL query that calls dortarixForCardsAction with the fixed
 * action INITIATE_SDK for a given customer, accountKey and merchantKey. The query object holds its
 * three variables and supplies the minified query document, the operation name and the id. It
 * hands response parsing to SimpleOperationResponseParser, which calls back into
 * responseFieldMapper. Parsing walks down Data, DortarixForCardsAction, Payload and Fragments;
 * each reads its fields through a companion invoke keyed by its own RESPONSE_FIELDS array, and
 * each marshaller writes the same fields back out by the same indexes. Every field except the
 * fragment is required, so a missing one throws during parsing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.fragment.FragmentDortarixForCardsInitiatePayload
import com.alralin.graphql.type.Customer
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
import java.io.IOException

data class GetDortarixForCardsInitiatePayloadQuery(
  val customer: Customer,
  val accountKey: String,
  val merchantKey: String
) : Query<GetDortarixForCardsInitiatePayloadQuery.Data, GetDortarixForCardsInitiatePayloadQuery.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns a new map on each call. The keys must match the variable names declared in
    // QUERY_DOCUMENT ($customer, $accountKey, $merchantKey), because the field arguments refer to
    // the variables by those names.
    override fun valueMap(): Map<String, Any?> {
      return mutableMapOf<String, Any?>().apply {
        put("customer", customer)
        put("accountKey", accountKey)
        put("merchantKey", merchantKey)
      }
    }

    // Writes the request variables: customer as a nested object through its own marshaller, and
    // the two keys as plain strings.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("accountKey", accountKey)
      writer.writeString("merchantKey", merchantKey)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * SimpleOperationResponseParser uses this mapper to turn the response's data object into Data
   * through Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

  /**
   * All other parse overloads end up here. A ByteString is first copied into an okio Buffer, and a
   * call without adapters gets ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Without explicit flags, the body is composed with autoPersistQuery false and withQueryDocument
   * true, so the full query text is sent with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQuery: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the raw and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val dortarixForCardsAction: DortarixForCardsAction
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], dortarixForCardsAction.marshaller())
    }

    companion object {
      /**
       * The argument map mirrors the query document: action is the literal INITIATE_SDK, and the
       * other three arguments refer to operation variables by name. The false flag marks the field
       * as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject(
            "dortarixForCardsAction", "dortarixForCardsAction",
          mapOf(
          "action" to "INITIATE_SDK",
          "customer" to mapOf("kind" to "Variable", "variableName" to "customer"),
          "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"),
          "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey")),
          false, null)
          )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! turns a null or missing dortarixForCardsAction into a NullPointerException
        // instead of a Data with a null field.
        val dortarixForCardsAction = reader.readObject<DortarixForCardsAction>(RESPONSE_FIELDS[0])          {
            reader ->
            DortarixForCardsAction.invoke(reader)
          }!!
        return Data(dortarixForCardsAction)
      }
    }
  }

  data class DortarixForCardsAction(
    val __typename: String,
    val requestId: String,
    val service: String,
    val payload: Payload
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], requestId)
      writer.writeString(RESPONSE_FIELDS[2], service)
      writer.writeObject(RESPONSE_FIELDS[3], payload.marshaller())
    }

    companion object {
      /**
       * Indexes in this array are shared by marshaller and invoke, so reordering it changes which
       * field each index reads and writes. For example, index 3 must stay payload.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("requestId", "requestId", null, false, null),
        ResponseField.forString("service", "service", null, false, null),
        ResponseField.forObject("payload", "payload", null, false, null)
      )

      /**
       * Reads the fields in array order. Each !! makes a null __typename, requestId, service or
       * payload fail the whole parse.
       */
      operator fun invoke(reader: ResponseReader): DortarixForCardsAction {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val requestId = reader.readString(RESPONSE_FIELDS[1])!!
        val service = reader.readString(RESPONSE_FIELDS[2])!!
        val payload = reader.readObject<Payload>(RESPONSE_FIELDS[3]) { reader ->
          Payload.invoke(reader)
        }!!
        return DortarixForCardsAction(__typename, requestId, service, payload)
      }
    }
  }

  data class Payload(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are written into the same writer as the payload's __typename, not as
      // a nested object. This matches invoke, which reads them from the same reader.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Payload {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The fragment is read from the same reader as the payload's own fields. It comes back
        // null when the payload's __typename is not DortarixForCardsInitiatePayload, so Fragments
        // can hold null even though Payload itself is non-null.
        val fragments = Fragments.invoke(reader)
        return Payload(__typename, fragments)
      }
    }

    /**
     * Holds the fragment spreads selected on payload; here there is only one, and it is nullable.
     */
    data class Fragments(
      val fragmentDortarixForCardsInitiatePayload: FragmentDortarixForCardsInitiatePayload?
    ) {
      /**
       * When no fragment was read, writeFragment gets null.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fragmentDortarixForCardsInitiatePayload?.marshaller())
      }

      companion object {
        /**
         * The type condition limits the fragment mapper to payloads whose __typename is
         * DortarixForCardsInitiatePayload.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("DortarixForCardsInitiatePayload"))))
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val fragmentDortarixForCardsInitiatePayload =
              reader.readFragment<FragmentDortarixForCardsInitiatePayload>(RESPONSE_FIELDS[0]) { reader ->
            FragmentDortarixForCardsInitiatePayload.Companion(null).invoke(reader)
          }
          return Fragments(fragmentDortarixForCardsInitiatePayload)
        }
      }
    }
  }

  companion object {
    /**
     * Minified once when the companion is initialised. The fragment definition is part of the same
     * string so that the spread inside payload resolves on the server. The dollar signs are
     * escaped so that Kotlin does not treat them as string templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query" +
        " GetDortarixForCardsInitiatePayload(\$customer: Customer!, \$accountKey: String!, " +
        "\$merchantKey: String!) {\n" +
        "  dortarixForCardsAction(action: INITIATE_SDK, customer: \$customer, accountKey: " +
        "\$accountKey, merchantKey: \$merchantKey) {\n" +
        "    __typename\n" +
        "    requestId\n" +
        "    service\n" +
        "    payload {\n" +
        "      __typename\n" +
        "      ...FragmentDortarixForCardsInitiatePayload\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment FragmentDortarixForCardsInitiatePayload on DortarixForCardsInitiatePayload {\n" +
        "  __typename\n" +
        "  action\n" +
        "  merchantId\n" +
        "  clientId\n" +
        "  environment\n" +
        "}")

    /**
     * A fixed constant returned by operationId(). Because it is const, its value is inlined
     * wherever it is used.
     */
    const val OPERATION_ID: String =
        "7d6326c48e59ef970ef0517aeb73d44c11ce63237aec250d23105d91663f68ee"

    /**
     * The returned name must match the operation name declared after "query" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetDortarixForCardsInitiatePayload"
    }
  }
}
