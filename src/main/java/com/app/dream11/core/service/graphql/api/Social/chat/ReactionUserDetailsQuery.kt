/*
 * Fetches reaction user details for a list of user ids as a GraphQL query over Apollo's runtime.
 * The caller builds the query from ids, and the variables object serializes them into the request
 * body. The response is parsed through SimpleOperationResponseParser, which calls
 * responseFieldMapper and builds Data and then each ReactionUserDetail from a ResponseReader. Each
 * type's marshaller writes fields in the same RESPONSE_FIELDS order that its reader uses.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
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

data class ReactionUserDetailsQuery(
  val userIds: List<String>
) : Query<ReactionUserDetailsQuery.Data, ReactionUserDetailsQuery.Data, Operation.Variables> {
  /**
   * Built once per instance from userIds. It is not a constructor property, so data-class equals,
   * hashCode and copy depend only on userIds.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Holds the raw list under the same key the query document declares as $userIds.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["userIds"] = userIds

      return result
    }

    // Each id is written through the CustomType.ID adapter, not as a plain string, so the
    // configured ScalarTypeAdapters decide its JSON form. An empty userIds list writes an empty
    // array.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeList("userIds") { listItemWriter ->
        userIds.forEach { value ->
          listItemWriter.writeCustom(CustomType.ID, value)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This is the entry point that SimpleOperationResponseParser uses to turn the "data" object into
   * Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(
      source = source,
      operation = this,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * The ByteString and no-adapter overloads all end in the BufferedSource overload, which falls
   * back to ScalarTypeAdapters.DEFAULT when none is given.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = this.parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      this.parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      this.parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Defaults to sending the full query document without automatic persisted queries. The
   * three-argument overload lets callers change both flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = this.composeRequestBody(ScalarTypeAdapters.DEFAULT)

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

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the response and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val reactionUserDetails: List<ReactionUserDetail?>?
  ) : Operation.Data {
    /**
     * A null list is passed to writeList as null and nothing is iterated. A null element is
     * written through writeObject(null), so it stays in place as a null entry.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeList(RESPONSE_FIELDS[0], this.reactionUserDetails, { list, listItemWriter ->
        list?.forEach { listItem ->
          listItemWriter.writeObject(listItem?.marshaller())
        }
      })
    }

    companion object {
      /**
       * The argument entry marks userIds as a reference to the operation variable rather than a
       * literal. The reader resolves it from variables() when it needs the field's arguments.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList(
          responseName = "reactionUserDetails",
          fieldName = "reactionUserDetails",
          arguments = mapOf(
              "userIds" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "userIds"
              )
          ),
          optional = true,
          conditions = null
      ))

      /**
       * Both the list and its elements may be null, which matches the nullable
       * List<ReactionUserDetail?>? type.
       */
      operator fun invoke(reader: ResponseReader): ReactionUserDetailsQuery.Data {
        return ReactionUserDetailsQuery.Data(
            reactionUserDetails = reader.readList(RESPONSE_FIELDS[0]) { listItemReader ->
              listItemReader.readObject<ReactionUserDetailsQuery.ReactionUserDetail> { readerObj ->
                ReactionUserDetailsQuery.ReactionUserDetail(readerObj)
              }
            }
        )
      }

      fun Mapper(): ResponseFieldMapper<ReactionUserDetailsQuery.Data> =
          object : ResponseFieldMapper<ReactionUserDetailsQuery.Data> {
            override fun map(responseReader: ResponseReader): ReactionUserDetailsQuery.Data =
                Data(responseReader)
          }
    }
  }

  /**
   * __typename defaults to "ReactedUsersResponse" for instances built in code. Parsed instances
   * take whatever the server sends.
   */
  data class ReactionUserDetail(
    val __typename: String = "ReactedUsersResponse",
    val id: String,
    val teamName: String,
    val profilePicUrl: String?,
    val userFullName: String?,
    val userGuid: String?
  ) {
    /**
     * The index order 0..5 must match both RESPONSE_FIELDS and invoke. Reordering the array
     * without updating these lines would write values under the wrong field names.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      // The cast is needed because the array is typed as plain ResponseField, even though
      // forCustomType builds a CustomTypeField.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
      it.writeString(RESPONSE_FIELDS[2], this.teamName)
      it.writeString(RESPONSE_FIELDS[3], this.profilePicUrl)
      it.writeString(RESPONSE_FIELDS[4], this.userFullName)
      it.writeString(RESPONSE_FIELDS[5], this.userGuid)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
      ), ResponseField.forCustomType(
          responseName = "id",
          fieldName = "id",
          arguments = null,
          optional = false,
          scalarType = CustomType.ID,
          conditions = null
      ), ResponseField.forString(
          responseName = "teamName",
          fieldName = "teamName",
          arguments = null,
          optional = false,
          conditions = null
      ), ResponseField.forString(
          responseName = "profilePicUrl",
          fieldName = "profilePicUrl",
          arguments = null,
          optional = true,
          conditions = null
      ), ResponseField.forString(
          responseName = "userFullName",
          fieldName = "userFullName",
          arguments = null,
          optional = true,
          conditions = null
      ), ResponseField.forString(
          responseName = "userGuid",
          fieldName = "userGuid",
          arguments = null,
          optional = true,
          conditions = null
      ))

      /**
       * __typename, id and teamName are declared non-optional and are forced with !!, so a null or
       * missing value throws while parsing. The last three may be null.
       */
      operator fun invoke(reader: ResponseReader): ReactionUserDetailsQuery.ReactionUserDetail =
          ReactionUserDetail(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          teamName = reader.readString(RESPONSE_FIELDS[2])!!,
          profilePicUrl = reader.readString(RESPONSE_FIELDS[3]),
          userFullName = reader.readString(RESPONSE_FIELDS[4]),
          userGuid = reader.readString(RESPONSE_FIELDS[5])
      )

      fun Mapper(): ResponseFieldMapper<ReactionUserDetailsQuery.ReactionUserDetail> =
          object : ResponseFieldMapper<ReactionUserDetailsQuery.ReactionUserDetail> {
        override fun map(responseReader: ResponseReader):
            ReactionUserDetailsQuery.ReactionUserDetail = ReactionUserDetail(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() as the identifier of this operation.
     */
    const val OPERATION_ID: String =
        "022491dd801dc364da923236f620a214eda6758d4e7a4b580c62f3e4688e4419"

    /**
     * In the raw string, ${'$'} yields a literal dollar sign so that $userIds is not read as
     * Kotlin interpolation. trimMargin removes the leading bars, and minify compacts the
     * whitespace before the text is sent. The [ID!]! type requires a non-null list of non-null
     * ids, which matches List<String>.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query ReactionUserDetailsQuery(${'$'}userIds: [ID!]!) {
        |  reactionUserDetails(userIds: ${'$'}userIds) {
        |    __typename
        |    id
        |    teamName
        |    profilePicUrl
        |    userFullName
        |    userGuid
        |  }
        |}
        """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      // This is the same operation name as in QUERY_DOCUMENT.
      override fun name(): String = "ReactionUserDetailsQuery"
    }
  }
}
