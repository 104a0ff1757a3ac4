/*
 * Defines a GraphQL query with no variables that fetches the me object, with its nested state and
 * firebaseKey objects, for an Apollo client. The client sends the body from composeRequestBody and
 * passes the JSON reply to parse. The parser calls responseFieldMapper, which runs Data.invoke,
 * then Me.invoke, then the State and FirebaseKey readers in turn. Each type keeps a private
 * RESPONSE_FIELDS array. Its invoke reader and its marshaller both reach fields by index in that
 * array, so reading and writing use the same order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.UserType
import com.app.dream11.core.service.graphql.api.type.VerificationStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Data serves as both the raw and the wrapped result type, and wrapData returns its input
 * unchanged, so callers receive the parsed Data as is.
 */
class MeQuery : Query<MeQuery.Data, MeQuery.Data, Operation.Variables> {
  /**
   * Returns the minified document, which the companion object builds once when it is first used.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun operationId(): String = OPERATION_ID

  /**
   * The document declares no variables, so the request body carries an empty variables set.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This is the entry point the response parser uses. It reads the root object exactly as
   * Data.Mapper does.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data.invoke(reader)
  }

  override fun wrapData(data: Data?): Data? = data

  /**
   * The other three parse overloads all end here. A ByteString is wrapped in an okio Buffer first,
   * and a call without adapters uses ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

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
   * The false and true arguments map to autoPersistQueries and withQueryDocument. The default body
   * therefore includes the full query text instead of relying on a persisted id alone.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Use this overload to pick the persisted-query mode or to leave the document out of the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the response. The me field is non-nullable, matching its non-optional entry in
   * RESPONSE_FIELDS.
   */
  data class Data(
    val me: Me
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], me.marshaller())
    }

    companion object {
      /**
       * The fourth argument is the optional flag. Here false marks me as required.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("me", "me", null, false, null)
      )

      /**
       * readObject returns null when me is missing or null. The !! then throws, so parsing fails
       * instead of building a Data without a user.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(me = readObject<Me>(RESPONSE_FIELDS[0]) { reader ->
          Me.invoke(reader)
        }!!)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data.invoke(reader)
      }
    }
  }

  /**
   * __typename, id, showOnboarding and verified are non-null, matching the entries marked false
   * for optional. All other fields may be null. The "User" default for __typename only applies
   * when an instance is built by hand, because invoke always passes the value it reads.
   */
  data class Me(
    val __typename: String = "User",
    val id: Int,
    val emailId: String?,
    val userType: UserType?,
    val teamName: String?,
    val showOnboarding: Boolean,
    val verified: VerificationStatus,
    val name: String?,
    val isMobileVerified: Boolean?,
    val userSegment: Int?,
    val mobileNumber: String?,
    val referralCode: String?,
    val firstNameV1: String?,
    val utmRef: String?,
    val utmSource: String?,
    val state: State?,
    val firebaseKey: FirebaseKey?
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order. Enums go out as their rawValue strings, and a null
     * state or firebaseKey is written as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], emailId)
      // When userType is null, the safe call writes a null string instead of failing.
      writer.writeString(RESPONSE_FIELDS[3], userType?.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], teamName)
      writer.writeBoolean(RESPONSE_FIELDS[5], showOnboarding)
      writer.writeString(RESPONSE_FIELDS[6], verified.rawValue)
      writer.writeString(RESPONSE_FIELDS[7], name)
      writer.writeBoolean(RESPONSE_FIELDS[8], isMobileVerified)
      writer.writeInt(RESPONSE_FIELDS[9], userSegment)
      writer.writeString(RESPONSE_FIELDS[10], mobileNumber)
      writer.writeString(RESPONSE_FIELDS[11], referralCode)
      writer.writeString(RESPONSE_FIELDS[12], firstNameV1)
      writer.writeString(RESPONSE_FIELDS[13], utmRef)
      writer.writeString(RESPONSE_FIELDS[14], utmSource)
      writer.writeObject(RESPONSE_FIELDS[15], state?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[16], firebaseKey?.marshaller())
    }

    companion object {
      /**
       * The index of each entry is shared by invoke and marshaller. Adding or reordering a field
       * means updating both, or values land in the wrong fields. Entry 15 is state and entry 16 is
       * firebaseKey.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("emailId", "emailId", null, true, null),
        ResponseField.forEnum("userType", "userType", null, true, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forBoolean("showOnboarding", "showOnboarding", null, false, null),
        ResponseField.forEnum("verified", "verified", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, true, null),
        ResponseField.forInt("userSegment", "userSegment", null, true, null),
        ResponseField.forString("mobileNumber", "mobileNumber", null, true, null),
        ResponseField.forString("referralCode", "referralCode", null, true, null),
        ResponseField.forString("firstNameV1", "firstNameV1", null, true, null),
        ResponseField.forString("utmRef", "utmRef", null, true, null),
        ResponseField.forString("utmSource", "utmSource", null, true, null),
        ResponseField.forObject("state", "state", null, true, null),
        ResponseField.forObject("firebaseKey", "firebaseKey", null, true, null)
      )

      /**
       * Reads each field by its index. The !! on the four required fields throws if the reply
       * leaves any of them out or sets it to null.
       */
      operator fun invoke(reader: ResponseReader): Me = reader.run {
        Me(__typename = readString(RESPONSE_FIELDS[0])!!, id = readInt(RESPONSE_FIELDS[1])!!,
            emailId = readString(RESPONSE_FIELDS[2]), userType =
            readString(RESPONSE_FIELDS[3])?.let {
              // safeValueOf runs only when a userType string is present. A missing userType stays
              // null without reaching the enum lookup.
              UserType.safeValueOf(it) }, teamName = readString(RESPONSE_FIELDS[4]), showOnboarding =
            readBoolean(RESPONSE_FIELDS[5])!!, verified =
            VerificationStatus.safeValueOf(readString(RESPONSE_FIELDS[6])!!), name =
            readString(RESPONSE_FIELDS[7]), isMobileVerified = readBoolean(RESPONSE_FIELDS[8]),
            userSegment = readInt(RESPONSE_FIELDS[9]), mobileNumber =
            readString(RESPONSE_FIELDS[10]), referralCode = readString(RESPONSE_FIELDS[11]),
            firstNameV1 = readString(RESPONSE_FIELDS[12]), utmRef = readString(RESPONSE_FIELDS[13]),
            utmSource = readString(RESPONSE_FIELDS[14]), state =
            readObject<State>(RESPONSE_FIELDS[15]) { reader ->
          State.invoke(reader)
        }, firebaseKey = readObject<FirebaseKey>(RESPONSE_FIELDS[16]) { reader ->
          FirebaseKey.invoke(reader)
        })
      }

      /**
       * Wraps invoke so it can be used where a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper.invoke { reader ->
        Me.invoke(reader)
      }
    }
  }

  /**
   * Every State field is required, so invoke throws if any of them is missing.
   */
  data class State(
    val __typename: String = "State",
    val id: Int,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      /**
       * Any of the three reads returning null makes its !! throw, which aborts the whole Me parse.
       */
      operator fun invoke(reader: ResponseReader): State = reader.run {
        State(__typename = readString(RESPONSE_FIELDS[0])!!, id =
            readInt(RESPONSE_FIELDS[1])!!,
            name = readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<State> = ResponseFieldMapper.invoke { reader ->
        State.invoke(reader)
      }
    }
  }

  /**
   * Only __typename is required here. The three project fields may each be null independently.
   */
  data class FirebaseKey(
    val __typename: String = "FirebaseData",
    val firebaseProjectName: String?,
    val firebaseProjectApiKey: String?,
    val firebaseProjectDbUrl: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], firebaseProjectName)
      writer.writeString(RESPONSE_FIELDS[2], firebaseProjectApiKey)
      writer.writeString(RESPONSE_FIELDS[3], firebaseProjectDbUrl)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("firebaseProjectName", "firebaseProjectName", null, true, null),
        ResponseField.forString("firebaseProjectApiKey", "firebaseProjectApiKey", null, true, null),
        ResponseField.forString("firebaseProjectDbUrl", "firebaseProjectDbUrl", null, true, null)
      )

      /**
       * Reads the four fields by index. Only __typename is asserted non-null.
       */
      operator fun invoke(reader: ResponseReader): FirebaseKey = reader.run {
        FirebaseKey(__typename = readString(RESPONSE_FIELDS[0])!!, firebaseProjectName =
            readString(RESPONSE_FIELDS[1]), firebaseProjectApiKey =
            readString(RESPONSE_FIELDS[2]),
            firebaseProjectDbUrl = readString(RESPONSE_FIELDS[3])
        )
      }

      fun Mapper(): ResponseFieldMapper<FirebaseKey> = ResponseFieldMapper.invoke { reader ->
        FirebaseKey.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId as the identifier for this operation. It must be updated whenever
     * QUERY_DOCUMENT changes.
     */
    const val OPERATION_ID: String =
        "720243216f7c9f57d5a91be6bb088d89e4b8baaf75aa51cee8f39f24d76d8273"

    /**
     * The selection set mirrors the RESPONSE_FIELDS of Me, State and FirebaseKey. A field added
     * here without a matching reader entry, or the reverse, leaves the parsed objects out of step
     * with the reply.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query MeQuery {\n  me {\n    __typename\n    id\n    emailId\n    userType\n    teamName\n    showOnboarding\n    verified\n    name\n    isMobileVerified\n    userSegment\n    mobileNumber\n    referralCode\n    firstNameV1\n    utmRef\n    utmSource\n    state {\n      __typename\n      id\n      name\n    }\n    firebaseKey {\n      __typename\n      firebaseProjectName\n      firebaseProjectApiKey\n      firebaseProjectDbUrl\n    }\n  }\n}")

    /**
     * Returns the same name the document declares after the query keyword.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MeQuery"
    }
  }
}
