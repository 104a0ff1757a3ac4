/*
 * Defines one GraphQL mutation that sends order, customer and card details and turns the server's
 * reply into typed Kotlin objects for the Apollo client. A caller builds the mutation from plain
 * values. The client then asks it for the query document, operation name and variables, and the
 * variables object serializes those values through its marshaller. When the reply arrives, parse
 * and responseFieldMapper build Data, which reads CreateDortarixForNewCardOrder, which reads
 * Payload, which reads Fragments and then the shared fragment type. At every level each reader and
 * writer takes fields by position from its own RESPONSE_FIELDS array, so the two must stay
 * aligned.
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
import com.alralin.graphql.fragment.FragmentDortarixForNewCardOrderPayload
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.ValidationVersion
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The mutation's variables live only in these constructor properties; the four Input properties
 * default to Input.absent() so that they can be left out of the request. Because cvv has no
 * default but follows the defaulted parameters, callers must pass it by name unless they also pass
 * every optional argument by position.
 */
data class CreateDortarixForNewCardOrderMutation(val orderNumber: String, val amount: Double, val checksum: String, val base64Request: String, val accountKey: String, val merchantKey: String, val postPaymentUrl: PaymentCallbackInput, val customer: Customer, val cardNumber: String, val expiry: CardExpiryInput, val nameOnCard: String, val saveCard: Input<Boolean> = Input.absent(), val nickname: Input<String> = Input.absent(), val version: Input<ValidationVersion> = Input.absent(), val consentType: Input<ConsentType> = Input.absent(), val cvv: String) : Mutation<CreateDortarixForNewCardOrderMutation.Data, CreateDortarixForNewCardOrderMutation.Data, Operation.Variables> {

  /**
   * This field is not a constructor property, so the data class's equals, hashCode and copy ignore
   * it; it reads the outer vals on every call and so always reflects the current instance.
   */
  @Transient
  private val variables: Operation.Variables = object: Operation.Variables() {
    // Required variables are always put in the map. An optional one is added only when its Input
    // is defined, so an absent nickname leaves no "nickname" key at all, while an Input defined
    // with a null value adds the key mapped to null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["orderNumber"] = orderNumber
      result["amount"] = amount
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["postPaymentUrl"] = postPaymentUrl
      result["customer"] = customer
      result["cardNumber"] = cardNumber
      result["expiry"] = expiry
      result["nameOnCard"] = nameOnCard
      if (saveCard.defined) {
        result["saveCard"] = saveCard.value
      }
      if (nickname.defined) {
        result["nickname"] = nickname.value
      }
      if (version.defined) {
        result["version"] = version.value
      }
      if (consentType.defined) {
        result["consentType"] = consentType.value
      }
      result["cvv"] = cvv
      return result
    }

