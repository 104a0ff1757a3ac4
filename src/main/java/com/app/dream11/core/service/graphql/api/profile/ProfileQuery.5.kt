package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQuery(
  val userId: kotlin.String
) : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {
  /**
   * The full query text doubles as the operation id, so any edit to QUERY_DOCUMENT also changes
   * the id sent with the request.
   */
  override fun operationId(): String = QUERY_DOCUMENT

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Variables(userId)

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Data is returned as is; no wrapping or conversion takes place between parsed and exposed data.
   */
  override fun wrapData(data: Data?): Data? = data

  data class CountOfFollowing(
    val __typename: String = "Count",
    val count: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeDouble(RESPONSE_FIELDS[1], count)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forDouble("count", "count", null, false, null))

      operator fun invoke(reader: ResponseReader): CountOfFollowing = reader.run {
        // count is read as a generic number and widened to Double, so an integer count such as 12
        // becomes 12.0.
        CountOfFollowing(
          readString(RESPONSE_FIELDS[0])!!, readNumber(RESPONSE_FIELDS[1])!!.toDouble()
        )
      }

      fun Mapper(): ResponseFieldMapper<CountOfFollowing> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  data class CoverPic(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

      operator fun invoke(reader: ResponseReader): CoverPic = reader.run {
        CoverPic(
          readString(RESPONSE_FIELDS[0])!!, readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<CoverPic> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  data class Edge(
    val __typename: String = "RecentCommonMatch",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val gRecentCommonMatch: GRecentCommonMatch
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(gRecentCommonMatch.marshaller())
      }

      companion object {
        /**
         * Edge writes and reads its own __typename, then hands the same reader to Fragments, so
         * this key also resolves "__typename" and the fragment reads from the edge's object, not a
         * nested one.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
            readFragment(RESPONSE_FIELDS[0], {
            GRecentCommonMatch.invoke(it)
           })!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          invoke(it)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Edge = reader.run {
        Edge(
          readString(RESPONSE_FIELDS[0])!!, Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  data class Data(
    val user: User
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], user.marshaller())
    }

    companion object {
      /**
       * The user field takes its id from the "userId" variable; the name here must equal the key
       * stored by Variables.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forObject("user", "user", mapOf<String, Any>("id" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "userId")), false, null))

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // A null user fails the whole parse through !!, so Data can only exist when the user was
        // found.
        Data(
          readObject(RESPONSE_FIELDS[0]) { reader ->
           User.invoke(reader)
          }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  data class User(
    val __typename: String = "User",
    val countOfFollowing: CountOfFollowing,
    val followerStatus: String,
    val followingStatus: String,
    val countryCode: String?,
    val abbreviation: String?,
    val description: String?,
    val coverPic: CoverPic?,
    val firstName: String,
    val userName: String,
    val contests: List<Contest?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], countOfFollowing.marshaller())
      it.writeString(RESPONSE_FIELDS[2], followerStatus)
      it.writeString(RESPONSE_FIELDS[3], followingStatus)
      it.writeString(RESPONSE_FIELDS[4], countryCode)
      it.writeString(RESPONSE_FIELDS[5], abbreviation)
      it.writeString(RESPONSE_FIELDS[6], description)
      it.writeObject(RESPONSE_FIELDS[7], coverPic?.marshaller())
      it.writeString(RESPONSE_FIELDS[8], firstName)
      it.writeString(RESPONSE_FIELDS[9], userName)
      // Null contests and null items are written back as nulls, keeping the marshalled shape equal
      // to what was read.
      it.writeList(RESPONSE_FIELDS[10], contests) { value, listItemWriter -> listItemWriter.writeObject(value?.marshaller()) }
    }

    companion object {
      /**
       * The "where" argument mirrors the query text; userId is bound from the Variables map and
       * relation is fixed to FOLLOWING, so this count is always the following relation for the
       * requested user.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("countOfFollowing", "countOfFollowing", mapOf<String, Any>("where" to mapOf<String, Any>(
              "kind" to "ObjectValue",
              "fields" to mapOf<String, Any>("userId" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "userId"),
                  "relation" to mapOf<String, Any>(
                      "kind" to "EnumValue",
                      "value" to "FOLLOWING")))), false, null), ResponseField.forString("followerStatus", "followerStatus", null, false, null), ResponseField.forString("followingStatus", "followingStatus", null, false, null), ResponseField.forString("countryCode", "countryCode", null, true, null), ResponseField.forString("abbreviation", "abbreviation", null, true, null), ResponseField.forString("description", "description", null, true, null), ResponseField.forObject("coverPic", "coverPic", null, true, null), ResponseField.forString("firstName", "firstName", null, false, null),
        ResponseField.forString("userName", "userName", null, false, null),
        ResponseField.forList("contests", "contests", null, true, null)
      )

      /**
       * Arguments are read in RESPONSE_FIELDS order and passed positionally, so reordering either
       * the array or the constructor parameters silently swaps values. Fields declared non-null
       * use !!, so a null there throws instead of yielding a partial User.
       */
      operator fun invoke(reader: ResponseReader): User = reader.run {
        User(
          readString(RESPONSE_FIELDS[0])!!,
          readObject(RESPONSE_FIELDS[1]) { reader ->
            CountOfFollowing.invoke(reader)
          }!!,
          readString(RESPONSE_FIELDS[2])!!,
          readString(RESPONSE_FIELDS[3])!!,
          readString(RESPONSE_FIELDS[4]),
          readString(RESPONSE_FIELDS[5]),
          readString(RESPONSE_FIELDS[6]),
          readObject(RESPONSE_FIELDS[7]) { reader ->
            CoverPic.invoke(reader)
          },
          readString(RESPONSE_FIELDS[8])!!,
          readString(RESPONSE_FIELDS[9])!!,
          readList(RESPONSE_FIELDS[10]) {
            // List items may be null; a null item stays null in contests because the lambda only
            // runs for present objects.
            it.readObject {
              Contest
              .invoke(it)
            }
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  data class Contest(
    val __typename: String = "ContestConnection",
    val edges: List<Edge?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter -> listItemWriter.writeObject(value?.marshaller()) }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename",
              "__typename", null, false, null),
        ResponseField.forList("edges", "edges", mapOf<String, Any>("sort" to "DESC"), true, null)
      )

      operator fun invoke(reader: ResponseReader): Contest = reader.run {
        Contest(
          readString(RESPONSE_FIELDS[0])!!, readList(RESPONSE_FIELDS[1]) {
           it.readObject {
            Edge.invoke(it)
            }
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Contest> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  class Variables(
    userId: kotlin.String
  ) : Operation.Variables() {
    /**
     * LinkedHashMap keeps variables in insertion order; only "userId" is ever stored, and it is
     * never null.
     */
    private val valueMap: MutableMap<String, Any?> = LinkedHashMap()

    val userId: kotlin.String

    init {
      this.userId = userId
      valueMap["userId"] = userId
    }

    override fun valueMap(): Map<String, Any?> = valueMap
  }

  companion object {
    /**
     * This text must stay in step with the RESPONSE_FIELDS arrays: every field and argument here
     * must match a field the mappers read, or parsing fails or drops data.
     */
    val QUERY_DOCUMENT: String =
        "query Profile(\$userId: ID) {\n  user(id: \$userId) {\n    __typename\n    countOfFollowing(where: {userId: \$userId, relation: FOLLOWING}) {\n      __typename\n      count\n    }\n    followerStatus\n    followingStatus\n    countryCode\n    abbreviation\n    description\n    coverPic {\n      __typename\n      src\n    }\n    firstName\n    userName\n    contests(sort: DESC) {\n      __typename\n      edges {\n        __typename\n        ... GRecentCommonMatch\n      }\n    }\n  }\n}"

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Profile"
    }
  }
}
