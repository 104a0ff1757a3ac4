/*
 * Models a GraphQL fragment on TeamsInNetwork: a nullable team name and a nullable list of
 * nullable Artwork profile pictures, each with a required src. Responses are parsed through the
 * companion invoke, or through Mapper, which wraps it. Both read fields by index from
 * RESPONSE_FIELDS, and marshaller writes them back in the same order. Each ProfilePic is read and
 * written by its own companion and marshaller. FRAGMENT_DEFINITION holds the query text that these
 * fields mirror.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class NetworkMemberTeam(
  val __typename: String = "TeamsInNetwork",
  val name: String?,
  val profilePic: List<ProfilePic?>?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], name)
    // Each list entry is written through its own marshaller, and a null entry passes null on to
    // writeObject.
    writer.writeList(RESPONSE_FIELDS[2], profilePic) { value, listItemWriter ->
      value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
  }

  companion object {
    operator fun invoke(reader: ResponseReader): NetworkMemberTeam {
      // __typename is declared non-nullable in RESPONSE_FIELDS, so this throws if a response lacks
      // it.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val name = reader.readString(RESPONSE_FIELDS[1])
      val profilePic = reader.readList(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<ProfilePic> { reader ->
            ProfilePic(reader)
          }
        }
      return NetworkMemberTeam(
        __typename = __typename,
        name = name,
        profilePic = profilePic
      )
    }

    /**
     * Both invoke and marshaller address these entries by position, so reordering them would pair
     * values with the wrong fields. The boolean marks name and profilePic as optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename",
          null, false, null),
      ResponseField.forString("name", "name", null, true,
          null),
      ResponseField.forList("profilePic",
          "profilePic", null, true, null)
    )

    val FRAGMENT_DEFINITION: String = """fragment NetworkMemberTeam on TeamsInNetwork {
              |  __typename
              |  name
              |  profilePic {
              |    __typename
              |    src
              |  }
              |}""".trimMargin()

      fun Mapper(): ResponseFieldMapper<NetworkMemberTeam> =
        ResponseFieldMapper.invoke { responseReader ->
          invoke(responseReader)
        }
  }

  data class ProfilePic(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
		  writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): ProfilePic {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // src is declared non-nullable, so a missing src throws here instead of creating a
        // ProfilePic with a null value.
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return ProfilePic(
          __typename = __typename,
          src = src
        )
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename",
            null, false, null),
        ResponseField.forString("src", "src", null, false,
            null)
      )

        fun Mapper(): ResponseFieldMapper<ProfilePic> =
          ResponseFieldMapper.invoke { responseReader ->
            invoke(responseReader)
          }
    }
  }
}