    // Writes the same variables as valueMap in the order of the query's variable list, with the
    // same rule that an absent Input writes nothing.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller() { writer ->
        writer.writeString("orderNumber", orderNumber)
        // The GraphQL Float! variable is carried as a Kotlin Double, so it is written as a double,
        // not as a string.
        writer.writeDouble("amount", amount)
        writer.writeString("checksum", checksum)
        writer.writeString("base64Request", base64Request)
        writer.writeString("accountKey", accountKey)
        writer.writeString("merchantKey", merchantKey)
        // Input object variables delegate to their own marshallers, which nest their fields under
        // this key.
        writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
        writer.writeObject("customer", customer.marshaller())
        writer.writeString("cardNumber", cardNumber)
        writer.writeObject("expiry", expiry.marshaller())
        writer.writeString("nameOnCard", nameOnCard)
        if (saveCard.defined) {
          writer.writeBoolean("saveCard", saveCard.value)
        }
        if (nickname.defined) {
          writer.writeString("nickname", nickname.value)
        }
        if (version.defined) {
          // An enum goes over the wire as its rawValue string; a version that is defined but null
          // writes null through the safe call.
          writer.writeString("version", version.value?.rawValue)
        }
        if (consentType.defined) {
          writer.writeString("consentType", consentType.value?.rawValue)
        }
        writer.writeString("cvv", cvv)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Serializes this operation and its variables into the HTTP body. autoPersist and
   * withQueryDocument control whether the persisted-query extension and the full document text are
   * included.
   */
  override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this@CreateDortarixForNewCardOrderMutation,
      autoPersistQueries = autoPersist,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source,
      this@CreateDortarixForNewCardOrderMutation, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so that byte input follows the same parsing path as a
   * streamed source.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(source = Buffer().write(byteString), scalarTypeAdapters =
      scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The default body does not use auto-persisting and always carries the full query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = OPERATION_ID

  /**
   * Entry point for parsing; the reader handed in is positioned on the response's data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * Data is both the raw and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Holds the mutation's result object; every field is declared non-null in both the query and the
   * constructor.
   */
  data class CreateDortarixForNewCardOrder(val __typename: String, val requestId: String, val service: String, val payload: Payload, val transactionRefNumber: String) {
    /**
     * The indexes must match RESPONSE_FIELDS, because the writer takes each field's name and type
     * from that array.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], requestId)
      writer.writeString(RESPONSE_FIELDS[2], service)
      writer.writeObject(RESPONSE_FIELDS[3], payload.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], transactionRefNumber)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("requestId", "requestId", null, false, null),
          ResponseField.forString("service", "service", null, false, null), ResponseField.forObject("payload", "payload", null,
          false, null),
          ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false, null)
      )

      /**
       * Each !! throws if the server omits a field or returns null for it, so a partial reply
       * fails the whole parse instead of producing a half-filled object.
       */
      operator fun invoke(reader: ResponseReader): CreateDortarixForNewCardOrder {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val requestId = reader.readString(RESPONSE_FIELDS[1])!!
        val service = reader.readString(RESPONSE_FIELDS[2])!!
        val payload = reader.readObject<Payload>(RESPONSE_FIELDS[3]) { reader ->
          Payload(reader)
        }!!
        val transactionRefNumber = reader.readString(RESPONSE_FIELDS[4])!!
        return CreateDortarixForNewCardOrder(__typename=__typename,
            requestId=requestId,service=service,payload=payload,transactionRefNumber=transactionRefNumber)
      }
    }
  }

  /**
   * Payload carries only __typename directly; the rest of its fields come from the spread
   * fragment.
   */
  data class Payload(val __typename: String, val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Payload {
        // Only the first entry of RESPONSE_FIELDS is read here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, so the fragment's fields are taken from this
        // payload object and not from a nested one.
        val fragments = Fragments(reader)
        return Payload(__typename=__typename,fragments=fragments)
      }
    }

