/*
 * Defines a GraphQL query that fetches one user's profile by numeric id, with an awards block that
 * is requested only when a flag is set. The query object turns its two constructor values into
 * request variables, builds the request body from a fixed query text, and parses the JSON response
 * into a tree of immutable nested data classes rooted at Data. Each nested class keeps a private
 * RESPONSE_FIELDS table. Its invoke function reads from that table and its marshaller writes back
 * to it, both by the same indices. A field's position in that table therefore has to agree with
 * both functions and with the selection in QUERY_DOCUMENT.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.StatType
import com.app.dream11.core.service.graphql.api.type.UserType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

/**
 * Hand-written data-class behaviour: equality, hashing, destructuring, copy and toString all use
 * only id and isAwardsEnabled, so two queries built with the same pair are interchangeable.
 */
@Suppress("RemoveExplicitSuperQualifier")
class MiniProfileQuery(
  val id: Int,
  val isAwardsEnabled: Boolean
) : Query<MiniProfileQuery.Data, MiniProfileQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. Its keys must match the $id and $isAwardsEnabled
    // declarations in QUERY_DOCUMENT; for example, id=42 with awards off gives {"id": 42,
    // "isAwardsEnabled": false}.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["id"] = this@MiniProfileQuery.id
      result["isAwardsEnabled"] = this@MiniProfileQuery.isAwardsEnabled
      return result
    }

    // Writes the same two variables with typed writers; writeInt and writeBoolean line up with the
    // Int! and Boolean! types declared in the query text.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeInt("id", this@MiniProfileQuery.id)
        writer.writeBoolean("isAwardsEnabled", this@MiniProfileQuery.isAwardsEnabled)
      }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point used when the response is parsed; it hands the root reader to Data.invoke, which
   * walks down into User and its children.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data.invoke(reader)
  }

  /**
   * Identity, because Data serves as both the raw and the wrapped data type in this Query's type
   * parameters.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The other parse overloads all end here; SimpleOperationResponseParser is given this operation
   * so it can use responseFieldMapper and the variables when reading.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(
      source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload can do the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    val source = Buffer().write(byteString)
    return parse(source, scalarTypeAdapters)
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT; this query reads only built-in scalars and enums read as
   * strings, so no custom adapter is involved here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Fixed flags: autoPersistQueries is false and withQueryDocument is true, so the full query text
   * goes into the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(this, false, true,
      scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags, for example leaving out the query document.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Destructuring support, e.g. val (id, awardsOn) = query gives back the two constructor values.
   */
  operator fun component1(): Int = id

  operator fun component2(): Boolean = isAwardsEnabled

  /**
   * Builds a new query and so a new variables object; any value not passed keeps the current one.
   */
  fun copy(id: Int = this.id, isAwardsEnabled: Boolean = this.isAwardsEnabled): MiniProfileQuery = MiniProfileQuery(
      id = id, isAwardsEnabled = isAwardsEnabled)

  /**
   * Compares only the two constructor values; the variables object is not compared.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MiniProfileQuery) return false

    if (this.id != other.id) return false
    if (this.isAwardsEnabled != other.isAwardsEnabled) return false

    return true
  }

  /**
   * Example: id=7 with isAwardsEnabled=true gives 31*7+1 = 218, and with false it gives 217.
   */
  override fun hashCode(): Int {
    var result = this.id
    result = 31 * result + (if (this.isAwardsEnabled) 1 else 0)
    return result
  }

  override fun operationId(): String = OPERATION_ID

  override fun toString(): String = "MiniProfileQuery(id=$id, isAwardsEnabled=$isAwardsEnabled)"

  /**
   * Root of the response; user is non-null, so a response without a user object cannot be turned
   * into Data.
   */
  data class Data(
    val user: User
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.user.marshaller())
      }

    companion object {
      /**
       * The argument map tells the reader that user's id argument comes from the variable named
       * "id" rather than from a literal; the false flag marks the field as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("user", "user", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id")), false, null)
      )

      fun invoke(reader: ResponseReader): MiniProfileQuery.Data = reader.run {
          // The !! throws a NullPointerException if the response holds null for user, since the
          // field is declared non-null.
          val user = readObject<User>(RESPONSE_FIELDS[0]) { reader -> User.invoke(reader) }!!
          MiniProfileQuery.Data(
            user  =  user
          )
      }

      /**
       * Builds a new mapper on each call; it gives the same result as the query's
       * responseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data.invoke(reader)
      }
    }
  }

  /**
   * The profile object. __typename defaults to "Opponent" only when built in code, because invoke
   * always passes the value read from the response.
   */
  data class User(
    val __typename: String = "Opponent",
    val id: Int,
    val userGuid: String?,
    val userType: UserType?,
    val userFullName: String?,
    val userLocation: String?,
    val teamName: String?,
    val name: String?,
    val profilePic: List<ProfilePic?>?,
    val officialTick: List<OfficialTick?>?,
    val skillScoreTotal: SkillScoreTotal?,
    val isMobileVerified: Boolean,
    val relationStatus: MyConnectionStatus?,
    val careerStats: List<CareerStat?>?,
    val channelInfo: ChannelInfo?,
    val awards: Awards?
  ) {
    /**
     * Writes every field in RESPONSE_FIELDS index order; enum fields are written as their rawValue
     * strings, and a null enum or object is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
          writer.writeInt(RESPONSE_FIELDS[1], this@User.id)
          writer.writeString(RESPONSE_FIELDS[2], this@User.userGuid)
          writer.writeString(RESPONSE_FIELDS[3], this@User.userType?.rawValue)
          writer.writeString(RESPONSE_FIELDS[4], this@User.userFullName)
          writer.writeString(RESPONSE_FIELDS[5], this@User.userLocation)
          writer.writeString(RESPONSE_FIELDS[6], this@User.teamName)
          writer.writeString(RESPONSE_FIELDS[7], this@User.name)
          // A null list reaches the lambda as null and writes no items; a null item inside the
          // list is written as a null object through item?.marshaller().
          writer.writeList(RESPONSE_FIELDS[8], this@User.profilePic) { value, listItemWriter ->
              value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
          writer.writeList(RESPONSE_FIELDS[9], this@User.officialTick) { value, listItemWriter ->
              value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
          writer.writeObject(RESPONSE_FIELDS[10], this@User.skillScoreTotal?.marshaller())
          writer.writeBoolean(RESPONSE_FIELDS[11], this@User.isMobileVerified)
          writer.writeString(RESPONSE_FIELDS[12], this@User.relationStatus?.rawValue)
          writer.writeList(RESPONSE_FIELDS[13], this@User.careerStats) { value, listItemWriter ->
              value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
          writer.writeObject(RESPONSE_FIELDS[14], this@User.channelInfo?.marshaller())
          writer.writeObject(RESPONSE_FIELDS[15], this@User.awards?.marshaller())
        }

    companion object {
      /**
       * Index order here is the contract for both invoke and marshaller: index 0 is __typename and
       * index 15 is awards. A new field must be appended here, read and written at the matching
       * index, and added to QUERY_DOCUMENT. Only __typename, id and isMobileVerified are declared
       * non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("userGuid", "userGuid", null, true, null),
        ResponseField.forEnum("userType", "userType", null, true, null),
        ResponseField.forString("userFullName", "userFullName", null, true, null),
        ResponseField.forString("userLocation", "userLocation", null, true, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forList("profilePic",
            "profilePic", null, true, null),
        ResponseField.forList("officialTick",
            "officialTick", null, true, null),
        ResponseField.forObject("skillScoreTotal", "skillScoreTotal", null,
            true, null),
        ResponseField.forBoolean("isMobileVerified", "isMobileVerified",
            null, false, null),
        ResponseField.forEnum("relationStatus", "relationStatus", null, true, null),
        ResponseField.forList("careerStats", "careerStats", null, true, null),
        ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
        // Only fetched when the isAwardsEnabled variable is true
        ResponseField.forObject("awards", "awards", mapOf("status" to "UNLOCKED"), true, listOf(ResponseField.Condition.booleanCondition("isAwardsEnabled", false)))
      )

      /**
       * Reads fields one by one in table order; a !! is applied only to the fields the table marks
       * non-nullable, and any null among those throws.
       */
      fun invoke(reader: ResponseReader): MiniProfileQuery.User = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readInt(RESPONSE_FIELDS[1])!!
          val userGuid = readString(RESPONSE_FIELDS[2])
          // The string goes through UserType.safeValueOf only when it is present; a null or
          // missing userType stays null rather than reaching safeValueOf.
          val userType = readString(RESPONSE_FIELDS[3])?.let { UserType.safeValueOf(it) }
          val userFullName = readString(RESPONSE_FIELDS[4])
          val userLocation = readString(RESPONSE_FIELDS[5])
          val teamName = readString(RESPONSE_FIELDS[6])
          val name = readString(RESPONSE_FIELDS[7])
          // Each list element is read as a nested object, and the result keeps null elements,
          // giving List<ProfilePic?>.
          val profilePic = readList<ProfilePic>(RESPONSE_FIELDS[8]) { listItemReader ->
              listItemReader.readObject<ProfilePic> { objectReader -> ProfilePic.invoke(objectReader) } }
          val officialTick = readList<OfficialTick>(RESPONSE_FIELDS[9]) { listItemReader ->
              listItemReader.readObject<OfficialTick> { objectReader -> OfficialTick.invoke(objectReader) } }
          val skillScoreTotal = readObject<SkillScoreTotal>(RESPONSE_FIELDS[10]) { reader -> SkillScoreTotal.invoke(reader) }
          val isMobileVerified = readBoolean(RESPONSE_FIELDS[11])!!
          // Same null handling as userType, using MyConnectionStatus.safeValueOf.
          val relationStatus = readString(RESPONSE_FIELDS[12])?.let { MyConnectionStatus.safeValueOf(it) }
          val careerStats = readList<CareerStat>(RESPONSE_FIELDS[13]) { listItemReader ->
              listItemReader.readObject<CareerStat> { objectReader -> CareerStat.invoke(objectReader) } }
          val channelInfo = readObject<ChannelInfo>(RESPONSE_FIELDS[14]) { reader -> ChannelInfo.invoke(reader) }
          // The field carries an @include condition, so it can be left out of the response; awards
          // is nullable to hold that case.
          val awards = readObject<Awards>(RESPONSE_FIELDS[15]) { reader -> Awards.invoke(reader) }
          MiniProfileQuery.User(
            __typename  =  __typename,
            id  =  id,
            userGuid  =  userGuid,
            userType  =  userType,
            userFullName  =  userFullName,
            userLocation  =  userLocation,
            teamName  =  teamName,
            name  =  name,
            profilePic  =  profilePic,
            officialTick  =  officialTick,
            skillScoreTotal  =  skillScoreTotal,
            isMobileVerified  =  isMobileVerified,
            relationStatus  =  relationStatus,
            careerStats  =  careerStats,
            channelInfo  =  channelInfo,
            awards  =  awards
          )
      }

      fun Mapper(): ResponseFieldMapper<MiniProfileQuery.User> = ResponseFieldMapper { reader ->
        MiniProfileQuery.User.invoke(reader)
      }
    }
  }

  /**
   * Picture entry with a required src; invoke throws if either src or __typename comes back null.
   */
  data class ProfilePic(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@ProfilePic.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@ProfilePic.src)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      fun invoke(reader: ResponseReader): MiniProfileQuery.ProfilePic = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val src = readString(RESPONSE_FIELDS[1])!!
          MiniProfileQuery.ProfilePic(
            __typename  =  __typename,
            src  =  src
          )
      }

      fun Mapper(): ResponseFieldMapper<MiniProfileQuery.ProfilePic> = ResponseFieldMapper { reader ->
        MiniProfileQuery.ProfilePic.invoke(reader)
      }
    }
  }

  /**
   * Same shape and rules as ProfilePic, kept as its own type for the officialTick selection.
   */
  data class OfficialTick(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@OfficialTick.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@OfficialTick.src)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      fun invoke(reader: ResponseReader): MiniProfileQuery.OfficialTick = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val src = readString(RESPONSE_FIELDS[1])!!
          MiniProfileQuery.OfficialTick(
            __typename  =  __typename,
            src  =  src
          )
      }

      fun Mapper(): ResponseFieldMapper<MiniProfileQuery.OfficialTick> = ResponseFieldMapper { reader ->
        MiniProfileQuery.OfficialTick.invoke(reader)
      }
    }
  }

  /**
   * Only totalScore is optional here; a null score still gives a SkillScoreTotal object, while a
   * null skillScoreTotal gives no object at all.
   */
  data class SkillScoreTotal(
    val __typename: String = "SkillScoreTotal",
    val totalScore: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@SkillScoreTotal.__typename)
          writer.writeInt(RESPONSE_FIELDS[1], this@SkillScoreTotal.totalScore)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("totalScore", "totalScore", null, true, null)
      )

      fun invoke(reader: ResponseReader): MiniProfileQuery.SkillScoreTotal = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val totalScore = readInt(RESPONSE_FIELDS[1])
          MiniProfileQuery.SkillScoreTotal(
            __typename  =  __typename,
            totalScore  =  totalScore
          )
      }

      fun Mapper(): ResponseFieldMapper<MiniProfileQuery.SkillScoreTotal> = ResponseFieldMapper { reader ->
        MiniProfileQuery.SkillScoreTotal.invoke(reader)
      }
    }
  }

  /**
   * Every field is required; one null value anywhere in an entry makes invoke throw.
   */
  data class CareerStat(
    val __typename: String = "CareerStat",
    val statName: String,
    val statType: StatType,
    val opp: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@CareerStat.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@CareerStat.statName)
          writer.writeString(RESPONSE_FIELDS[2], this@CareerStat.statType.rawValue)
          writer.writeString(RESPONSE_FIELDS[3], this@CareerStat.opp)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("statName", "statName", null, false, null),
        ResponseField.forEnum("statType", "statType", null, false, null),
        ResponseField.forString("opp", "opp", null, false, null)
      )

      fun invoke(reader: ResponseReader): MiniProfileQuery.CareerStat = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val statName = readString(RESPONSE_FIELDS[1])!!
          // The !! runs before safeValueOf, so a null statType throws instead of being passed on.
          val statType = StatType.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
          val opp = readString(RESPONSE_FIELDS[3])!!
          MiniProfileQuery.CareerStat(
            __typename  =  __typename,
            statName  =  statName,
            statType  =  statType,
            opp  =  opp
          )
      }

      fun Mapper(): ResponseFieldMapper<MiniProfileQuery.CareerStat> = ResponseFieldMapper { reader ->
        MiniProfileQuery.CareerStat.invoke(reader)
      }
    }
  }

  /**
   * Chat channel details; both channelUrl and customType are required.
   */
  data class ChannelInfo(
    val __typename: String = "ChannelInfo",
    val channelUrl: String,
    val customType: ChannelCustomType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@ChannelInfo.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@ChannelInfo.channelUrl)
          writer.writeString(RESPONSE_FIELDS[2], this@ChannelInfo.customType.rawValue)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("channelUrl", "channelUrl", null, false, null),
        ResponseField.forEnum("customType", "customType", null, false, null)
      )

      fun invoke(reader: ResponseReader): MiniProfileQuery.ChannelInfo = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val channelUrl = readString(RESPONSE_FIELDS[1])!!
          // As with statType, a null customType throws at the !! before
          // ChannelCustomType.safeValueOf is called.
          val customType = ChannelCustomType.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
          MiniProfileQuery.ChannelInfo(
            __typename  =  __typename,
            channelUrl  =  channelUrl,
            customType  =  customType
          )
      }

      fun Mapper(): ResponseFieldMapper<MiniProfileQuery.ChannelInfo> = ResponseFieldMapper { reader ->
        MiniProfileQuery.ChannelInfo.invoke(reader)
      }
    }
  }

  /**
   * The edges list itself may be null, but its elements are non-nullable Edge values; totalAwards
   * is required.
   */
  data class Awards(
    val __typename: String = "AwardsResponse",
    val totalAwards: Int,
    val edges: List<Edge>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Awards.__typename)
          writer.writeInt(RESPONSE_FIELDS[1], this@Awards.totalAwards)
          // Calls item.marshaller() without a null check, which relies on edges holding no null
          // elements.
          writer.writeList(RESPONSE_FIELDS[2], this@Awards.edges) { value, listItemWriter ->
              value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("totalAwards", "totalAwards", null, false, null),
        ResponseField.forList("edges", "edges", null, true, null)
      )

      fun invoke(reader: ResponseReader): MiniProfileQuery.Awards = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val totalAwards = readInt(RESPONSE_FIELDS[1])!!
          val edges = readList<Edge>(RESPONSE_FIELDS[2]) { listItemReader ->
              listItemReader.readObject<Edge> { objectReader -> Edge.invoke(objectReader) } }?.map { it!! }
          MiniProfileQuery.Awards(
            __typename  =  __typename,
            totalAwards  =  totalAwards,
            edges  =  edges
          )
      }

      fun Mapper(): ResponseFieldMapper<MiniProfileQuery.Awards> = ResponseFieldMapper { reader ->
        MiniProfileQuery.Awards.invoke(reader)
      }
    }
  }

  /**
   * One award. Its image list and every element in it are required.
   */
  data class Edge(
    val __typename: String = "Award",
    val image: List<Image>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
          writer.writeList(RESPONSE_FIELDS[1], this@Edge.image) { value, listItemWriter ->
              value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("image", "image", null, false, null)
      )

      fun invoke(reader: ResponseReader): MiniProfileQuery.Edge = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val image = readList<Image>(RESPONSE_FIELDS[1]) { listItemReader ->
              listItemReader.readObject<Image> { objectReader -> Image.invoke(objectReader) } }!!.map { it!! }
          MiniProfileQuery.Edge(
            __typename  =  __typename,
            image  =  image
          )
      }

      fun Mapper(): ResponseFieldMapper<MiniProfileQuery.Edge> = ResponseFieldMapper { reader ->
        MiniProfileQuery.Edge.invoke(reader)
      }
    }
  }

  /**
   * Same shape as ProfilePic and OfficialTick, used for award images.
   */
  data class Image(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Image.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Image.src)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      fun invoke(reader: ResponseReader): MiniProfileQuery.Image = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val src = readString(RESPONSE_FIELDS[1])!!
          MiniProfileQuery.Image(
            __typename  =  __typename,
            src  =  src
          )
      }

      fun Mapper(): ResponseFieldMapper<MiniProfileQuery.Image> = ResponseFieldMapper { reader ->
        MiniProfileQuery.Image.invoke(reader)
      }
    }
  }

  /**
   * Shared constants used by operationId(), queryDocument() and name().
   */
  companion object {
    /**
     * Fixed identifier returned by operationId().
     */
    const val OPERATION_ID: String = "bb3243d12533d3d31d30d666f359b045dc33f2b7866ad1f6286fd339d904946a"

    /**
     * Minified once, when the class is first used. This text goes into the request body when
     * withQueryDocument is true. Every field selected here must have a matching RESPONSE_FIELDS
     * entry in the nested class for that level, or the reader and the server response will not
     * agree.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query MiniProfileQuery(\$id: Int!, \$isAwardsEnabled: Boolean!) {\n" +
        "  user(id: \$id) {\n" +
        "    __typename\n" +
        "    id\n" +
        "    userGuid\n" +
        "    userType\n" +
        "    userFullName\n" +
        "    userLocation\n" +
        "    teamName\n" +
        "    name\n" +
        "    profilePic {\n" +
        "      __typename\n" +
        "      src\n" +
        "    }\n" +
        "    officialTick {\n" +
        "      __typename\n" +
        "      src\n" +
        "    }\n" +
        "    skillScoreTotal {\n" +
        "      __typename\n" +
        "      totalScore\n" +
        "    }\n" +
        "    isMobileVerified\n" +
        "    relationStatus\n" +
        "    careerStats {\n" +
        "      __typename\n" +
        "      statName\n" +
        "      statType\n" +
        "      opp\n" +
        "    }\n" +
        "    channelInfo {\n" +
        "      __typename\n" +
        "      channelUrl\n" +
        "      customType\n" +
        "    }\n" +
        "    awards(status: UNLOCKED) @include(if: \$isAwardsEnabled) {\n" +
        "      __typename\n" +
        "      totalAwards\n" +
        "      edges {\n" +
        "        __typename\n" +
        "        image {\n" +
        "          __typename\n" +
        "          src\n" +
        "        }\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    /**
     * Returned by name(); it matches the operation name written after "query" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MiniProfileQuery"
    }
  }
}
