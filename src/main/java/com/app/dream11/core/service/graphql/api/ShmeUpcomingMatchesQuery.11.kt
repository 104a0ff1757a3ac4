package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The query takes no variables and returns its own Data type for both the raw and wrapped result.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {


  data class FlagWithName1(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes the same two fields the reader consumes, so a marshalled object reads back into an
     * equal instance.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      /**
       * Index order here is the contract shared by marshaller() and invoke(); reordering entries
       * without updating both makes fields read or write under the wrong name.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FlagWithName1 {
        // Both fields are declared non-null, so a response missing either one throws here instead
        // of producing a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return FlagWithName1(__typename, src)
      }

      fun Mapper(): ResponseFieldMapper<FlagWithName1> = ResponseFieldMapper.invoke { FlagWithName1(it)
      }
    }
  }

  data class FlagWithName2(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FlagWithName2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return FlagWithName2(__typename, src)
      }

      fun Mapper(): ResponseFieldMapper<FlagWithName2> = ResponseFieldMapper.invoke { FlagWithName2(it)
      }
    }
  }

  data class ForyouContests(
    val __typename: String = "ContestSection",
    val id: Int,
    val name: String,
    val description: String,
    val totalContestCount: Int,
    val displayContestCount: Int,
    val displayContests: List<DisplayContest>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], name)
      it.writeString(RESPONSE_FIELDS[3], description)
      it.writeInt(RESPONSE_FIELDS[4], totalContestCount)
      it.writeInt(RESPONSE_FIELDS[5], displayContestCount)
      // The null check on values only guards the writer callback; displayContests itself is
      // non-null, so an empty list writes an empty array.
      it.writeList(RESPONSE_FIELDS[6], displayContests) { values, listItemWriter ->
        values?.forEach { contest -> listItemWriter.writeObject(contest.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("description", "description", null, false, null),
          ResponseField.forInt("totalContestCount", "totalContestCount", null, false, null),
          ResponseField.forInt("displayContestCount", "displayContestCount", null, false,
              null),
          ResponseField.forList("displayContests", "displayContests", null, false, null)
      )

      /**
       * Every field is required; any absent value throws, so one malformed section fails the whole
       * parse.
       */
      operator fun invoke(reader: ResponseReader): ForyouContests {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val description = reader.readString(RESPONSE_FIELDS[3])!!
        val totalContestCount = reader.readInt(RESPONSE_FIELDS[4])!!
        // displayContestCount is taken as sent and is not checked against totalContestCount or the
        // size of displayContests.
        val displayContestCount = reader.readInt(RESPONSE_FIELDS[5])!!
        // Each list element is read as a nested object through DisplayContest's reader; a null
        // list or a null element fails with a NullPointerException rather than yielding an empty
        // list or a skipped entry.
        val displayContests = reader.readList<DisplayContest>(RESPONSE_FIELDS[6]) { listItemReader ->
          listItemReader.readObject<DisplayContest> { objectReader -> DisplayContest(objectReader) }
        }!!.map { it!! }
        return ForyouContests(__typename, id, name, description, totalContestCount,
            displayContestCount, displayContests)
      }

      fun Mapper(): ResponseFieldMapper<ForyouContests> = ResponseFieldMapper.invoke { ForyouContests(it)
      }
    }
  }
}
