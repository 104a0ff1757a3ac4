/*
 * Turns the GraphQL response for a list of recommended users into Kotlin data classes and writes
 * those objects back out in the same shape. Each class keeps a private RESPONSE_FIELDS array. Its
 * reader-side invoke and writer-side marshaller both look fields up in that array by position, so
 * the array, the reader and the writer must keep the same order. Parsing starts at
 * GRecommendedProfile's invoke or Mapper and goes down into Edge, then into ProfilePic,
 * OfficialTick, SkillScoreTotal and ChannelInfo. Non-nullable properties are forced with !!, so a
 * missing value for one of them throws while parsing.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The whole recommended-users result: the edges each describe one user, index is an optional list
 * of possibly-null ints, and totalCount is optional.
 */
@Suppress("DEPRECATION", "PropertyName", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER")
data class GRecommendedProfile(
  val __typename: String = "RecommendedUsers",
  val edges: List<Edge>,
  val index: List<Int?>?,
  val totalCount: Int?
) {
  /**
   * Writes the four fields in RESPONSE_FIELDS order, and each edge writes itself through its own
   * marshaller.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // edges is never null here, but the list callback receives a nullable value, so the value?.
    // guard is only there to satisfy that signature.
    writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
      }
    }
    // When index is null, nothing is iterated. Null entries inside it are passed to writeInt as
    // they are, so [3, null] is written as two items.
    writer.writeList(RESPONSE_FIELDS[2], index) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeInt(value)
      }
    }
    writer.writeInt(RESPONSE_FIELDS[3], totalCount)
  }

  companion object {
    /**
     * trimMargin strips everything up to and including the leading "|" on each line, which leaves
     * the plain fragment text. Its selections must match the RESPONSE_FIELDS arrays of this class
     * and the nested classes, or the reader will look for fields that were never requested.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment GRecommendedProfile on RecommendedUsers {
        |  __typename
        |  edges {
        |    __typename
        |    id
        |    userGuid
        |    teamName
        |    profilePic {
        |      __typename
        |      src
        |    }
        |    officialTick {
        |      __typename
        |      src
        |    }
        |    userType
        |    connectionStatus
        |    reason
        |    skillScoreTotal {
        |      __typename
        |      totalScore
        |    }
        |    channelInfo {
        |      __typename
        |      channelUrl
        |      customType
        |    }
        |  }
        |  index
        |  totalCount
        |}
        """.trimMargin()

    /**
     * The fourth argument marks a field as optional. Only edges and __typename are required at
     * this level, which is why only those two are read with !!.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("edges", "edges", null, false, null),
      ResponseField.forList("index", "index", null, true, null),
      ResponseField.forInt("totalCount", "totalCount", null, true, null)
    )

    /**
     * edges is read in two steps. The list itself is forced with !!, and then map { it!! } forces
     * each element. A response with edges [e1, null] therefore throws instead of dropping the
     * null. index keeps its null entries, so [3, null] stays [3, null].
     */
    operator fun invoke(reader: ResponseReader): GRecommendedProfile = reader.run {
      GRecommendedProfile(
        	__typename = readString(RESPONSE_FIELDS[0])!!,
        	edges = readList(RESPONSE_FIELDS[1]) { it.readObject { (Edge)(it) } }!!.map { it!! },
        	index = readList(RESPONSE_FIELDS[2]) { it.readInt() },
        	totalCount = readInt(RESPONSE_FIELDS[3])
      )
    }

    /**
     * Wraps invoke in the ResponseFieldMapper interface, so Apollo can build this fragment from a
     * ResponseReader.
     */
    fun Mapper() = ResponseFieldMapper<GRecommendedProfile> { responseReader ->
      GRecommendedProfile(responseReader)
    }
  }

  /**
   * One recommended user. Only __typename and id are required; every other field may be null.
   */
  data class Edge(
    val __typename: String = "RecommendedUser",
    val id: Int,
    val userGuid: String?,
    val teamName: String?,
    val profilePic: List<ProfilePic?>?,
    val officialTick: List<OfficialTick?>?,
    val userType: UserType?,
    val connectionStatus: MyConnectionStatus?,
    val reason: String?,
    val skillScoreTotal: SkillScoreTotal?,
    val channelInfo: ChannelInfo?
  ) {
    /**
     * Writes the eleven fields by the same indexes the reader uses. Absent nested objects and
     * lists are passed as null rather than skipped.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], userGuid)
      writer.writeString(RESPONSE_FIELDS[3], teamName)
      writer.writeList(RESPONSE_FIELDS[4], profilePic) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[5], officialTick) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      // The enums are written back as their rawValue strings, which mirrors how invoke reads them.
      // A null enum writes null.
      writer.writeString(RESPONSE_FIELDS[6], userType?.rawValue)
      writer.writeString(RESPONSE_FIELDS[7], connectionStatus?.rawValue)
      writer.writeString(RESPONSE_FIELDS[8], reason)
      writer.writeObject(RESPONSE_FIELDS[9], skillScoreTotal?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[10], channelInfo?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("userGuid", "userGuid", null, true, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forList("profilePic", "profilePic", null, true, null),
        ResponseField.forList("officialTick", "officialTick", null, true, null),
        ResponseField.forEnum("userType", "userType", null, true, null),
        ResponseField.forEnum("connectionStatus", "connectionStatus", null, true, null),
        ResponseField.forString("reason", "reason", null, true, null),
        ResponseField.forObject("skillScoreTotal", "skillScoreTotal", null, true, null),
        ResponseField.forObject("channelInfo", "channelInfo", null, true, null)
      )

      /**
       * Enums arrive as strings and are converted with safeValueOf only when they are present. The
       * profilePic and officialTick lists keep any null entries, unlike the top-level edges list.
       * skillScoreTotal and channelInfo are handed to their own invoke through readObject.
       */
      operator fun invoke(reader: ResponseReader): Edge = reader.run {
        Edge(
        	__typename = readString(RESPONSE_FIELDS[0])!!,
        	id = readInt(RESPONSE_FIELDS[1])!!,
        	userGuid = readString(RESPONSE_FIELDS[2]),
        	teamName = readString(RESPONSE_FIELDS[3]),
        	profilePic = readList(RESPONSE_FIELDS[4]) { it.readObject { (ProfilePic)(it) } },
        	officialTick = readList(RESPONSE_FIELDS[5]) { it.readObject { (OfficialTick)(it) } },
        	userType = readString(RESPONSE_FIELDS[6])?.let{UserType.safeValueOf(it)},
        	connectionStatus = readString(RESPONSE_FIELDS[7])?.let{MyConnectionStatus.safeValueOf(it)},
        	reason = readString(RESPONSE_FIELDS[8]),
        	skillScoreTotal = readObject<SkillScoreTotal>(RESPONSE_FIELDS[9]) { reader ->
            reader.run {
              (SkillScoreTotal)(reader)
            }
          },
        	channelInfo = readObject<ChannelInfo>(RESPONSE_FIELDS[10]) { reader ->
            reader.run {
              (ChannelInfo)(reader)
            }
          }
        )
      }

      /**
       * Same Mapper wrapper as the outer class, built on Edge's invoke.
       */
      fun Mapper() = ResponseFieldMapper<Edge> { responseReader -> Edge(responseReader) }
    }
  }

  /**
   * A picture reference with a required src. It shares its shape and RESPONSE_FIELDS layout with
   * OfficialTick.
   */
  data class ProfilePic(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields are forced with !!, so an element that has no src throws while the list is
       * being parsed.
       */
      operator fun invoke(reader: ResponseReader): ProfilePic = reader.run {
        ProfilePic(
        	__typename = readString(RESPONSE_FIELDS[0])!!,
        	src = readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper() = ResponseFieldMapper<ProfilePic> { responseReader ->
        ProfilePic(responseReader)
      }
    }
  }

  /**
   * Same two-field layout as ProfilePic, kept as a separate class because it belongs to the
   * officialTick selection.
   */
  data class OfficialTick(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields are forced with !!, so a tick entry without src throws rather than yielding a
       * partial object.
       */
      operator fun invoke(reader: ResponseReader): OfficialTick = reader.run {
        OfficialTick(
        	__typename = readString(RESPONSE_FIELDS[0])!!,
        	src = readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper() = ResponseFieldMapper<OfficialTick> { responseReader ->
        OfficialTick(responseReader)
      }
    }
  }

  /**
   * Wraps a nullable totalScore. The object itself may also be absent on an Edge, so a score can
   * be missing at either level.
   */
  data class SkillScoreTotal(
    val __typename: String = "SkillScoreTotal",
    val totalScore: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], totalScore)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("totalScore", "totalScore", null, true, null)
      )

      /**
       * totalScore is read without !!, so a null score stays null instead of failing.
       */
      operator fun invoke(reader: ResponseReader): SkillScoreTotal = reader.run {
        SkillScoreTotal(
        	__typename = readString(RESPONSE_FIELDS[0])!!,
        	totalScore = readInt(RESPONSE_FIELDS[1])
        )
      }

      fun Mapper() = ResponseFieldMapper<SkillScoreTotal> { responseReader ->
        SkillScoreTotal(responseReader)
      }
    }
  }

  /**
   * Chat channel details for a user. Both channelUrl and customType are required whenever
   * channelInfo is present.
   */
  data class ChannelInfo(
    val __typename: String = "ChannelInfo",
    val channelUrl: String,
    val customType: ChannelCustomType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], channelUrl)
      // customType is non-nullable, so rawValue is read without a null check.
      writer.writeString(RESPONSE_FIELDS[2], customType.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("channelUrl", "channelUrl", null, false, null),
        ResponseField.forEnum("customType", "customType", null, false, null)
      )

      /**
       * customType is forced with !! before safeValueOf, so a missing value throws here rather
       * than producing a null enum.
       */
      operator fun invoke(reader: ResponseReader): ChannelInfo = reader.run {
        ChannelInfo(
        	__typename = readString(RESPONSE_FIELDS[0])!!,
        	channelUrl = readString(RESPONSE_FIELDS[1])!!,
        	customType = readString(RESPONSE_FIELDS[2])!!.let{ChannelCustomType.safeValueOf(it)}
        )
      }

      fun Mapper() = ResponseFieldMapper<ChannelInfo> { responseReader ->
        ChannelInfo(responseReader)
      }
    }
  }
}
