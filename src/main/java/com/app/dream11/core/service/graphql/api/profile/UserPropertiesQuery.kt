/*
 * Defines a GraphQL query with no variables that fetches the current user's `me` object, with its
 * nested userProperties and state selections, and converts between that query's JSON and Kotlin
 * data classes. Requests are built by composeRequestBody from QUERY_DOCUMENT and OPERATION_NAME.
 * Responses go through the parse overloads to SimpleOperationResponseParser, which calls
 * responseFieldMapper and so Data.invoke, Me.invoke, UserProperties.invoke and State.invoke down
 * the tree. Each nested class keeps a private RESPONSE_FIELDS array that its reader and its
 * marshaller both index by position, so both must use the same index for the same field.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.UserType
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped data type, and the class holds no state of its own
 * beyond the constants in its companion.
 */
class UserPropertiesQuery : Query<UserPropertiesQuery.Data, UserPropertiesQuery.Data, Operation.Variables> {

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query declares no variables, so the composer serialises this empty object as the request's
   * variables.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point for reading: the parser passes a ResponseReader on the data object, and
   * Data.invoke builds the whole tree from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }

  /**
   * Raw and wrapped types are both Data, so wrapping is the identity and a null data stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Reads the JSON body from source; the parser builds Data through responseFieldMapper and places
   * any GraphQL errors in the returned Response.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * Copies the bytes into a new okio Buffer so they can be read as a BufferedSource, then
   * delegates to the source overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * ScalarTypeAdapters.DEFAULT is enough here because every field in the query is a String, Int,
   * Double or an enum read as a string.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Uses autoPersistQueries false and withQueryDocument true, so the full query text is sent
   * rather than OPERATION_ID alone.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Lets the caller choose persisted-query behaviour; for example true and false sends the
   * operation id hash without the query text, which relies on the server recognising that id.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Sent as the persisted-query hash when autoPersistQueries is true.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * me is non-nullable here, matching the false optional flag on its response field.
   */
  data class Data(
    val me: Me
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], me.marshaller())
    }

    companion object {
      /**
       * The fourth argument false marks "me" as non-optional, which agrees with the !! in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("me", "me", null, false,
          null))

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The !! throws a NullPointerException if the response has me as null or missing, instead
        // of producing a Data.
        val me = readObject<Me>(RESPONSE_FIELDS[0]) { reader ->
          Me.invoke(reader)
        }!!
        Data(
          me = me
        )
      }

      /**
       * Gives the same mapping as the query's responseFieldMapper, for callers that need a
       * ResponseFieldMapper of Data directly.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data.invoke(it)
      }
    }
  }

  /**
   * Every field except __typename is nullable, so a missing userType, userProperties, state or
   * geoStateId yields null rather than an error. The __typename default applies only when a Me is
   * built directly; invoke always passes the value read.
   */
  data class Me(
    val __typename: String = "User",
    val userType: UserType?,
    val userProperties: UserProperties?,
    val state: State?,
    val geoStateId: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum is written as its rawValue string, the inverse of the readString and
      // UserType.safeValueOf step in invoke; a null userType writes null.
      writer.writeString(RESPONSE_FIELDS[1], userType?.rawValue)
      // A null child passes a null marshaller, so the field is written as null rather than as a
      // nested object.
      writer.writeObject(RESPONSE_FIELDS[2], userProperties?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], state?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[4], geoStateId)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("userType", "userType", null, true, null),
        ResponseField.forObject("userProperties", "userProperties", null, true, null),
        ResponseField.forObject("state", "state", null, true, null),
        ResponseField.forInt("geoStateId", "geoStateId", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Me = reader.run {
        // __typename is marked non-optional, so a null here throws a NullPointerException.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The string is converted to UserType only when present; a null stays null without calling
        // safeValueOf.
        val userType = readString(RESPONSE_FIELDS[1])?.let { UserType.safeValueOf(it) }
        // The nested reader runs only for a non-null object: "state":
        // {"__typename":"State","id":5} gives State(id = 5), while "state": null gives null.
        val userProperties = readObject<UserProperties>(RESPONSE_FIELDS[2]) { reader ->
          UserProperties.invoke(reader)
        }
        val state = readObject<State>(RESPONSE_FIELDS[3]) { reader ->
          State.invoke(reader)
        }
        // geoStateId is read on its own; nothing in this class relates it to state.id.
        val geoStateId = readInt(RESPONSE_FIELDS[4])
        Me(
          __typename = __typename,
          userType = userType,
          userProperties = userProperties,
          state = state,
          geoStateId = geoStateId
        )
      }

      fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper.invoke {
        Me.invoke(it)
      }
    }
  }

  /**
   * Apart from __typename, all 23 fields are nullable and typed exactly as their forInt, forDouble
   * or forString entries in RESPONSE_FIELDS.
   */
  data class UserProperties(
    val __typename: String = "UserProperties",
    val allowSmsNotification: Int?,
    val commEmailId: String?,
    val country: String?,
    val currentAccountBalance: Double?,
    val currentCashBonusBalance: Double?,
    val currentDepositBalance: Double?,
    val currentWinningsBalance: Double?,
    val dateOfBirth: String?,
    val firstName: String?,
    val email: String?,
    val familyId: Int?,
    val fpvScore: Double?,
    val isCommEmailVerified: Int?,
    val isMobileVerified: Int?,
    val phone: String?,
    val refId: Int?,
    val regFromWlsId: Int?,
    val registrationSource: String?,
    val state: String?,
    val teamName: String?,
    val userId: Int?,
    val userSegment: Int?,
    val utmFullString: String?
  ) {
    /**
     * Index i in each write matches index i in RESPONSE_FIELDS and in the reader, so adding or
     * removing a field means changing the query text, the array, the constructor, the reader and
     * this marshaller together.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], allowSmsNotification)
      writer.writeString(RESPONSE_FIELDS[2], commEmailId)
      writer.writeString(RESPONSE_FIELDS[3], country)
      // Balance values pass through as Doubles unchanged; no rounding happens in this class.
      writer.writeDouble(RESPONSE_FIELDS[4], currentAccountBalance)
      writer.writeDouble(RESPONSE_FIELDS[5], currentCashBonusBalance)
      writer.writeDouble(RESPONSE_FIELDS[6], currentDepositBalance)
      writer.writeDouble(RESPONSE_FIELDS[7], currentWinningsBalance)
      writer.writeString(RESPONSE_FIELDS[8], dateOfBirth)
      writer.writeString(RESPONSE_FIELDS[9], firstName)
      writer.writeString(RESPONSE_FIELDS[10], email)
      writer.writeInt(RESPONSE_FIELDS[11], familyId)
      writer.writeDouble(RESPONSE_FIELDS[12], fpvScore)
      // These flags are Ints rather than Booleans, matching forInt in RESPONSE_FIELDS, so any
      // true/false reading is left to callers.
      writer.writeInt(RESPONSE_FIELDS[13], isCommEmailVerified)
      writer.writeInt(RESPONSE_FIELDS[14], isMobileVerified)
      writer.writeString(RESPONSE_FIELDS[15], phone)
      writer.writeInt(RESPONSE_FIELDS[16], refId)
      writer.writeInt(RESPONSE_FIELDS[17], regFromWlsId)
      writer.writeString(RESPONSE_FIELDS[18], registrationSource)
      // This state is a plain String of UserProperties, separate from the State object on Me.
      writer.writeString(RESPONSE_FIELDS[19], state)
      writer.writeString(RESPONSE_FIELDS[20], teamName)
      writer.writeInt(RESPONSE_FIELDS[21], userId)
      writer.writeInt(RESPONSE_FIELDS[22], userSegment)
      writer.writeString(RESPONSE_FIELDS[23], utmFullString)
    }

    companion object {
      /**
       * Response keys equal field names throughout because the query uses no aliases.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("allowSmsNotification", "allowSmsNotification", null, true, null),
        ResponseField.forString("commEmailId", "commEmailId", null, true, null),
        ResponseField.forString("country", "country", null, true, null),
        ResponseField.forDouble("currentAccountBalance", "currentAccountBalance", null, true, null),
        ResponseField.forDouble("currentCashBonusBalance", "currentCashBonusBalance", null, true, null),
        ResponseField.forDouble("currentDepositBalance", "currentDepositBalance", null, true, null),
        ResponseField.forDouble("currentWinningsBalance", "currentWinningsBalance", null, true, null),
        ResponseField.forString("dateOfBirth", "dateOfBirth", null, true, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("email", "email", null, true, null),
        ResponseField.forInt("familyId", "familyId", null, true, null),
        ResponseField.forDouble("fpvScore", "fpvScore", null, true, null),
        ResponseField.forInt("isCommEmailVerified", "isCommEmailVerified", null, true, null),
        ResponseField.forInt("isMobileVerified", "isMobileVerified", null, true, null),
        ResponseField.forString("phone", "phone", null, true, null),
        ResponseField.forInt("refId", "refId", null, true, null),
        ResponseField.forInt("regFromWlsId", "regFromWlsId", null, true, null),
        ResponseField.forString("registrationSource", "registrationSource", null, true, null),
        ResponseField.forString("state", "state", null, true, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forInt("userId", "userId", null, true, null),
        ResponseField.forInt("userSegment", "userSegment", null, true, null),
        ResponseField.forString("utmFullString", "utmFullString", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): UserProperties = reader.run {
        // Only __typename is forced non-null; every other read below may return null without
        // failing.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val allowSmsNotification = readInt(RESPONSE_FIELDS[1])
        val commEmailId = readString(RESPONSE_FIELDS[2])
        val country = readString(RESPONSE_FIELDS[3])
        val currentAccountBalance = readDouble(RESPONSE_FIELDS[4])
        val currentCashBonusBalance = readDouble(RESPONSE_FIELDS[5])
        val currentDepositBalance = readDouble(RESPONSE_FIELDS[6])
        val currentWinningsBalance = readDouble(RESPONSE_FIELDS[7])
        val dateOfBirth = readString(RESPONSE_FIELDS[8])
        val firstName = readString(RESPONSE_FIELDS[9])
        val email = readString(RESPONSE_FIELDS[10])
        val familyId = readInt(RESPONSE_FIELDS[11])
        val fpvScore = readDouble(RESPONSE_FIELDS[12])
        val isCommEmailVerified = readInt(RESPONSE_FIELDS[13])
        val isMobileVerified = readInt(RESPONSE_FIELDS[14])
        val phone = readString(RESPONSE_FIELDS[15])
        val refId = readInt(RESPONSE_FIELDS[16])
        val regFromWlsId = readInt(RESPONSE_FIELDS[17])
        val registrationSource = readString(RESPONSE_FIELDS[18])
        val state = readString(RESPONSE_FIELDS[19])
        val teamName = readString(RESPONSE_FIELDS[20])
        val userId = readInt(RESPONSE_FIELDS[21])
        val userSegment = readInt(RESPONSE_FIELDS[22])
        val utmFullString = readString(RESPONSE_FIELDS[23])
        UserProperties(
          __typename = __typename,
          allowSmsNotification = allowSmsNotification,
          commEmailId = commEmailId,
          country = country,
          currentAccountBalance = currentAccountBalance,
          currentCashBonusBalance = currentCashBonusBalance,
          currentDepositBalance = currentDepositBalance,
          currentWinningsBalance = currentWinningsBalance,
          dateOfBirth = dateOfBirth,
          firstName = firstName,
          email = email,
          familyId = familyId,
          fpvScore = fpvScore,
          isCommEmailVerified = isCommEmailVerified,
          isMobileVerified = isMobileVerified,
          phone = phone,
          refId = refId,
          regFromWlsId = regFromWlsId,
          registrationSource = registrationSource,
          state = state,
          teamName = teamName,
          userId = userId,
          userSegment = userSegment,
          utmFullString = utmFullString
        )
      }

      fun Mapper(): ResponseFieldMapper<UserProperties> = ResponseFieldMapper.invoke {
        UserProperties.invoke(it)
      }
    }
  }

  /**
   * Unlike the other nested types, id is non-nullable, so a state object that is present must
   * carry an id.
   */
  data class State(
    val __typename: String = "State",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): State = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Throws if state is present but its id is null, even though state itself is optional on
        // Me.
        val id = readInt(RESPONSE_FIELDS[1])!!
        State(
          __typename = __typename,
          id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<State> = ResponseFieldMapper.invoke {
        State.invoke(it)
      }
    }
  }

  companion object {
    /**
     * Kept as a literal, so editing QUERY_DOCUMENT does not change the id that operationId()
     * reports.
     */
    const val OPERATION_ID: String = "5cdd0b560305258e18cb067e44b7b22faee814e24da933356c3c4d713dbf7119"

    /**
     * trimMargin strips the leading bars and indentation, then QueryDocumentMinifier collapses the
     * whitespace; a field dropped from this selection comes back absent and reads as null, or
     * throws where the reader uses !!.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query UserPropertiesQuery {
      |  me {
      |    __typename
      |    userType
      |    userProperties {
      |      __typename
      |      allowSmsNotification
      |      commEmailId
      |      country
      |      currentAccountBalance
      |      currentCashBonusBalance
      |      currentDepositBalance
      |      currentWinningsBalance
      |      dateOfBirth
      |      firstName
      |      email
      |      familyId
      |      fpvScore
      |      isCommEmailVerified
      |      isMobileVerified
      |      phone
      |      refId
      |      regFromWlsId
      |      registrationSource
      |      state
      |      teamName
      |      userId
      |      userSegment
      |      utmFullString
      |    }
      |    state {
      |      __typename
      |      id
      |    }
      |    geoStateId
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Matches the operation name inside QUERY_DOCUMENT and is sent as the operationName of the
     * request body.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UserPropertiesQuery"
    }
  }
}
