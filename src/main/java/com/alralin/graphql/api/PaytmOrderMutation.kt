/*
 * Wraps one GraphQL mutation for the Apollo runtime: the constructor's values become the
 * operation's variables, and the nested Data and CreatePaytmOrder types read and write the reply.
 * A request goes out through composeRequestBody, which passes this operation, its minified
 * document, its variables and the scalar adapters to OperationRequestBodyComposer. A reply comes
 * back through parse, which hands the source to SimpleOperationResponseParser, and that builds
 * Data through responseFieldMapper from a ResponseReader. The shorter parse and compose overloads
 * only fill in ScalarTypeAdapters.DEFAULT, or the flags false and true, before calling the full
 * form.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Every argument except offerTags is required and non-null. offerTags defaults to Input.absent(),
 * and then it is left out of both valueMap and the written variables.
 */
data class PaytmOrderMutation(
  val accountKey: String,
  val merchantKey: String,
  val orderNumber: String,
  val amount: Double,
  val checksum: String,
  val base64Request: String,
  val customer: Customer,
  val postPaymentUrl: PaymentCallbackInput,
  val offerTags: Input<List<String>> = Input.absent()
) : Mutation<PaytmOrderMutation.Data, PaytmOrderMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {

    // Builds a new map on every call, using keys that match the $-variables in QUERY_DOCUMENT. It
    // holds eight entries when offerTags is absent and nine when it is defined, even if the
    // defined value is null.
    override fun valueMap(): Map<String, Any?> {
      val map = mutableMapOf<String, Any?>()
      map["accountKey"] = accountKey
      map["merchantKey"] = merchantKey
      map["orderNumber"] = orderNumber
      map["amount"] = amount
      map["checksum"] = checksum
      map["base64Request"] = base64Request
      map["customer"] = customer
      map["postPaymentUrl"] = postPaymentUrl
      if (offerTags.defined) {
          map["offerTags"] = offerTags.value
      }
      return map
    }

    // Writes the same values as valueMap, each with its GraphQL type. The two input objects are
    // written through their own marshallers, so their field layout is defined by those types.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("accountKey", this@PaytmOrderMutation.accountKey)
        writer.writeString("merchantKey", this@PaytmOrderMutation.merchantKey)
        writer.writeString("orderNumber", this@PaytmOrderMutation.orderNumber)
        writer.writeDouble("amount", this@PaytmOrderMutation.amount)
        writer.writeString("checksum", this@PaytmOrderMutation.checksum)
        writer.writeString("base64Request", this@PaytmOrderMutation.base64Request)
        writer.writeObject("customer", this@PaytmOrderMutation.customer.marshaller())
        writer.writeObject("postPaymentUrl", this@PaytmOrderMutation.postPaymentUrl.marshaller())
        if (this@PaytmOrderMutation.offerTags.defined) {  // offerTags is optional
            // If offerTags is defined with a null value, let yields null and the field is written
            // as an explicit null rather than left out. Otherwise each string is written as one
            // list item.
            writer.writeList("offerTags", this@PaytmOrderMutation.offerTags.value?.let { value ->
                InputFieldWriter.ListWriter { listItemWriter ->
                  value.forEach { item ->
                    listItemWriter.writeString(item)
                  }
                }
            })
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name() = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun variables(): Operation.Variables = variables

  /**
   * Called by the response parser with a reader positioned at the data root, and delegates to
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { reader ->
    Data.invoke(reader)
  }

  /**
   * Data serves as both the operation's data type and its wrapped type, so it is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so this overload can reuse the BufferedSource path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * false and true turn off automatic persisted queries and include the full query document in the
   * body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Holds the fields the document selects on the mutation's result. Their order matches
   * RESPONSE_FIELDS, which both invoke and marshaller index by position.
   */
  data class CreatePaytmOrder(
    val __typename: String,
    val transactionRefNumber: String,
    val merchantId: String,
    val txnToken: String,
    val amount: Double,
    val callbackUrl: String
  ) {
    // Each index must point at a field of the matching kind; for example, index 4 is the forDouble
    // entry, so it is written with writeDouble.
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], transactionRefNumber)
        writer.writeString(RESPONSE_FIELDS[2], merchantId)
        writer.writeString(RESPONSE_FIELDS[3], txnToken)
        writer.writeDouble(RESPONSE_FIELDS[4], amount)
        writer.writeString(RESPONSE_FIELDS[5], callbackUrl)
      }
    }

    companion object {
      /**
       * The fourth argument, false, marks each field as non-optional, and each alias equals its
       * field name.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false, null),
          ResponseField.forString("merchantId", "merchantId", null, false, null),
          ResponseField.forString("txnToken", "txnToken", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("callbackUrl", "callbackUrl", null, false, null)
      )

      /**
       * Every read is followed by !!, so a missing or null field throws NullPointerException
       * instead of returning a partly filled object.
       */
      operator fun invoke(reader: ResponseReader): CreatePaytmOrder = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val transactionRefNumber = readString(RESPONSE_FIELDS[1])!!
        val merchantId = readString(RESPONSE_FIELDS[2])!!
        val txnToken = readString(RESPONSE_FIELDS[3])!!
        val amount = readDouble(RESPONSE_FIELDS[4])!!
        val callbackUrl = readString(RESPONSE_FIELDS[5])!!
        CreatePaytmOrder(__typename, transactionRefNumber, merchantId, txnToken, amount,
            callbackUrl)
      }
    }
  }

  data class Data(
    val createPaytmOrder: CreatePaytmOrder
  ) : Operation.Data {
    /**
     * Writes the nested object back under the same field description that was used to read it.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], createPaytmOrder.marshaller())
      }
    }

    companion object {
      /**
       * Records the field's arguments as the document passes them: each one refers to the variable
       * of the same name, and version is the literal V2, as in the document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("createPaytmOrder", "createPaytmOrder", mapOf(
              "orderNumber" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "orderNumber"
              ),
              "amount" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "amount"
              ),
              "checksum" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "checksum"
              ),
              "base64Request" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "base64Request"
              ),
              "accountKey" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "accountKey"
              ),
              "merchantKey" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "merchantKey"
              ),
              "customer" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "customer"
              ),
              "postPaymentUrl" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "postPaymentUrl"
              ),
              "offerTags" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "offerTags"
              ),
              "version" to "V2"
          ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readObject opens a nested reader for the object and builds it with
        // CreatePaytmOrder.invoke.
        val createPaytmOrder = readObject<CreatePaytmOrder>(RESPONSE_FIELDS[0]) { reader ->
          CreatePaytmOrder(reader)
        }
        // A null result, which is what readObject yields for a JSON null, throws here, because the
        // field is declared non-optional.
        Data(createPaytmOrder!!)
      }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId().
     */
    const val OPERATION_ID: String =
        "a47a60f682e2c08588cde4177e34124a87a3c7e8beddd78698f92b216531d057"

    /**
     * Minified once, when the companion is initialized. trimMargin strips the leading "|" margins,
     * and ${'$'} puts a literal dollar sign into the raw string, where a bare $ would start a
     * template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |mutation PaytmOrder(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}customer: Customer!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}offerTags: [String!]) {
    |  createPaytmOrder(orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, customer: ${'$'}customer, postPaymentUrl: ${'$'}postPaymentUrl, offerTags: ${'$'}offerTags, version: V2) {
    |    __typename
    |    transactionRefNumber
    |    merchantId
    |    txnToken
    |    amount
    |    callbackUrl
    |  }
    |}
    """.trimMargin())

    /**
     * The name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "PaytmOrder"
    }
  }
}
