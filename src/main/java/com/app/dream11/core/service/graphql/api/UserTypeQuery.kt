/*
 * Defines a GraphQL query that fetches one user's GUID, numeric id, user type and team name,
 * optionally keyed by a userId variable. A caller builds UserTypeQuery. The request body is
 * composed from the operation id, the minified query document and the variables object, which
 * includes userId only when it is defined. Responses go through SimpleOperationResponseParser,
 * which calls responseFieldMapper to build Data, and Data builds User, each reading fields by
 * index from its own RESPONSE_FIELDS array. The marshaller methods write the same fields back by
 * the same indexes, so the indexes used in invoke and marshaller must stay aligned.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.app.dream11.core.service.graphql.api.type.UserType
import java.io.IOException
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * userId defaults to Input.absent(), so the userId variable is left out of the request unless the
 * caller passes a defined Input.
 */
data class UserTypeQuery(
  val userId: Input<kotlin.Int> = Input.absent()
) : Query<UserTypeQuery.Data, UserTypeQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only inputs that were explicitly set are sent with the query
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      if (this@UserTypeQuery.userId.defined) {
        this["userId"] = this@UserTypeQuery.userId.value
      }
    }

    // Mirrors valueMap, so an absent input writes nothing, while a defined input whose value is
    // null passes null to writeInt.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (this@UserTypeQuery.userId.defined) {
        writer.writeInt("userId", this@UserTypeQuery.userId.value)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the parsed type and the wrapped type, so wrapping returns its argument unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * The ByteString overload and both default-adapter overloads all end up in this one.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for automatic persisted queries and true for including the query document, so the
   * full query text goes in each request.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val user: User
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // Index 0 is the only field, the same one invoke reads.
      it.writeObject(RESPONSE_FIELDS[0], user.marshaller())
    }

    companion object {
      /**
       * The id argument refers to the userId variable by name, so the server takes its value from
       * variables(). The field is declared non-nullable, and invoke asserts this with !!, so a
       * null user throws while parsing.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("user", "user", mapOf<String, Any>(
          "id" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "userId"
          ))
        , false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          user = readObject<User>(RESPONSE_FIELDS[0]) { reader ->
            User(reader)
          }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * __typename defaults to Opponent only when a User is constructed directly, because invoke
   * always passes the server's value.
   */
  data class User(
    val __typename: String = "Opponent",
    val userGuid: String?,
    val id: Int,
    val userType: UserType?,
    val teamName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], userGuid)
      it.writeInt(RESPONSE_FIELDS[2], id)
      // Writes the enum's rawValue, the same string that invoke turns back into a UserType.
      it.writeString(RESPONSE_FIELDS[3], userType?.rawValue)
      it.writeString(RESPONSE_FIELDS[4], teamName)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("userGuid", "userGuid", null, true, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forEnum("userType", "userType", null, true, null),
        ResponseField.forString("teamName", "teamName", null, true, null)
      )

      /**
       * Reads by the RESPONSE_FIELDS indexes. __typename and id are asserted with !! to match
       * their non-nullable flags, while the other three stay nullable, and a null userType string
       * skips safeValueOf.
       */
      operator fun invoke(reader: ResponseReader): User = reader.run {
        User(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          userGuid = readString(RESPONSE_FIELDS[1]),
          id = readInt(RESPONSE_FIELDS[2])!!,
          userType = readString(RESPONSE_FIELDS[3])?.let{ UserType.Companion.safeValueOf(it) },
          teamName = readString(RESPONSE_FIELDS[4])
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Sent as the operation's id in request bodies.
     */
    const val OPERATION_ID: String = "81069053c00250161cbf40f4cbeedced56190d7332c395ed1d4fa3fe764b454d"

    /**
     * Minified once when the companion initializes. Each field in the selection has a matching
     * entry in User.RESPONSE_FIELDS, which invoke uses to read it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        query UserTypeQuery(${'$'}userId: Int) {
          user(id: ${'$'}userId) {
            __typename
            userGuid
            id
            userType
            teamName
          }
        }
        """.trimIndent()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UserTypeQuery"
    }
  }
}
