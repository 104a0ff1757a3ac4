/*
 * Converts the GraphQL network-info fragment between Apollo response readers and writers and
 * immutable data classes. Reading runs top-down: the outer invoke reads __typename, then each list
 * entry as an object through NetworkMemberTeam's invoke, then totalCount. Each team reads its
 * __typename and hands the same reader to Fragments, which reads the spread team fragment. The
 * marshallers write in the same order. Each class indexes its own RESPONSE_FIELDS array by
 * position, so reads and writes must keep that array's order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class NetworkInfoFragment(
  val __typename: String = "MyNetworkInfo",
  val networkMemberTeams: List<NetworkMemberTeam?>?,
  val totalCount: Int?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeList(RESPONSE_FIELDS[1], networkMemberTeams) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
    writer.writeInt(RESPONSE_FIELDS[2], totalCount)
  }

  data class NetworkMemberTeam(
    val __typename: String = "TeamsInNetwork",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go into this same writer, not into a nested object, which mirrors
      // how Fragments reads from the team's own reader.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val networkMemberTeam: com.app.dream11.core.service.graphql.api.fragment.NetworkMemberTeam
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(networkMemberTeam.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes a missing fragment throw NullPointerException rather than build a team
          // with no fragment data.
          val networkMemberTeam = reader.readFragment<com.app.dream11.core.service.graphql.api.fragment.NetworkMemberTeam>(RESPONSE_FIELDS[0]) { reader ->
            com.app.dream11.core.service.graphql.api.fragment.NetworkMemberTeam(reader)
          }!!
          return Fragments(
              networkMemberTeam = networkMemberTeam
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          invoke(
              reader
          )
        }
      }
    }

    companion object {
      /**
       * Both entries are __typename, and invoke reads only index 0, because the fragment itself is
       * read through Fragments.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): NetworkMemberTeam {
        // The field is declared non-optional (false flag), so a null value throws here rather than
        // being stored.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return NetworkMemberTeam(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<NetworkMemberTeam> = ResponseFieldMapper { reader ->
        invoke(
            reader
        )
      }
    }
  }

  companion object {
    /**
     * trimMargin removes everything up to each | marker, leaving the query text left-aligned.
     */
    val FRAGMENT_DEFINITION: String =
        """fragment NetworkInfoFragment on MyNetworkInfo {
                |  __typename
                |  networkMemberTeams {
                |    __typename
                |    ...NetworkMemberTeam
                |  }
                |  totalCount
                |}""".trimMargin()

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("networkMemberTeams", "networkMemberTeams", null, true, null),
        ResponseField.forInt("totalCount", "totalCount", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): NetworkInfoFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The declared type is nullable, so a null networkMemberTeams field yields a null list
      // rather than an empty one.
      val networkMemberTeams = reader.readList<NetworkMemberTeam>(RESPONSE_FIELDS[1]) { reader ->
        reader.readObject { reader ->
          NetworkMemberTeam(reader)
        }
      }
      val totalCount = reader.readInt(RESPONSE_FIELDS[2])
      return NetworkInfoFragment(
          __typename = __typename,
          networkMemberTeams = networkMemberTeams,
          totalCount = totalCount
      )
    }

    fun Mapper(): ResponseFieldMapper<NetworkInfoFragment> = ResponseFieldMapper { reader ->
      invoke(
          reader
      )
    }
  }
}
