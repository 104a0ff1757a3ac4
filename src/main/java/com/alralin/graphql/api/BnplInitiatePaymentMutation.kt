/*
 * Builds and reads the GraphQL mutation bnplInitiatePayment through Apollo's operation API. The
 * constructor values become the request variables: variables() returns one object that can list
 * them as a map or write them through an InputFieldMarshaller. composeRequestBody hands the
 * operation to OperationRequestBodyComposer, which pairs QUERY_DOCUMENT with those variables. On
 * the way back, parse goes through SimpleOperationResponseParser, which calls responseFieldMapper.
 * That mapper builds Data, which then builds BnplInitiatePayment from three required string
 * fields.
 */
package com.alralin.graphql.api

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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Every value except offerTags is required, matching the non-null types in QUERY_DOCUMENT.
 * offerTags defaults to Input.absent(), so callers who never set it send no offerTags variable.
 */
data class BnplInitiatePaymentMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val bnplName: BNPL,
  val amount: Double,
  val orderNumber: String,
  val postPaymentUrl: PaymentCallbackInput,
  val offerTags: Input<List<String>> = Input.absent(),
  val base64Request: String,
  val checksum: String
) : Mutation<BnplInitiatePaymentMutation.Data, BnplInitiatePaymentMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The data and wrapped types are both Data, so the parsed data is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call. offerTags is added only when defined, so an Input defined
    // with a null value gives the key with a null value, while an absent Input gives no key.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("merchantKey", merchantKey)
      put("accountKey", accountKey)
      put("customer", customer)
      put("bnplName", bnplName)
      put("amount", amount)
      put("orderNumber", orderNumber)
      put("postPaymentUrl", postPaymentUrl)
      if (offerTags.defined) {
        put("offerTags", offerTags.value)
      }
      put("base64Request", base64Request)
      put("checksum", checksum)
    }

    // Writes the same variables as valueMap. Input objects are delegated to their own marshaller,
    // and the enum is written as its raw string.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("bnplName", bnplName.rawValue)
      writer.writeDouble("amount", amount)
      writer.writeString("orderNumber", orderNumber)
      writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
      // There are three outcomes. If offerTags is absent, nothing is written. If it is defined but
      // null, writeList gets a null writer. If it is a list such as listOf("a", "b"), each of the
      // two strings is written as an item.
      if(offerTags.defined) {
        writer.writeList("offerTags", if(offerTags.value != null) InputFieldWriter.ListWriter { listItemWriter ->
          offerTags.value!!.forEach { it -> listItemWriter.writeString(it) }
        } else null)
        }
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
    }
  }

  /**
   * Each parse turns the response reader into Data through the companion invoke below.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { Data(it) }
  }

  /**
   * The other parse overloads all end here, either by copying a ByteString into a Buffer or by
   * supplying ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Going by the parameter order of the three-argument overload, false turns off
   * autoPersistQueries and true includes the query document.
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
   * Holds the single root field of the mutation's result.
   */
  class Data(
    val bnplInitiatePayment: BnplInitiatePayment
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], bnplInitiatePayment.marshaller())
      }
    }

    // Equality and hashCode depend only on the one nested result.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return this.bnplInitiatePayment == other.bnplInitiatePayment
    }

    override fun hashCode(): Int {
      return bnplInitiatePayment.hashCode()
    }

    override fun toString(): String {
      return "Data(bnplInitiatePayment=$bnplInitiatePayment)"
    }

    companion object {
      /**
       * Declares one non-optional object field with no conditions. Each argument maps to a
       * Variable of the same name, which is resolved against variables() when the field is read.
       * The argument order follows the query document, with checksum before base64Request, not the
       * constructor order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("bnplInitiatePayment", "bnplInitiatePayment", mapOf<String, Any>(
          "merchantKey" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "merchantKey"
          ), 
          "accountKey" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "accountKey"
          ), 
          "customer" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "customer"
          ), 
          "bnplName" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "bnplName"
          ), 
          "checksum" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "checksum"
          ), 
          "base64Request" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "base64Request"
          ), 
          "amount" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "amount"
          ), 
          "orderNumber" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "orderNumber"
          ), 
          "postPaymentUrl" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "postPaymentUrl"
          ), 
          "offerTags" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "offerTags"
          )
        ), false, null)
      )

      /**
       * Reads the nested object with BnplInitiatePayment's own invoke. The trailing !! throws a
       * NullPointerException if the response lacks bnplInitiatePayment or gives it as null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          bnplInitiatePayment = reader.readObject<BnplInitiatePayment>(RESPONSE_FIELDS[0]) {
            it.let { BnplInitiatePayment(it) }
          }!!
          )
      }

    }
  }

  /**
   * Result of the mutation, with the three fields selected in QUERY_DOCUMENT, all non-null
   * strings.
   */
  class BnplInitiatePayment(
    val __typename: String,
    val dueDate: String,
    val txnRefNo: String
  ) {
    /**
     * Writes the fields back in the same order as RESPONSE_FIELDS, so index i always pairs with
     * the same property.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@BnplInitiatePayment.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@BnplInitiatePayment.dueDate)
        writer.writeString(RESPONSE_FIELDS[2], this@BnplInitiatePayment.txnRefNo)
      }
    }

    /**
     * Two results are equal only when all three strings match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BnplInitiatePayment) return false

      if (this.__typename != other.__typename) return false
      if (this.dueDate != other.dueDate) return false
      if (this.txnRefNo != other.txnRefNo) return false

      return true
    }

    /**
     * Folds the three string hashes with multiplier 31. If they were 1, 2 and 3, the result would
     * be (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
      var __hash = this.__typename.hashCode()
      __hash = __hash * 31 + this.dueDate.hashCode()
      __hash = __hash * 31 + this.txnRefNo.hashCode()
      return __hash
    }

    override fun toString(): String {
      return "BnplInitiatePayment(__typename=$__typename, dueDate=$dueDate, txnRefNo=$txnRefNo)"
    }

    companion object {
      /**
       * All three fields are declared non-optional with no arguments or conditions. Their indexes
       * are used by both marshaller and invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("dueDate", "dueDate", null, false, null),
        ResponseField.forString("txnRefNo", "txnRefNo", null, false, null)
      )

      /**
       * Reads each field in declaration order. Any missing or null value makes its !! throw, so a
       * partial object is never built.
       */
      operator fun invoke(reader: ResponseReader): BnplInitiatePayment {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val dueDate = reader.readString(RESPONSE_FIELDS[1])!!
        val txnRefNo = reader.readString(RESPONSE_FIELDS[2])!!
        return BnplInitiatePayment(
          __typename = __typename,
          dueDate = dueDate,
          txnRefNo = txnRefNo
        )
      }

    }
  }

  companion object {
    const val OPERATION_ID: String =
        "c5a5398c8b2df798e710c255379544af55356b2396f175a0bb88be207422fe49"

    /**
     * Inside the raw string, ${'$'} yields a literal dollar sign instead of a Kotlin template.
     * trimMargin strips the leading | margins, and minify then compacts the text. offerTags is the
     * only nullable variable ([String!]), which matches its Input type, and Float! carries the
     * Double amount.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""mutation bnplInitiatePayment(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}bnplName: BNPL!, ${'$'}amount: Float!, ${'$'}orderNumber: String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}offerTags: [String!], ${'$'}base64Request: String!, ${'$'}checksum: String!) {
      |  bnplInitiatePayment(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, bnplName: ${'$'}bnplName, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, amount: ${'$'}amount, orderNumber: ${'$'}orderNumber, postPaymentUrl: ${'$'}postPaymentUrl, offerTags: ${'$'}offerTags) {
      |    __typename
      |    dueDate
      |    txnRefNo
      |  }
      |}""".trimMargin())

    /**
     * Returns the same name the mutation is declared with in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "bnplInitiatePayment"
    }
  }
}
