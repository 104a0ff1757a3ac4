/*
 * Builds one GraphQL mutation that submits a saved-card order and turns the server's reply into
 * typed Kotlin objects. The constructor values feed both halves of the request: the variables
 * object exposes them as a map and writes them through a marshaller, and the companion supplies
 * the fixed id, the minified document and the operation name. Responses go through
 * SimpleOperationResponseParser into responseFieldMapper, which reads downward from Data to
 * CreateDortarixForSavedCardOrder, then Payload, then Fragments and finally the fragment class.
 * The marshallers run the other way, writing the same fields in the order given by each class's
 * RESPONSE_FIELDS array.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.fragment.FragmentDortarixForSavedCardOrderPayload
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.ValidationVersion
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, equality and copy() cover only these twelve constructor values. A version or
 * consentType left at Input.absent() is left out of the request entirely, which is not the same as
 * sending an explicit null.
 */
data class CreateDortarixForSavedCardOrderMutation(
  val orderNumber: String,
  val amount: Double,
  val checksum: String,
  val base64Request: String,
  val accountKey: String,
  val merchantKey: String,
  val postPaymentUrl: PaymentCallbackInput,
  val customer: Customer,
  val token: String,
  val cvv: String,
  val version: Input<ValidationVersion> = Input.absent(),
  val consentType: Input<ConsentType> = Input.absent()
) : Mutation<CreateDortarixForSavedCardOrderMutation.Data, CreateDortarixForSavedCardOrderMutation.Data,
    Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // LinkedHashMap keeps insertion order, so the map lists variables in the same order as the
    // query's variable list. For example, Input.optional(null) for version gives the entry
    // "version" -> null, while the absent() default gives no entry at all.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      put("orderNumber", orderNumber)
      put("amount", amount)
      put("checksum", checksum)
      put("base64Request", base64Request)
      put("accountKey", accountKey)
      put("merchantKey", merchantKey)
      put("postPaymentUrl", postPaymentUrl)
      put("customer", customer)
      put("token", token)
      put("cvv", cvv)
      if (version.defined) {
        put("version", version.value)
      }
      if (consentType.defined) {
        put("consentType", consentType.value)
      }
    }

    // This writes the same keys as valueMap(). Input objects delegate to their own marshallers,
    // and enums are written as their rawValue string. An Input that is defined but holds null
    // passes null to writeString.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("orderNumber", orderNumber)
      it.writeDouble("amount", amount)
      it.writeString("checksum", checksum)
      it.writeString("base64Request", base64Request)
      it.writeString("accountKey", accountKey)
      it.writeString("merchantKey", merchantKey)
      it.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
      it.writeObject("customer", customer.marshaller())
      it.writeString("token", token)
      it.writeString("cvv", cvv)
      if (version.defined) {
        it.writeString("version", version.value?.rawValue)
      }
      if (consentType.defined) {
        it.writeString("consentType", consentType.value?.rawValue)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Data is used as both the raw and the wrapped result type, so the value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * This is the entry point the parser uses to build Data from the root of the response.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun name(): OperationName = OPERATION_NAME

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a new okio Buffer and handed to the BufferedSource overload. The
   * overloads without adapters pass ScalarTypeAdapters.DEFAULT, so all four parse variants end in
   * SimpleOperationResponseParser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags mean autoPersistQueries = false and withQueryDocument = true, so by default the body
   * carries the full query text rather than only the operation id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Use this overload to pick the persisted-query and document flags explicitly.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * The root holds one field, which is not null.
   */
  data class Data(
    val createDortarixForSavedCardOrder: CreateDortarixForSavedCardOrder
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], createDortarixForSavedCardOrder.marshaller())
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws a NullPointerException when the server returns null for this field, which
        // matches the field being declared non-optional in RESPONSE_FIELDS.
        val field0 = reader.readObject<CreateDortarixForSavedCardOrder>(RESPONSE_FIELDS[0]) {
          CreateDortarixForSavedCardOrder(it)
        }!!
        return Data(createDortarixForSavedCardOrder = field0)
      }

      /**
       * Each argument is tied to the variable of the same name, so the server takes the values
       * from the variables map. version and consentType appear here even when valueMap() leaves
       * them out.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "createDortarixForSavedCardOrder", "createDortarixForSavedCardOrder", mapOf("orderNumber" to
            mapOf("kind" to "Variable", "variableName" to "orderNumber"), "amount" to
            mapOf("kind" to "Variable", "variableName" to "amount"), "checksum" to
            mapOf("kind" to "Variable", "variableName" to "checksum"), "base64Request" to
            mapOf("kind" to "Variable", "variableName" to "base64Request"), "accountKey" to
            mapOf("kind" to "Variable", "variableName" to "accountKey"), "merchantKey" to
            mapOf("kind" to "Variable", "variableName" to "merchantKey"), "postPaymentUrl" to
            mapOf("kind" to "Variable", "variableName" to "postPaymentUrl"), "customer" to
            mapOf("kind" to "Variable", "variableName" to "customer"), "token" to mapOf("kind" to
            "Variable", "variableName" to "token"), "cvv" to mapOf("kind" to "Variable",
            "variableName" to "cvv"), "version" to mapOf("kind" to "Variable", "variableName" to
            "version"), "consentType" to mapOf("kind" to "Variable", "variableName" to
            "consentType")), false, null)
      )
    }
  }

  data class CreateDortarixForSavedCardOrder(
    val __typename: String,
    val requestId: String,
    val service: String,
    val payload: Payload,
    val transactionRefNumber: String
  ) {
    /**
     * The indexes 0 to 4 must line up with the RESPONSE_FIELDS array below. Reordering that array
     * without changing these lines would write values under the wrong keys.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], requestId)
      it.writeString(RESPONSE_FIELDS[2], service)
      it.writeObject(RESPONSE_FIELDS[3], payload.marshaller())
      it.writeString(RESPONSE_FIELDS[4], transactionRefNumber)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): CreateDortarixForSavedCardOrder {
        // Each !! throws if the server sends null for that field. All five fields are declared
        // non-optional, so a null counts as a broken response.
        val field0 = reader.readString(RESPONSE_FIELDS[0])!!
        val field1 = reader.readString(RESPONSE_FIELDS[1])!!
        val field2 = reader.readString(RESPONSE_FIELDS[2])!!
        val field3 = reader.readObject<Payload>(RESPONSE_FIELDS[3]) {
          Payload(it)
        }!!
        val field4 = reader.readString(RESPONSE_FIELDS[4])!!
        return CreateDortarixForSavedCardOrder(__typename = field0, requestId = field1, service =
            field2, payload = field3, transactionRefNumber = field4)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("requestId", "requestId", null, false, null),
        ResponseField.forString("service", "service", null, false, null),
        ResponseField.forObject("payload", "payload", null, false, null),
        ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false, null)
      )
    }
  }

  data class Payload(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * The fragment writes its fields into this same writer, so the payload's JSON object holds
     * __typename next to the fragment's fields, with no nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Payload {
        val field0 = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as the payload, because the fragment fields sit at
        // the same level as __typename.
        val field1 = Fragments(reader)
        return Payload(__typename = field0, fragments = field1)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    data class Fragments(
      val fragmentDortarixForSavedCardOrderPayload: FragmentDortarixForSavedCardOrderPayload
    ) {
      /**
       * writeFragment merges the fragment's fields into the enclosing payload object.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(fragmentDortarixForSavedCardOrderPayload.marshaller())
      }

      companion object {
        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment is always read and the result is asserted non-null, because the
          // fragment's type condition is DortarixForSavedCardOrderPayload and the payload field is
          // declared for that type.
          val field0 = reader.readFragment<FragmentDortarixForSavedCardOrderPayload>(RESPONSE_FIELDS[0]) {
            FragmentDortarixForSavedCardOrderPayload.Companion(null).invoke(it)
          }!!
          return Fragments(fragmentDortarixForSavedCardOrderPayload = field0)
        }

        /**
         * forFragment with null conditions makes the fragment read unconditionally, keyed on
         * __typename.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  companion object {
    /**
     * operationId() returns this constant for every instance.
     */
    const val OPERATION_ID: String =
        "c7902c0834160c7c3843d71176830a1d48399e3e6e40e96c0ac4034d83fca65c"

    /**
     * minify runs once, when the companion is initialised. The ${'$'} pieces are needed because a
     * bare $ starts a string template in Kotlin. The variables version and consentType have no
     * "!", so they are nullable, which matches their Input wrappers. The fragment's selection
     * lists the fields that FragmentDortarixForSavedCardOrderPayload reads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation CreateDortarixForSavedCardOrder(" +
        "${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}customer: Customer!, ${'$'}token: String!, ${'$'}cvv: String!, ${'$'}version: ValidationVersion, ${'$'}consentType: ConsentType) {\n" +
        "  createDortarixForSavedCardOrder(orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, postPaymentUrl: ${'$'}postPaymentUrl, customer: ${'$'}customer, token: ${'$'}token, cvv: ${'$'}cvv, version: ${'$'}version, consentType: ${'$'}consentType) {\n" +
        "    __typename\n" +
        "    requestId\n" +
        "    service\n" +
        "    payload {\n" +
        "      __typename\n" +
        "      ...FragmentDortarixForSavedCardOrderPayload\n" +
        "    }\n" +
        "    transactionRefNumber\n" +
        "  }\n" +
        "}\n" +
        "fragment FragmentDortarixForSavedCardOrderPayload on DortarixForSavedCardOrderPayload {\n" +
        "  __typename\n" +
        "  action\n" +
        "  orderId\n" +
        "  clientAuthToken\n" +
        "  amount\n" +
        "  cardNumber\n" +
        "  cardExpMonth\n" +
        "  cardExpYear\n" +
        "  cardBin\n" +
        "  tavv\n" +
        "  eci\n" +
        "  requestorId\n" +
        "  par\n" +
        "  cardLastFour\n" +
        "  authType\n" +
        "}")

    /**
     * This name matches the one after "mutation" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateDortarixForSavedCardOrder"
    }
  }
}
