package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance

/**
 * Response model for the profile query. Every nested type maps to and from the wire through a
 * positional RESPONSE_FIELDS array.
 */
class ProfileQuery : Query<Data, Data, Operation.Variables> {

  data class RecentMatches(
    val __typename: String = "PaginatedRecentMatches",
    val fragments: Fragments
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField>  = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
      /**
       * Reads the __typename by index 0 and then hands the same reader to Fragments, so the
       * fragment fields come from this object rather than from a nested one.
       */
      operator fun invoke(reader: ResponseReader): RecentMatches {
        val __typename: String  = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments: Fragments  = Fragments(reader)
        return RecentMatches(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<RecentMatches> = ResponseFieldMapper.invoke { RecentMatches(it) }    }
    fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val gRecentPerformance: GRecentPerformance
    ) {
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField>  = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment is read from the same object as its parent, keyed on __typename. The !!
          // throws if the reader returns no GRecentPerformance, so every RecentMatches must carry
          // that fragment.
          val gRecentPerformance: GRecentPerformance  = reader.readFragment(RESPONSE_FIELDS[0]) { reader -> GRecentPerformance(reader) }!!
          return Fragments(gRecentPerformance)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }      }
      fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // The fragment writes its own fields into the same writer, mirroring how it was read
          // from the parent's reader.
          writer.writeFragment(gRecentPerformance.marshaller())
        }
      }
    }
  }

  data class RecentPerformance(
    val __typename: String = "RecentPerformance",
    val recentMatches: RecentMatches?
  ) {
    companion object {
      /**
       * Readers and marshallers address these fields by position, so reordering the array changes
       * which field each index reads and writes.
       */
      private val RESPONSE_FIELDS: Array<ResponseField>  = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("recentMatches", "recentMatches", mapOf<String, Any?>("limit" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "limit"), "after" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "after")), true, null)
      )
      operator fun invoke(reader: ResponseReader): RecentPerformance {
        val __typename: String  = reader.readString(RESPONSE_FIELDS[0])!!
        // recentMatches is nullable, so a missing or null object yields null here instead of
        // throwing.
        val recentMatches: RecentMatches?  = reader.readObject(RESPONSE_FIELDS[1]) { reader -> RecentMatches(reader) }
        return RecentPerformance(__typename, recentMatches)
      }

      fun Mapper(): ResponseFieldMapper<RecentPerformance> = ResponseFieldMapper.invoke { RecentPerformance(it) }    }
    fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null recentMatches is written as null, matching the nullable read above.
        writer.writeObject(RESPONSE_FIELDS[1], recentMatches?.marshaller())
      }
    }
  }

  data class SkillScore(
    val __typename: String = "SkillScore",
    val totalScore: Int?,
    val matchesRemaining: Int
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField>  = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("totalScore", "totalScore", null, true, null),
        ResponseField.forInt("matchesRemaining", "matchesRemaining", null, false, null)
      )
      operator fun invoke(reader: ResponseReader): SkillScore {
        val __typename: String  = reader.readString(RESPONSE_FIELDS[0])!!
        val totalScore: Int?  = reader.readInt(RESPONSE_FIELDS[1])
        // matchesRemaining is declared non-null, so the !! throws if the response lacks it.
        // totalScore may be absent and stays null.
        val matchesRemaining: Int  = reader.readInt(RESPONSE_FIELDS[2])!!
        return SkillScore(__typename, totalScore, matchesRemaining)
      }

      fun Mapper(): ResponseFieldMapper<SkillScore> = ResponseFieldMapper.invoke { SkillScore(it) }    }
    fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], totalScore)
        writer.writeInt(RESPONSE_FIELDS[2], matchesRemaining)
      }
    }
  }

  data class Tag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField>  = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )
      operator fun invoke(reader: ResponseReader): Tag {
        val __typename: String  = reader.readString(RESPONSE_FIELDS[0])!!
        // src is required, so a response without it throws here.
        val src: String  = reader.readString(RESPONSE_FIELDS[1])!!
        return Tag(__typename, src)
      }

      fun Mapper(): ResponseFieldMapper<Tag> = ResponseFieldMapper.invoke { Tag(it) }    }
    fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }
  }
}
