package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQuery : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {

  class User(
    val __typename: String,
    val id: Int,
    val teamName: String?,
    val name: String?,
    val coverPicColorCode: String?,
    val userType: UserType?,
    val coverPic: List<CoverPic>?,
    val profilePic: List<ProfilePic>?,
    val officialTick: List<OfficialTick>?,
    val userTeamPrivacy: UserTeamPrivacy?,
    val referralCode: String?,
    val isMobileVerified: Boolean,
    val mobileNumber: String?,
    val skillScore: SkillScore?,
    val userGuid: String?,
    val userLocation: String?,
    val relationStatus: MyConnectionStatus?,
    val countOfFollowers: CountOfFollowers?,
    val countOfFollowing: CountOfFollowing?,
    val careerStats: List<CareerStat>?,
    val recentPerformance: RecentPerformance?,
    val recentCommonMatches: RecentCommonMatches?,
    val channelInfo: ChannelInfo?,
    val badges: Badges?
  ) {
    /**
     * Writes every field back in RESPONSE_FIELDS order, so a parsed User can be serialised into
     * the same response shape that invoke reads.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], teamName)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], coverPicColorCode)
      // Enums travel as their rawValue strings, which is the same form invoke reads back through
      // safeValueOf. A null enum is written as a null string.
      writer.writeString(RESPONSE_FIELDS[5], userType?.rawValue)
      // A null list is passed through as null, and each present item is written with its own
      // marshaller. A null item inside the list is written as a null object.
      writer.writeList(RESPONSE_FIELDS[6], coverPic) { value, listItemWriter ->
        listItemWriter.writeObject(value?.marshaller())
      }
      writer.writeList(RESPONSE_FIELDS[7], profilePic) { value, listItemWriter ->
        listItemWriter.writeObject(value?.marshaller())
      }
      writer.writeList(RESPONSE_FIELDS[8], officialTick) { value, listItemWriter ->
        listItemWriter.writeObject(value?.marshaller())
      }
      writer.writeObject(RESPONSE_FIELDS[9], userTeamPrivacy?.marshaller())
      writer.writeString(RESPONSE_FIELDS[10], referralCode)
      writer.writeBoolean(RESPONSE_FIELDS[11], isMobileVerified)
      writer.writeString(RESPONSE_FIELDS[12], mobileNumber)
      writer.writeObject(RESPONSE_FIELDS[13], skillScore?.marshaller())
      writer.writeString(RESPONSE_FIELDS[14], userGuid)
      writer.writeString(RESPONSE_FIELDS[15], userLocation)
      writer.writeString(RESPONSE_FIELDS[16], relationStatus?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[17], countOfFollowers?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[18], countOfFollowing?.marshaller())
      writer.writeList(RESPONSE_FIELDS[19], careerStats) { value, listItemWriter ->
        listItemWriter.writeObject(value?.marshaller())
      }
      writer.writeObject(RESPONSE_FIELDS[20], recentPerformance?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[21], recentCommonMatches?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[22], channelInfo?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[23], badges?.marshaller())
    }

    /**
     * Every constructor property takes part in equality, in the same order as hashCode. A field
     * added to the class must be added to equals, hashCode and toString alike to keep equal
     * objects hashing equally.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is User) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (teamName != other.teamName) return false
      if (name != other.name) return false
      if (coverPicColorCode != other.coverPicColorCode) return false
      if (userType != other.userType) return false
      if (coverPic != other.coverPic) return false
      if (profilePic != other.profilePic) return false
      if (officialTick != other.officialTick) return false
      if (userTeamPrivacy != other.userTeamPrivacy) return false
      if (referralCode != other.referralCode) return false
      if (isMobileVerified != other.isMobileVerified) return false
      if (mobileNumber != other.mobileNumber) return false
      if (skillScore != other.skillScore) return false
      if (userGuid != other.userGuid) return false
      if (userLocation != other.userLocation) return false
      if (relationStatus != other.relationStatus) return false
      if (countOfFollowers != other.countOfFollowers) return false
      if (countOfFollowing != other.countOfFollowing) return false
      if (careerStats != other.careerStats) return false
      if (recentPerformance != other.recentPerformance) return false
      if (recentCommonMatches != other.recentCommonMatches) return false
      if (channelInfo != other.channelInfo) return false
      if (badges != other.badges) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // id is an Int, so it is folded in directly instead of through hashCode(). Each step
      // multiplies by 31 and adds the next field's hash, with 0 for null. For two fields a and b
      // the result is (31 * a) + b, and Int overflow simply wraps.
      result = 31 * result + id
      result = 31 * result + (teamName?.hashCode() ?: 0)
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (coverPicColorCode?.hashCode() ?: 0)
      result = 31 * result + (userType?.hashCode() ?: 0)
      result = 31 * result + (coverPic?.hashCode() ?: 0)
      result = 31 * result + (profilePic?.hashCode() ?: 0)
      result = 31 * result + (officialTick?.hashCode() ?: 0)
      result = 31 * result + (userTeamPrivacy?.hashCode() ?: 0)
      result = 31 * result + (referralCode?.hashCode() ?: 0)
      // A boolean contributes 1 or 0, not Boolean.hashCode()
      result = 31 * result + (if (isMobileVerified) 1 else 0)
      result = 31 * result + (mobileNumber?.hashCode() ?: 0)
      result = 31 * result + (skillScore?.hashCode() ?: 0)
      result = 31 * result + (userGuid?.hashCode() ?: 0)
      result = 31 * result + (userLocation?.hashCode() ?: 0)
      result = 31 * result + (relationStatus?.hashCode() ?: 0)
      result = 31 * result + (countOfFollowers?.hashCode() ?: 0)
      result = 31 * result + (countOfFollowing?.hashCode() ?: 0)
      result = 31 * result + (careerStats?.hashCode() ?: 0)
      result = 31 * result + (recentPerformance?.hashCode() ?: 0)
      result = 31 * result + (recentCommonMatches?.hashCode() ?: 0)
      result = 31 * result + (channelInfo?.hashCode() ?: 0)
      result = 31 * result + (badges?.hashCode() ?: 0)
      return result
    }

    /**
     * The text includes mobileNumber, referralCode and userGuid verbatim, so anything that logs a
     * User carries those values.
     */
    override fun toString(): String =
        "User(__typename=$__typename, id=$id, teamName=$teamName, name=$name, coverPicColorCode=$coverPicColorCode, userType=$userType, coverPic=$coverPic, profilePic=$profilePic, officialTick=$officialTick, userTeamPrivacy=$userTeamPrivacy, referralCode=$referralCode, isMobileVerified=$isMobileVerified, mobileNumber=$mobileNumber, skillScore=$skillScore, userGuid=$userGuid, userLocation=$userLocation, relationStatus=$relationStatus, countOfFollowers=$countOfFollowers, countOfFollowing=$countOfFollowing, careerStats=$careerStats, recentPerformance=$recentPerformance, recentCommonMatches=$recentCommonMatches, channelInfo=$channelInfo, badges=$badges)"

    companion object {
      /**
       * Each index in this array is shared by the marshaller and by invoke, so reordering,
       * inserting or removing an entry has to be mirrored at the same index in both places.
       * Otherwise fields are written and read under the wrong names.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("teamName", "teamName", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("coverPicColorCode", "coverPicColorCode", null, true, null),
          ResponseField.forString("userType", "userType", null, true, null),
          ResponseField.forList("coverPic", "coverPic", null, true, null),
          ResponseField.forList("profilePic", "profilePic", null, true, null),
          ResponseField.forList("officialTick", "officialTick", null, true, null),
          ResponseField.forObject("userTeamPrivacy", "userTeamPrivacy", null, true, null),
          ResponseField.forString("referralCode", "referralCode", null, true, null),
          ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, false, null),
          ResponseField.forString("mobileNumber", "mobileNumber", null, true, null),
          ResponseField.forObject("skillScore", "skillScore", null, true, null),
          ResponseField.forString("userGuid", "userGuid", null, true, null),
          ResponseField.forString("userLocation", "userLocation", null, true, null),
          ResponseField.forString("relationStatus", "relationStatus", null, true, null),
          ResponseField.forObject("countOfFollowers", "countOfFollowers", null, true, null),
          ResponseField.forObject("countOfFollowing", "countOfFollowing", null, true, null),
          ResponseField.forList("careerStats", "careerStats", null, true, null),
          ResponseField.forObject("recentPerformance", "recentPerformance", null, true, null),
          ResponseField.forObject("recentCommonMatches", "recentCommonMatches", null, true, null),
          ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
          ResponseField.forObject("badges", "badges", null, true, null)
          )

      /**
       * Builds a User from one response object, reading the fields in the same index order that
       * the marshaller writes them.
       */
      operator fun invoke(reader: ResponseReader): User {
        // __typename, id and isMobileVerified are declared non-nullable in RESPONSE_FIELDS. The !!
        // turns a missing or null value for any of them into a NullPointerException, so the whole
        // User fails to parse rather than holding a default.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val teamName = reader.readString(RESPONSE_FIELDS[2])
        val name = reader.readString(RESPONSE_FIELDS[3])
        val coverPicColorCode = reader.readString(RESPONSE_FIELDS[4])
        // Only a non-null string reaches safeValueOf. An absent userType stays null, while an
        // unrecognised string is left for safeValueOf to map instead of throwing here.
        val userType = reader.readString(RESPONSE_FIELDS[5])?.let { UserType.safeValueOf(it) }
        // Each element is built by the nested type's own reader. The list as a whole is null when
        // the field is absent, which is distinct from an empty list.
        val coverPic = reader.readList<CoverPic>(RESPONSE_FIELDS[6]) { listReader ->
          listReader.readObject<CoverPic> { CoverPic(it) }
        }
        val profilePic = reader.readList<ProfilePic>(RESPONSE_FIELDS[7]) { listReader ->
          listReader.readObject<ProfilePic> { ProfilePic(it) }
        }
        val officialTick = reader.readList<OfficialTick>(RESPONSE_FIELDS[8]) { listReader ->
          listReader.readObject<OfficialTick> { OfficialTick(it) }
        }
        val userTeamPrivacy = reader.readObject<UserTeamPrivacy>(RESPONSE_FIELDS[9]) {
            UserTeamPrivacy(it)
        }
        val referralCode = reader.readString(RESPONSE_FIELDS[10])
        // isMobileVerified is a non-null Boolean on User, so a null from the reader throws here
        // instead of being read as false.
        val isMobileVerified = reader.readBoolean(RESPONSE_FIELDS[11])!!
        val mobileNumber = reader.readString(RESPONSE_FIELDS[12])
        val skillScore = reader.readObject<SkillScore>(RESPONSE_FIELDS[13]) { SkillScore(it) }
        val userGuid = reader.readString(RESPONSE_FIELDS[14])
        val userLocation = reader.readString(RESPONSE_FIELDS[15])
        // The same rule as userType applies: null stays null, and any other string is handed to
        // MyConnectionStatus.safeValueOf.
        val relationStatus = reader.readString(RESPONSE_FIELDS[16])?.let {
            MyConnectionStatus.safeValueOf(it)
        }
        val countOfFollowers =
            reader.readObject<CountOfFollowers>(RESPONSE_FIELDS[17]) { CountOfFollowers(it) }
        val countOfFollowing =
            reader.readObject<CountOfFollowing>(RESPONSE_FIELDS[18]) { CountOfFollowing(it) }
        val careerStats = reader.readList<CareerStat>(RESPONSE_FIELDS[19]) { listReader ->
          listReader.readObject<CareerStat> { CareerStat(it) }
        }
        val recentPerformance =
            reader.readObject<RecentPerformance>(RESPONSE_FIELDS[20]) { RecentPerformance(it) }
        val recentCommonMatches =
            reader.readObject<RecentCommonMatches>(RESPONSE_FIELDS[21]) { RecentCommonMatches(it) }
        val channelInfo = reader.readObject<ChannelInfo>(RESPONSE_FIELDS[22]) { ChannelInfo(it) }
        val badges = reader.readObject<Badges>(RESPONSE_FIELDS[23]) { Badges(it) }
        return User(
            __typename = __typename,
            id = id,
            teamName = teamName,
            name = name,
            coverPicColorCode = coverPicColorCode,
            userType = userType,
            coverPic = coverPic,
            profilePic = profilePic,
            officialTick = officialTick,
            userTeamPrivacy = userTeamPrivacy,
            referralCode = referralCode,
            isMobileVerified = isMobileVerified,
            mobileNumber = mobileNumber,
            skillScore = skillScore,
            userGuid = userGuid,
            userLocation = userLocation,
            relationStatus = relationStatus,
            countOfFollowers = countOfFollowers,
            countOfFollowing = countOfFollowing,
            careerStats = careerStats,
            recentPerformance = recentPerformance,
            recentCommonMatches = recentCommonMatches,
            channelInfo = channelInfo,
            badges = badges
        )
      }

      /**
       * Returns a mapper that delegates to invoke, for callers that expect a ResponseFieldMapper
       * rather than a direct reader call.
       */
      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper.invoke { User(it) }
    }
  }

  /**
   * __typename defaults to "UserTeamPrivacy" for callers that construct this directly. When it is
   * parsed, the value always comes from the response.
   */
  data class UserTeamPrivacy(
    val __typename: String = "UserTeamPrivacy",
    val isPrivacyEnabled: Boolean?,
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isPrivacyEnabled)
      writer.writeString(RESPONSE_FIELDS[2], message)
    }

    /**
     * This overrides the data-class equality with the same field-by-field comparison, keeping
     * __typename part of the comparison.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UserTeamPrivacy) return false
      if (__typename != other.__typename) return false
      if (isPrivacyEnabled != other.isPrivacyEnabled) return false
      if (message != other.message) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // isPrivacyEnabled is a nullable Boolean, so it is hashed through Boolean.hashCode() with 0
      // for null. This differs from the 1/0 scheme used for User's non-null flag.
      result = 31 * result + (isPrivacyEnabled?.hashCode() ?: 0)
      result = 31 * result + (message?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "UserTeamPrivacy(__typename=$__typename, isPrivacyEnabled=$isPrivacyEnabled, message=$message)"

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isPrivacyEnabled", "isPrivacyEnabled", null, true, null),
          ResponseField.forString("message", "message", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): UserTeamPrivacy {
        // Only __typename is required here. isPrivacyEnabled and message may both come back null
        // without failing the parse.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isPrivacyEnabled = reader.readBoolean(RESPONSE_FIELDS[1])
        val message = reader.readString(RESPONSE_FIELDS[2])
        return UserTeamPrivacy(
            __typename = __typename,
            isPrivacyEnabled = isPrivacyEnabled,
            message = message
        )
      }

      fun Mapper(): ResponseFieldMapper<UserTeamPrivacy> =
          ResponseFieldMapper.invoke { UserTeamPrivacy(it) }
    }
  }

  companion object {
    /**
     * The $ is written as ${'$'} so that Kotlin does not treat the variable names as string
     * templates. trimMargin strips everything up to and including each leading | character.
     */
    val QUERY_DOCUMENT: String = """
        | query profile(${'$'}targetUserGuid: String!, ${'$'}sourceLatitude: Float, ${'$'}sourceLongitude: Float, ${'$'}targetLatitude: Float, ${'$'}targetLongitude: Float) {
        |  __schema {
        |    __typename
        |  }
        |}
        """.trimMargin()

    /**
     * The name returned here has to match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "profile"
    }
  }
}
