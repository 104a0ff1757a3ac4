/*
 * Converts the GraphQL fragment ReactionData between Apollo response readers and writers and
 * immutable Kotlin data classes. Reading goes through the companion invoke functions: the top
 * level reads a typename, a nullable list of top reactions, a count and a nullable user reaction.
 * Each reaction object then passes the same reader to its Fragments holder, which parses the
 * shared UserReaction fragment. The marshaller functions walk the same shape in reverse.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * The __typename default applies only when an instance is built by hand, because invoke always
 * passes the value read from the response.
 */
data class ReactionData(
  val __typename: String = "TopReactions",
  val topReaction: List<TopReaction?>?,
  val count: Int?,
  val userReaction: UserReaction?
) {
  /**
   * Each RESPONSE_FIELDS index names the same field here as in invoke, so an edit to one side
   * needs the matching edit on the other.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ReactionData.__typename)
      // A null list is handed to writeList as is, and each element, null or not, produces one
      // writeObject call.
      writer.writeList(RESPONSE_FIELDS[1], this@ReactionData.topReaction) { value,
          listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[2], this@ReactionData.count)
      writer.writeObject(RESPONSE_FIELDS[3], this@ReactionData.userReaction?.marshaller())
    }
  }

  /**
   * One entry of topReaction, holding only its typename and the parsed UserReaction fragment.
   */
  data class TopReaction(
    val __typename: String = "Reactions",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@TopReaction.__typename)
        // The fragment is written through the same writer as the typename, so its fields go on
        // this object rather than a child object.
        this@TopReaction.fragments.marshaller().marshal(writer)
      }
    }

    /**
     * The fully qualified type refers to the top-level UserReaction fragment, not the nested
     * UserReaction class with the same simple name.
     */
    data class Fragments(
      val userReaction: com.app.dream11.core.service.graphql.api.fragment.UserReaction
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.userReaction.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! turns a null readFragment result into a NullPointerException, which propagates
         * out of ReactionData.invoke and fails the whole parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val userReaction =
              reader.readFragment<com.app.dream11.core.service.graphql.api.fragment.UserReaction>(RESPONSE_FIELDS[0]) { reader ->
            com.app.dream11.core.service.graphql.api.fragment.UserReaction.invoke(reader)
          }!!
          return Fragments(userReaction)
        }

        /**
         * Wraps invoke for callers that take a ResponseFieldMapper; every Mapper here follows this
         * pattern.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { reader ->
            Fragments.invoke(reader)
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): TopReaction {
        // The typename is declared non-optional, so !! throws if it is null. The fragment is then
        // read from this same reader, at this object's level.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return TopReaction(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<TopReaction> {
        return ResponseFieldMapper { reader ->
          TopReaction.invoke(reader)
        }
      }
    }
  }

  /**
   * Has the same shape and parsing as TopReaction, but is used for the single userReaction field.
   */
  data class UserReaction(
    val __typename: String = "Reactions",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@UserReaction.__typename)
        this@UserReaction.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val userReaction: com.app.dream11.core.service.graphql.api.fragment.UserReaction
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.userReaction.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val userReaction =
              reader.readFragment<com.app.dream11.core.service.graphql.api.fragment.UserReaction>(RESPONSE_FIELDS[0]) { reader ->
            com.app.dream11.core.service.graphql.api.fragment.UserReaction.invoke(reader)
          }!!
          return Fragments(userReaction)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { reader ->
            Fragments.invoke(reader)
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): UserReaction {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return UserReaction(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<UserReaction> {
        return ResponseFieldMapper { reader ->
          UserReaction.invoke(reader)
        }
      }
    }
  }

  companion object {
    /**
     * Only __typename is non-optional (false). The other three fields are optional (true), which
     * matches their nullable Kotlin types.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("topReaction", "topReaction", null, true, null),
      ResponseField.forInt("count", "count", null, true, null),
      ResponseField.forObject("userReaction", "userReaction", null, true, null)
    )

    /**
     * The text spreads ...UserReaction, so any document that uses it also needs the UserReaction
     * fragment definition.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment ReactionData on TopReactions {\n  __typename\n  topReaction {\n    __typename\n    ... on Reactions {\n      ...UserReaction\n    }\n  }\n  count\n  userReaction {\n    __typename\n    ... on Reactions {\n      ...UserReaction\n    }\n  }\n}"

    operator fun invoke(reader: ResponseReader): ReactionData {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // Each element is read as an object through TopReaction.invoke. For example, two reactions
      // give a two-element list, and a null topReaction gives null.
      val topReaction = reader.readList<TopReaction>(RESPONSE_FIELDS[1]) { reader ->
        reader.readObject<TopReaction> { reader ->
          TopReaction.invoke(reader)
        }
      }
      // A null count stays null rather than defaulting to zero.
      val count = reader.readInt(RESPONSE_FIELDS[2])
      val userReaction = reader.readObject<UserReaction>(RESPONSE_FIELDS[3]) { reader ->
        UserReaction.invoke(reader)
      }
      return ReactionData(__typename, topReaction, count, userReaction)
    }

    fun Mapper(): ResponseFieldMapper<ReactionData> {
      return ResponseFieldMapper { reader ->
        ReactionData.invoke(reader)
      }
    }
  }
}
