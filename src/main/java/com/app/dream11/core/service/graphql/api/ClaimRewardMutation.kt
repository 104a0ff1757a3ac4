/*
 * Sends a GraphQL mutation that claims a loyalty reward by its id and turns the reply into typed
 * Kotlin objects. The outer class holds the reward id and exposes it as the single "rewardId"
 * variable. It also supplies the query text, operation name and operation id that
 * OperationRequestBodyComposer reads to build the request body. On the way back,
 * SimpleOperationResponseParser calls responseFieldMapper, so Data.invoke reads the
 * claimLoyaltyReward object and ClaimLoyaltyReward.invoke reads its two fields. The marshallers
 * run the reverse path, writing the same fields from the same RESPONSE_FIELDS arrays.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class ClaimRewardMutation(
  public val rewardId: String
) : Mutation<ClaimRewardMutation.Data, ClaimRewardMutation.Data, Operation.Variables> {
  /**
   * Transient keeps this anonymous variables holder out of Java serialization of the mutation.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The linked map keeps variables in insertion order; here it holds one entry, keyed by the
    // same name the query declares.
    override fun valueMap(): Map<String, Any?> = linkedMapOf<String, Any?>(
      "rewardId" to rewardId
    )

    // The qualified this reaches the outer rewardId from inside the anonymous object, and
    // writeString matches the String! type declared in the query.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("rewardId", this@ClaimRewardMutation.rewardId)
    }
  }

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

  /**
   * Data is both the raw and the wrapped result type, so it passes through unchanged.
   */
  public override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so this overload can reuse the BufferedSource
   * parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT; the query selects only built-in String and Boolean
   * scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQuery false and withQueryDocument true, the body carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString {
    val scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  public override fun operationId(): String = OPERATION_ID

  /**
   * Lets callers pick persisted-query mode; with withQueryDocument false the body omits the query
   * text.
   */
  public override fun composeRequestBody(
    autoPersistQuery: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument,
          scalarTypeAdapters)

  public data class ClaimLoyaltyReward(
    public val __typename: String = "ClaimLoyaltyRewardResult",
    public val success: Boolean
  ) {
    // Writes fields by index into RESPONSE_FIELDS, so the array order must match these calls.
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer
        ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], success)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("success", "success", null, false, null)
      )

      /**
       * Both fields are declared non-optional; if the server sends null for either, the !! throws
       * a NullPointerException.
       */
      public operator fun invoke(reader: ResponseReader): ClaimLoyaltyReward {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val success = reader.readBoolean(RESPONSE_FIELDS[1])!!
        return ClaimLoyaltyReward(
               __typename, success)
      }

      public fun Mapper(): ResponseFieldMapper<ClaimLoyaltyReward> =
          ResponseFieldMapper { responseReader ->
            ClaimLoyaltyReward.invoke(responseReader)
          }
    }
  }

  public data class Data(
    public val claimLoyaltyReward: ClaimLoyaltyReward
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], claimLoyaltyReward.marshaller())
    }

    public companion object {
      /**
       * The id argument refers to the rewardId variable instead of a literal value, mirroring
       * claimLoyaltyReward(id: $rewardId) in the query.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          responseName = "claimLoyaltyReward",
          fieldName = "claimLoyaltyReward",
          arguments = mapOf<String, Any?>(
            "id" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "rewardId"
            )
          ),
          optional = false,
          conditions = null
        )
      )

      public fun invoke(reader: ResponseReader): Data {
        // readObject gives the lambda a reader scoped to the nested object; the !! throws if the
        // whole result is null.
        val claimLoyaltyReward = reader.readObject<ClaimLoyaltyReward>(RESPONSE_FIELDS[0]) {
            reader ->
          ClaimLoyaltyReward.invoke(reader)
        }!!
        return Data(
               claimLoyaltyReward)
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
          responseReader -> Data.invoke(responseReader) }
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "1df0031463ec1e125681d34bdc0c6dc98928f0f58765e2dfa8115ddb3e07b64b"

    /**
     * trimMargin removes the leading bars, ${'$'} yields a literal dollar sign, and minify then
     * compacts the whitespace.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation claimReward(${'$'}rewardId: String!) {
          |  claimLoyaltyReward(id: ${'$'}rewardId) {
          |    __typename
          |    success
          |  }
          |}
          """.trimMargin())

    /**
     * Returns claimReward, the same name the mutation carries in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "claimReward"
    }
  }
}
