/*
 * Defines a GraphQL mutation that creates a UPI collect order from eight required variables and
 * reads back a transaction reference and an optional redirect URL. The caller builds an instance.
 * The Apollo runtime then serializes the variables through variables().marshaller() and puts them
 * into the body produced by composeRequestBody together with the query document. A reply goes
 * through parse, SimpleOperationResponseParser and responseFieldMapper into Data.invoke, which
 * reads the nested CreateUPICollectOrder. The server argument version is fixed to V2 inside the
 * document text and is not a variable.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.CustomerInfo
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, two instances with equal arguments are equal, and the generated toString
 * includes checksum and base64Request.
 */
public data class CreateUPICollectOrderMutation(
  public val accountKey: String,
  public val merchantKey: String,
  public val orderNumber: String,
  public val amount: Double,
  public val checksum: String,
  public val base64Request: String,
  public val customer: CustomerInfo,
  public val postPaymentUrl: PaymentCallbackInput
) : Mutation<CreateUPICollectOrderMutation.Data, CreateUPICollectOrderMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Both single-argument and no-argument forms send the full query text (withQueryDocument true)
   * and do not use automatic persisted queries; the no-argument form falls back to the default
   * scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes both flags through unchanged, so the caller decides whether the document text is
   * included.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  /**
   * Identity, because the raw and wrapped data types are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that every overload ends in the single
   * BufferedSource parse path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mapOf(
          "accountKey" to accountKey,
          "merchantKey" to merchantKey,
          "orderNumber" to orderNumber,
          "amount" to amount,
          "checksum" to checksum,
          "base64Request" to base64Request,
          "customer" to customer,
          "postPaymentUrl" to postPaymentUrl
        )

    // Each written name must match a $-variable declared in QUERY_DOCUMENT, or the server will not
    // bind it.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("accountKey", accountKey)
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("orderNumber", orderNumber)
      // amount goes out as the GraphQL Float! value, so 150.5 is sent as 150.5 with no rounding or
      // currency scaling here.
      writer.writeDouble("amount", amount)
      writer.writeString("checksum", checksum)
      writer.writeString("base64Request", base64Request)
      // Nested input types serialize themselves through their own marshallers.
      writer.writeObject("customer", customer.marshaller())
      writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Hands the root reader to Data.invoke, which walks the response fields.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  data class Data(
    public val createUPICollectOrder: CreateUPICollectOrder
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createUPICollectOrder.marshaller())
    }

    companion object {
      /**
       * The arguments map records each server argument as a reference to the same-named variable,
       * plus the literal version V2. The false marks the field as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createUPICollectOrder", "createUPICollectOrder", mapOf<String, Any>(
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
              "version" to "V2"
            ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws NullPointerException when createUPICollectOrder is null or missing, so a
        // failed mutation that returns only errors cannot yield a Data.
        val createUPICollectOrder = reader.readObject<CreateUPICollectOrder>(RESPONSE_FIELDS[0]) { reader ->
          CreateUPICollectOrder.invoke(reader)
        }!!

        return Data(
          createUPICollectOrder = createUPICollectOrder
        )
      }
    }
  }

  data class CreateUPICollectOrder(
    public val __typename: String,
    public val transactionRefNumber: String,
    public val redirectURL: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], transactionRefNumber)
      // A null redirectURL is written as an explicit null.
      writer.writeString(RESPONSE_FIELDS[2], redirectURL)
    }

    companion object {
      /**
       * Order matters: marshaller and invoke index this array as 0 for typename, 1 for reference
       * and 2 for URL.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false,
            null),
        ResponseField.forString("redirectURL", "redirectURL", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CreateUPICollectOrder {
        // Both the typename and the reference are declared non-null, so an absent value throws
        // here instead of producing a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val transactionRefNumber = reader.readString(RESPONSE_FIELDS[1])!!
        // Left nullable, so a response without a redirect still parses, with redirectURL set to
        // null.
        val redirectURL = reader.readString(RESPONSE_FIELDS[2])

        return CreateUPICollectOrder(
          __typename = __typename,
          transactionRefNumber = transactionRefNumber,
          redirectURL = redirectURL
        )
      }
    }
  }

  public companion object {
    /**
     * Returned by operationId() as this operation's fixed identifier, independent of the variable
     * values.
     */
    public const val OPERATION_ID: String =
        "b857b09a01e5741c1b1342e0aa91327c2d5891ccb772ae47a40d84cc127194f8"

    /**
     * The ${'$'} escapes produce literal $ signs in the raw string. trimMargin strips the |
     * margins, and minify then compacts whitespace before the text is cached once for all
     * instances.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation createUPICollectOrder(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}customer: CustomerInfo!, ${'$'}postPaymentUrl: PaymentCallbackInput!) {
        |  createUPICollectOrder(orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, customer: ${'$'}customer, postPaymentUrl: ${'$'}postPaymentUrl, version: V2) {
        |    __typename
        |    transactionRefNumber
        |    redirectURL
        |  }
        |}
        """.trimMargin()
        )

    /**
     * Matches the operation name declared in the mutation text.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "createUPICollectOrder"
    }
  }
}
