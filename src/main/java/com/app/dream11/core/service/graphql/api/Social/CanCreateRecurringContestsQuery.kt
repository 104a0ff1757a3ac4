/*
 * Asks the GraphQL server whether recurring contests can be created for one group and reads back a
 * single boolean. The query object holds the groupId and exposes it as the only variable, both in
 * the variables map and in the marshaller that writes the request. It also supplies the minified
 * document, the operation name and the operation id. OperationRequestBodyComposer builds the
 * request bodies, and SimpleOperationResponseParser parses responses by calling
 * responseFieldMapper to build Data from a ResponseReader. Every parse overload ends in the
 * BufferedSource one, using default scalar adapters when none are passed.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.OperationName
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

public data class CanCreateRecurringContestsQuery(
  public val groupId: String
) : Query<CanCreateRecurringContestsQuery.Data, CanCreateRecurringContestsQuery.Data,
    Operation.Variables> {
  /**
   * JVM transient, so it is left out of Java serialization. Both members read groupId through the
   * outer instance, so the map and the written request always carry the same value.
   */
  @Transient
  private val variables: Operation.Variables =
      object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { result ->
      result["groupId"] = this@CanCreateRecurringContestsQuery.groupId
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("groupId", this@CanCreateRecurringContestsQuery.groupId)
    }
  }

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Wraps the bytes in an okio Buffer so that the BufferedSource overload does the parsing.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * By default the body has no persisted-query extension, includes the query document and uses the
   * default scalar adapters.
   */
  @JvmOverloads
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The data type and the wrapped type are the same here, so the data is returned unchanged.
   */
  public override fun wrapData(data: Data?): Data? = data

  public override fun operationId(): String = OPERATION_ID

  public data class Data(
    public val canCreateRecurringContests: Boolean
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], this@Data.canCreateRecurringContests)
    }

    public companion object {
      /**
       * The one field takes its groupId argument from the query variable of that name rather than
       * from a literal. The false argument marks the field as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean(
            "canCreateRecurringContests"
            , "canCreateRecurringContests", mapOf(Pair("groupId",
            mapOf(Pair("kind", "Variable"),
            Pair("variableName", "groupId")))), false, null)
      )

      public operator fun invoke(reader: ResponseReader): Data {
        // The !! throws when the reader yields null for this field, so a missing flag fails
        // parsing instead of becoming false.
        val canCreateRecurringContests: Boolean = reader.readBoolean(RESPONSE_FIELDS[0])!!
        return Data(canCreateRecurringContests)
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }
    }
  }

  public companion object {
    /**
     * Returned by operationId() and passed to the body composer along with the document.
     */
    public const val OPERATION_ID: String =
        "22355c81b5af8fa2d3d92581ffa01c83f0bb8b86e769304c39b1af2fbd960eb5"

    /**
     * Minified once, when the companion is initialised. The ${'$'} escapes stop Kotlin from
     * treating the GraphQL variable's dollar sign as a string template.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query CanCreateRecurringContests(${'$'}groupId: String!) {
        |  canCreateRecurringContests(groupId: ${'$'}groupId)
        |}
        """.trimMargin())

    /**
     * Must match the operation name written in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "CanCreateRecurringContests"
    }
  }
}