    /**
     * Wraps the single fragment spread into the payload selection; writing it out merges the
     * fragment's fields into the payload object.
     */
    data class Fragments(val fragmentDortarixForNewCardOrderPayload: FragmentDortarixForNewCardOrderPayload) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fragmentDortarixForNewCardOrderPayload.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
            "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment object is built through its companion; the !! makes a missing fragment a
          // parse failure.
          val fragmentDortarixForNewCardOrderPayload = reader.readFragment<FragmentDortarixForNewCardOrderPayload>(RESPONSE_FIELDS[0]) {
              reader ->
            FragmentDortarixForNewCardOrderPayload.Companion(null).invoke(reader)
          }!!
          return Fragments(fragmentDortarixForNewCardOrderPayload=fragmentDortarixForNewCardOrderPayload)
        }
      }
    }
  }

  /**
   * Root of the response; it holds only the mutation field and is what parse returns inside
   * Response.
   */
  data class Data(val createDortarixForNewCardOrder: CreateDortarixForNewCardOrder) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createDortarixForNewCardOrder.marshaller())
    }

    companion object {
      /**
       * The field's arguments are recorded as references to the 16 operation variables by name, so
       * the reader can resolve them against variables() when it handles the field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("createDortarixForNewCardOrder",
          "createDortarixForNewCardOrder",
          mapOf<String, Any>("orderNumber" to mapOf<String, Any>("kind" to "Variable", "variableName" to "orderNumber"),
          "amount" to mapOf<String, Any>("kind" to "Variable", "variableName" to "amount"), "checksum"
          to mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum"),
          "base64Request" to mapOf<String, Any>("kind" to "Variable", "variableName" to "base64Request"),
          "accountKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "accountKey"),
          "merchantKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "merchantKey"),
          "postPaymentUrl" to mapOf<String, Any>("kind" to "Variable", "variableName" to "postPaymentUrl"),
          "customer" to mapOf<String, Any>("kind" to "Variable", "variableName" to "customer"),
          "cardNumber" to mapOf<String, Any>("kind" to "Variable", "variableName" to "cardNumber"),
          "expiry" to mapOf<String, Any>("kind" to "Variable", "variableName" to "expiry"), "nameOnCard"
          to mapOf<String, Any>("kind" to "Variable", "variableName" to "nameOnCard"), "saveCard" to
          mapOf<String, Any>("kind" to "Variable", "variableName" to "saveCard"), "nickname" to
          mapOf<String, Any>("kind" to "Variable", "variableName" to "nickname"), "version" to
          mapOf<String, Any>("kind" to "Variable", "variableName" to "version"), "consentType" to
          mapOf<String, Any>("kind" to "Variable", "variableName" to "consentType"), "cvv" to
          mapOf<String, Any>("kind" to "Variable", "variableName" to "cvv")), false, null))

      operator fun invoke(reader: ResponseReader): Data {
        // A missing or null createDortarixForNewCardOrder result fails parsing here, because the
        // field is declared non-null.
        val createDortarixForNewCardOrder = reader.readObject<CreateDortarixForNewCardOrder>(RESPONSE_FIELDS[0])
            { reader ->
          CreateDortarixForNewCardOrder(reader)
        }!!
        return Data(createDortarixForNewCardOrder=createDortarixForNewCardOrder)
      }
    }
  }

  companion object {
    /**
     * operationId() returns this value unchanged. It is fixed text, so editing QUERY_DOCUMENT does
     * not change it.
     */
    const val OPERATION_ID: String =
        "7dad1436375c949d8f82c2ce8a242cf1799323dcd9bb2aecfa77618dce5417bd"

    /**
     * The template builds the document that is sent. trimMargin strips each leading "|", ${'$'}
     * yields a literal dollar sign that Kotlin would otherwise treat as a template, and minify
     * compacts the whitespace. The four nullable variables here match the four Input properties;
     * the rest are required.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation CreateDortarixForNewCardOrder(${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}customer: Customer!, ${'$'}cardNumber: String!, ${'$'}expiry: CardExpiryInput!, ${'$'}nameOnCard: String!, ${'$'}saveCard: Boolean, ${'$'}nickname: String, ${'$'}version: ValidationVersion, ${'$'}consentType: ConsentType, ${'$'}cvv: String!) {
        |  createDortarixForNewCardOrder(orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, postPaymentUrl: ${'$'}postPaymentUrl, customer: ${'$'}customer, cardNumber: ${'$'}cardNumber, expiry: ${'$'}expiry, nameOnCard: ${'$'}nameOnCard, saveCard: ${'$'}saveCard, nickname: ${'$'}nickname, version: ${'$'}version, consentType: ${'$'}consentType, cvv: ${'$'}cvv) {
        |    __typename
        |    requestId
        |    service
        |    payload {
        |      __typename
        |      ...FragmentDortarixForNewCardOrderPayload
        |    }
        |    transactionRefNumber
        |  }
        |}
        |fragment FragmentDortarixForNewCardOrderPayload on DortarixForNewCardOrderPayload {
        |  __typename
        |  action
        |  orderId
        |  clientAuthToken
        |  tokenize
        |  authType
        |  saveToLocker
        |}
        """.trimMargin()
    )

    /**
     * Gives the client the operation's name, which matches the name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object: OperationName {
      override fun name(): String = "CreateDortarixForNewCardOrder"
    }
  }
}
