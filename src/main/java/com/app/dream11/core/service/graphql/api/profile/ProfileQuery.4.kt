package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.OperationName
import com.app.dream11.core.service.graphql.api.type.StatType

// Holds the nested result types CommonStat, CountOfFollowers and CommonMatchesStats,
// each with its response fields, marshaller and reader, plus the companion's operation name.
class ProfileQuery(
  val matchId: Int,
  val profileUserId: Int,
  val myUserId: Int
) : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {
  data class CommonStat(
    val __typename: String = "CareerStat",
    val you: String,
    val opp: String,
    val statName: String,
    val statType: StatType,
    val youDisplayName: String?,
    val oppDisplayName: String?
  ) {
    companion object {
      /**
       * Index order here must match both invoke and marshaller, which address fields by position.
       * Reordering or inserting an entry silently shifts every read and write.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
            "__typename", null, false, null), ResponseField.forString("you", "you", null, false,
          null), ResponseField.forString("opp", "opp", null, false, null),
          ResponseField.forString("statName", "statName", null, false, null),
          ResponseField.forEnum("statType", "statType", null, false, null),
          ResponseField.forString("youDisplayName", "youDisplayName", null, true, null),
          ResponseField.forString("oppDisplayName", "oppDisplayName", null, true, null))

      /**
       * Fields are read in RESPONSE_FIELDS order; the non-null fields are asserted with !!, so a
       * missing value throws a NullPointerException. Only the two display names may be null.
       */
      operator fun invoke(reader: ResponseReader): CommonStat = reader.run {
        CommonStat(readString(RESPONSE_FIELDS[0])!!, readString(RESPONSE_FIELDS[1])!!,
            readString(RESPONSE_FIELDS[2])!!, readString(RESPONSE_FIELDS[3])!!,
            StatType.safeValueOf(readString(RESPONSE_FIELDS[4])!!), readString(RESPONSE_FIELDS[5]),
            readString(RESPONSE_FIELDS[6]))
      }

      fun Mapper(): ResponseFieldMapper<CommonStat> = object : ResponseFieldMapper<CommonStat> {
        override fun map(reader: ResponseReader) = CommonStat.invoke(reader)
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.run {
        writeString(RESPONSE_FIELDS[0], __typename)
        writeString(RESPONSE_FIELDS[1], you)
        writeString(RESPONSE_FIELDS[2], opp)
        writeString(RESPONSE_FIELDS[3], statName)
        writeString(RESPONSE_FIELDS[4], statType.rawValue)
        writeString(RESPONSE_FIELDS[5], youDisplayName)
        writeString(RESPONSE_FIELDS[6], oppDisplayName)
      }
    }
  }

  data class CountOfFollowers(
    val __typename: String = "Count",
    val count: Double
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
            "__typename", null, false, null), ResponseField.forDouble("count", "count", null,
          false, null))

      /**
       * count is read as a Double to match ResponseField.forDouble. Changing it to Int requires
       * changing the field type too, or readDouble and writeDouble will mismatch.
       */
      operator fun invoke(reader: ResponseReader): CountOfFollowers = reader.run {
        CountOfFollowers(readString(RESPONSE_FIELDS[0])!!, readDouble(RESPONSE_FIELDS[1])!!)
      }

      fun Mapper(): ResponseFieldMapper<CountOfFollowers> = object : ResponseFieldMapper<CountOfFollowers>
          {
        override fun map(reader: ResponseReader) = CountOfFollowers.invoke(reader)
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.run {
        writeString(RESPONSE_FIELDS[0], __typename)
        writeDouble(RESPONSE_FIELDS[1], count)
      }
    }
  }

  data class CommonMatchesStats(
    val __typename: String = "CommonMatchesStats",
    val commonMatchesCount: Int,
    val commonStats: List<CommonStat>
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
            "__typename", null, false, null), ResponseField.forInt("commonMatchesCount",
          "commonMatchesCount", null, false, null), ResponseField.forList("commonStats",
          "commonStats", null, false, null))

      /**
       * commonStats is non-nullable in the schema, so both the list and each element are asserted.
       * A null entry throws rather than being dropped.
       */
      operator fun invoke(reader: ResponseReader): CommonMatchesStats = reader.run {
        CommonMatchesStats(readString(RESPONSE_FIELDS[0])!!, readInt(RESPONSE_FIELDS[1])!!,
            readList<CommonStat>(RESPONSE_FIELDS[2]) {
              it.readObject<CommonStat> { reader -> CommonStat(reader) }
            }!!.map { it!! })
      }

      fun Mapper(): ResponseFieldMapper<CommonMatchesStats> = object : ResponseFieldMapper<CommonMatchesStats>
          {
        override fun map(reader: ResponseReader) = CommonMatchesStats.invoke(reader)
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.run {
        writeString(RESPONSE_FIELDS[0], __typename)
        writeInt(RESPONSE_FIELDS[1], commonMatchesCount)
        // value is typed nullable by the writer callback, so forEach is guarded with ?. even
        // though commonStats itself is never null here.
        writeList(RESPONSE_FIELDS[2], commonStats) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }
  }

  companion object {
    /**
     * The name must equal the operation name in the GraphQL document, so renaming one without the
     * other breaks matching of the operation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "profileQuery"
    }
  }
}
