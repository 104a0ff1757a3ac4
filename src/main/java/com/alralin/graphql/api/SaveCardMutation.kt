/*
 * Describes one GraphQL mutation for the Apollo client. The constructor values become request
 * variables, and the minified query text and operation id identify the mutation to the server.
 * Replies are read back into a Data tree holding a saveCard object with __typename and token. For
 * sending, variables() and composeRequestBody read the constructor values through the private
 * variables object. For receiving, each parse overload ends in SimpleOperationResponseParser,
 * which calls responseFieldMapper to build Data from a ResponseReader. Optional arguments are
 * Input wrappers, so an absent one is left out of both the variable map and the written JSON
 * rather than sent as null.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped result type, which is why wrapData simply returns
 * its argument.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "LocalVariableName")
data class SaveCardMutation(
  val merchantKey: String,
  val accountKey: String,
  val cardNumber: String,
  val nameOnCard: Input<String> = Input.absent(),
  val nickname: Input<String> = Input.absent(),
  val customer: Customer,
  val expiry: CardExpiryInput,
  val checksum: String,
  val base64Request: String,
  val landingSource: Input<String> = Input.absent(),
  val consentType: Input<ConsentType> = Input.absent()
) : Mutation<SaveCardMutation.Data, SaveCardMutation.Data, Operation.Variables> {
  /**
   * The ByteString overload and both no-adapter overloads all end here, so scalar handling depends
   * on the adapters passed to this call.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that parsing runs only through the BufferedSource
   * path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Gives the parser its entry point: Data.invoke reads the top-level response object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no caller-supplied scalar adapters apply on this path.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text and no persisted-query request; the three-argument overload further
   * down lets callers choose otherwise.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
              operation = this,
              autoPersistQueries = false,
              withQueryDocument = true,
              scalarTypeAdapters = scalarTypeAdapters
          )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. Required fields are always put. Each optional field is put
    // only when its Input is defined, so a default Input.absent() nickname leaves no "nickname"
    // key at all, while a defined Input holding null puts a null entry.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("merchantKey", merchantKey)
      put("accountKey", accountKey)
      put("cardNumber", cardNumber)
      if (nameOnCard.defined) {
        put("nameOnCard", nameOnCard.value)
      }
      if (nickname.defined) {
        put("nickname", nickname.value)
      }
      put("customer", customer)
      put("expiry", expiry)
      put("checksum", checksum)
      put("base64Request", base64Request)
      if (landingSource.defined) {
        put("landingSource", landingSource.value)
      }
      if (consentType.defined) {
        put("consentType", consentType.value)
      }
    }

    // Follows the same order and conditions as valueMap. It writes customer and expiry through
    // their own marshallers as nested objects, and consentType as its rawValue, so the JSON
    // carries the enum's wire string.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey)
        writer.writeString("cardNumber", cardNumber)
        if (nameOnCard.defined) {
          writer.writeString("nameOnCard", nameOnCard.value)
        }
        if (nickname.defined) {
          writer.writeString("nickname", nickname.value)
        }
        writer.writeObject("customer", customer.marshaller())
        writer.writeObject("expiry", expiry.marshaller())
        writer.writeString("checksum", checksum)
        writer.writeString("base64Request", base64Request)
        if (landingSource.defined) {
          writer.writeString("landingSource", landingSource.value)
        }
        if (consentType.defined) {
          // A defined consentType whose value is null gives a null rawValue, so an explicit null
          // string is written.
          writer.writeString("consentType", consentType.value?.rawValue)
        }
      }
    }
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Holds the single saveCard field; its marshaller writes that field back in the same shape that
   * invoke reads.
   */
  data class Data(
    val saveCard: SaveCard
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], saveCard.marshaller())
    }

    companion object {
      /**
       * Records each saveCard argument as a reference to the variable of the same name, plus the
       * literal version "V2", matching the arguments in QUERY_DOCUMENT. The false marks the field
       * as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("saveCard", "saveCard", mapOf<String, Any>(
            "merchantKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "merchantKey"
            ),
            "accountKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "accountKey"
            ),
            "cardNumber" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "cardNumber"
            ),
            "nameOnCard" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "nameOnCard"
            ),
            "nickname" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "nickname"
            ),
            "customer" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "customer"
            ),
            "expiry" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "expiry"
            ),
            "checksum" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "checksum"
            ),
            "base64Request" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "base64Request"
            ),
            "landingSource" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "landingSource"
            ),
            "consentType" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "consentType"
            ),
            "version" to "V2"
          ), false, null)
        )

      /**
       * The !! throws if saveCard is missing or null, in line with the field being declared
       * non-nullable above.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val saveCard = readObject<SaveCard>(RESPONSE_FIELDS[0]) { reader ->
          SaveCard.invoke(reader)
        }!!
        Data(saveCard = saveCard)
      }
    }
  }

  data class SaveCard(
    val __typename: String,
    val token: String?
  ) {
    /**
     * The indices follow RESPONSE_FIELDS: 0 for __typename, 1 for token.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], token)
    }

    companion object {
      /**
       * The fourth argument marks nullability: __typename is required and token optional, which
       * matches the !! on one read and not the other.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("token", "token", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): SaveCard = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val token = readString(RESPONSE_FIELDS[1])
        SaveCard(__typename = __typename, token = token)
      }
    }
  }

  companion object {
    /**
     * Identifies the operation when composeRequestBody is asked for persisted queries, so it is
     * paired with the exact text of QUERY_DOCUMENT. Editing one without the other leaves them out
     * of step.
     */
    const val OPERATION_ID: String =
        "0d7d8e9b3085156333cf5ca29d20f946620f8e54c76166a4dc9e7301fe2a857e"

    /**
     * ${"$"} puts a literal dollar sign into the raw string. trimMargin strips the pipe margins,
     * then minify compacts the text once, when the companion is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation SaveCardMutation(${"$"}merchantKey: String!, ${"$"}accountKey: String!, ${"$"}cardNumber: String!, ${"$"}nameOnCard: String, ${"$"}nickname: String, ${"$"}customer: Customer!, ${"$"}expiry: CardExpiryInput!, ${"$"}checksum: String!, ${"$"}base64Request: String!, ${"$"}landingSource: String, ${"$"}consentType:ConsentType) {
        |  saveCard(merchantKey: ${"$"}merchantKey, accountKey: ${"$"}accountKey, cardNumber: ${"$"}cardNumber, nameOnCard: ${"$"}nameOnCard, nickname: ${"$"}nickname, customer: ${"$"}customer, expiry: ${"$"}expiry, checksum: ${"$"}checksum, base64Request: ${"$"}base64Request, landingSource: ${"$"}landingSource, consentType:${"$"}consentType, version: V2) {
        |    __typename
        |    token
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returned by name(); the string matches the mutation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SaveCardMutation"
    }
  }
}
