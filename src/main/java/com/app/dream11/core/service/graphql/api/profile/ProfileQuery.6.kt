package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.MediaSessionCompat
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.OperationName

public class ProfileQuery : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {

  /**
   * The "Artwork" default applies only when the class is built directly; invoke always passes the
   * __typename it read.
   */
  public data class Image(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Image.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Image.src)
    }

    public companion object {
      /**
       * invoke and marshaller address these fields by array index, so reordering the array swaps
       * which value is read or written for each property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

      public operator fun invoke(reader: ResponseReader): Image {
        // The !! makes a null __typename or src throw NullPointerException instead of yielding a
        // half-filled Image.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Image(__typename, src)
      }

      /**
       * Wraps invoke so callers can get a reusable mapper instead of calling the companion
       * directly.
       */
      public fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { reader -> Image.invoke(reader) }
    }
  }

  /**
   * Same shape as Image, but it keeps its own RESPONSE_FIELDS, so changes to one are not shared
   * with the others.
   */
  public data class OfficialTick(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OfficialTick.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@OfficialTick.src)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

      public operator fun invoke(reader: ResponseReader): OfficialTick {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return OfficialTick(__typename, src)
      }

      public fun Mapper(): ResponseFieldMapper<OfficialTick> = ResponseFieldMapper { reader -> OfficialTick.invoke(reader) }
    }
  }

  /**
   * Same shape as Image and OfficialTick; keep all three field lists in step if the artwork
   * selection changes.
   */
  public data class ProfilePic(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ProfilePic.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ProfilePic.src)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

      public operator fun invoke(reader: ResponseReader): ProfilePic {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return ProfilePic(__typename, src)
      }

      public fun Mapper(): ResponseFieldMapper<ProfilePic> = ResponseFieldMapper { reader -> ProfilePic.invoke(reader) }
    }
  }

  public data class RecentCommonMatches(
    public val __typename: String = "RecentCommonMatches",
    public val commonMatchesStats: CommonMatchesStats?,
    public val commonMatches: CommonMatches?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RecentCommonMatches.__typename)
      // The safe call writes null for an absent nested object rather than failing.
      writer.writeObject(RESPONSE_FIELDS[1], this@RecentCommonMatches.commonMatchesStats?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@RecentCommonMatches.commonMatches?.marshaller())
    }

    public companion object {
      // commonMatches is fetched with the query's "limit" and "after" variables
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("commonMatchesStats", "commonMatchesStats", null, true, null), ResponseField.forObject("commonMatches", "commonMatches", mapOf<String, Any>("limit" to mapOf<String, Any>("kind" to "Variable", "variableName" to "limit"), "after" to mapOf<String, Any>("kind" to "Variable", "variableName" to "after")), true, null))

      public operator fun invoke(reader: ResponseReader): RecentCommonMatches {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Unlike the scalar reads, neither nested object is asserted non-null, so both properties
        // stay null when the response omits them.
        val commonMatchesStats = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
          CommonMatchesStats.invoke(reader)
        }
        val commonMatches = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
          CommonMatches.invoke(reader)
        }
        return RecentCommonMatches(__typename, commonMatchesStats, commonMatches)
      }

      public fun Mapper(): ResponseFieldMapper<RecentCommonMatches> = ResponseFieldMapper { reader -> RecentCommonMatches.invoke(reader) }
    }
  }

  public companion object {
    /**
     * The query text lives in a shared holder rather than in this class.
     */
    public val QUERY_DOCUMENT: String = MediaSessionCompat.Operation.QUERY_DOCUMENT

    public val OPERATION_NAME: OperationName = object : OperationName {
      // "Profile" is the operation name reported for this query.
      public override fun name(): String = "Profile"
    }
  }
}
