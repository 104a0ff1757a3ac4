package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType

/**
 * Query whose Data type and wrapped data type are both Data, with the generic Operation.Variables
 * as its variables type.
 */
class ProfileQuery : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {
  companion object {
    const val OPERATION_DEFINITION: String =
        (
            "query Profile(\$sites: [SiteType], \$showSkillScore: Boolean) {\n" +
                "  user(sites: \$sites) {\n" +
                "    __typename\n" +
                "    id\n" +
                "    teamName\n" +
                "    name\n" +
                "    coverPicColorCode\n" +
                "    userType\n" +
                "    coverPic {\n" +
                "      __typename\n" +
                "      cdnPath\n" +
                "    }\n" +
                "    profilePic {\n" +
                "      __typename\n" +
                "      cdnPath\n" +
                "    }\n" +
                "    officialTick {\n" +
                "      __typename\n" +
                "      cdnPath\n" +
                "    }\n" +
                "    userTeamPrivacy {\n" +
                "      __typename\n" +
                "      teamId\n" +
                "      visibility\n" +
                "      teamName\n" +
                "      isDefault\n" +
                "    }\n" +
                "    referralCode\n" +
                "    isMobileVerified\n" +
                "    mobileNumber\n" +
                "    skillScore {\n" +
                "      __typename\n" +
                "      scoreTitle\n" +
                "      score\n" +
                "      backgroundColor\n" +
                "      showGraph\n" +
                "    }\n" +
                "    userGuid\n" +
                "    userLocation\n" +
                "    relationStatus\n" +
                "    countOfFollowers {\n" +
                "      __typename\n" +
                "      value\n" +
                "      text\n" +
                "    }\n" +
                "    countOfFollowing {\n" +
                "      __typename\n" +
                "      value\n" +
                "      text\n" +
                "    }\n" +
                "    careerStats(showSkillScore: \$showSkillScore) {\n" +
                "      __typename\n" +
                "      gameKey\n" +
                "      eventKey\n" +
                "      name\n" +
                "      stats {\n" +
                "        __typename\n" +
                "        title\n" +
                "        description\n" +
                "        value\n" +
                "        unit\n" +
                "      }\n" +
                "      showPlayingXI\n" +
                "      awardTitle {\n" +
                "        __typename\n" +
                "        salutation\n" +
                "        title\n" +
                "        icon\n" +
                "      }\n" +
                "    }\n" +
                "    recentPerformance(sites: \$sites) {\n" +
                "      __typename\n" +
                "      teams\n" +
                "      schematurl\n" +
                "      content\n" +
                "      subtitle\n" +
                "      countOfRecentPerformances\n" +
                "      firstEntityId\n" +
                "      firstEntityData\n" +
                "      secondEntityId\n" +
                "      secondEntityData\n" +
                "      backgroundUrl\n" +
                "      textColor\n" +
                "    }\n" +
                "    recentCommonMatches(sites: \$sites) {\n" +
                "      __typename\n" +
                "      schemaUrl\n" +
                "      entityId\n" +
                "      title\n" +
                "      subTitle\n" +
                "      countOfCommonMatches\n" +
                "      content\n" +
                "      opponentId\n" +
                "      opponentEntityData\n" +
                "      topContainerBackgroundUrl\n" +
                "      bottomContainerBackgroundUrl\n" +
                "    }\n" +
                "    channelInfo {\n" +
                "      __typename\n" +
                "      channelName\n" +
                "      deepLink\n" +
                "      profileHandle\n" +
                "      isChannelCreated\n" +
                "      isUserVerifiedInChannel\n" +
                "      channelId\n" +
                "      userHandleEntityId\n" +
                "      handleBackgroundColor\n" +
                "      navigateTo\n" +
                "    }\n" +
                "    ... on Opponent @include(if: \$isAwardsEnabled) {\n" +
                "      Badges: awards(status: UNLOCKED) {\n" +
                "        __typename\n" +
                "        title\n" +
                "        listingUrl\n" +
                "        badgesUnlocked {\n" +
                "          __typename\n" +
                "          cdnPath\n" +
                "          name\n" +
                "          date\n" +
                "          tooltip\n" +
                "        }\n" +
                "        awardRanking {\n" +
                "          __typename\n" +
                "          cdnPath\n" +
                "          name\n" +
                "          date\n" +
                "          tooltip\n" +
                "        }\n" +
                "        badgesLocked {\n" +
                "          __typename\n" +
                "          cdnPath\n" +
                "          name\n" +
                "          date\n" +
                "          tooltip\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

    /**
     * The document sent to the server is exactly the operation text, with no fragments appended.
     */
    val QUERY_DOCUMENT: String = OPERATION_DEFINITION

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must equal the name after "query" in OPERATION_DEFINITION.
      override fun name(): String = "Profile"
    }
  }
  data class User(
    val __typename: String = "Opponent",
    val id: Int,
    val teamName: String?,
    val name: String?,
    val coverPicColorCode: String?,
    val userType: UserType?,
    val coverPic: List<CoverPic?>?,
    val profilePic: List<ProfilePic?>?,
    val officialTick: List<OfficialTick?>?,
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
     * Writes every field in the same order as RESPONSE_FIELDS; nullable members pass null straight
     * to the writer, so an absent value is written as an explicit null rather than skipped.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@User.id)
      writer.writeString(RESPONSE_FIELDS[2], this@User.teamName)
      writer.writeString(RESPONSE_FIELDS[3], this@User.name)
      writer.writeString(RESPONSE_FIELDS[4], this@User.coverPicColorCode)
      // enums are written by their raw value
      writer.writeString(RESPONSE_FIELDS[5], this@User.userType?.rawValue)
      // A null list skips the forEach, and a null element inside a list is written as a null
      // object, so list length and positions are kept.
      writer.writeList(RESPONSE_FIELDS[6], this@User.coverPic) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[7], this@User.profilePic) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[8], this@User.officialTick) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[9], this@User.userTeamPrivacy?.marshaller())
      writer.writeString(RESPONSE_FIELDS[10], this@User.referralCode)
      writer.writeBoolean(RESPONSE_FIELDS[11], this@User.isMobileVerified)
      writer.writeString(RESPONSE_FIELDS[12], this@User.mobileNumber)
      writer.writeObject(RESPONSE_FIELDS[13], this@User.skillScore?.marshaller())
      writer.writeString(RESPONSE_FIELDS[14], this@User.userGuid)
      writer.writeString(RESPONSE_FIELDS[15], this@User.userLocation)
      writer.writeString(RESPONSE_FIELDS[16], this@User.relationStatus?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[17], this@User.countOfFollowers?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[18], this@User.countOfFollowing?.marshaller())
      // Elements of careerStats are non-null, so item.marshaller() is called without a safe call,
      // unlike the picture lists above.
      writer.writeList(RESPONSE_FIELDS[19], this@User.careerStats) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[20], this@User.recentPerformance?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[21], this@User.recentCommonMatches?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[22], this@User.channelInfo?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[23], this@User.badges?.marshaller())
    }

    companion object {
      /**
       * RESPONSE_FIELDS is indexed by position in marshaller(), so inserting, removing or
       * reordering an entry shifts every later index and writes values under the wrong field; keep
       * it in step with the writes and with the selection order in OPERATION_DEFINITION.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("teamName", "teamName", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("coverPicColorCode", "coverPicColorCode", null, true, null),
          ResponseField.forEnum("userType", "userType", null, true, null),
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
          ResponseField.forEnum("relationStatus", "relationStatus", null, true, null),
          ResponseField.forObject("countOfFollowers", "countOfFollowers", null, true, null),
          ResponseField.forObject("countOfFollowing", "countOfFollowing", null, true, null),
          ResponseField.forList("careerStats", "careerStats", mapOf<String, Any>(
          "showSkillScore" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "showSkillScore"
          )
      ), true, null),
          ResponseField.forObject("recentPerformance", "recentPerformance", mapOf<String, Any>(
          "sites" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "sites"
          )
      ), true, null), ResponseField.forObject("recentCommonMatches", "recentCommonMatches",
          mapOf<String, Any>(
          "sites" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "sites"
          )
      ), true, null), ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
          ResponseField.forObject("Badges", "awards", mapOf<String, Any>(
          "status" to "UNLOCKED"
      ), true, listOf<ResponseField.Condition>(ResponseField.Condition.booleanCondition("isAwardsEnabled", inverted = false))))
    }
  }

  /**
   * Root of the response; user is nullable, so a missing user yields Data with user set to null.
   */
  data class Data(
    val __typename: String = "Opponent",
    val user: User?
  ) 
}
