package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AwardType
import com.app.dream11.core.service.graphql.api.type.TierType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import runtime.ListReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQuery : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {
  companion object {
    val QUERY_DOCUMENT: String

    val OPERATION_NAME: OperationName
  }

  data class AwardEdge(
    val __typename: String = "Award",
    val id: Int,
    val tag: List<Tag>?,
    val isSeen: Boolean?,
    val image: List<Image>,
    val awardType: AwardType,
    val labelDisplayName: String,
    val tierType: TierType
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeList(RESPONSE_FIELDS[2], tag, ResponseWriter.ListWriter { listItem, listItemWriter ->
          listItemWriter.writeObject(listItem!!.marshaller())
        })
        writer.writeBoolean(RESPONSE_FIELDS[3], isSeen)
        writer.writeList(RESPONSE_FIELDS[4], image, ResponseWriter.ListWriter { listItem, listItemWriter ->
          listItemWriter.writeObject(listItem!!.marshaller())
        })
        // Writes rawValue so a marshalled edge round-trips through safeValueOf in invoke().
        writer.writeString(RESPONSE_FIELDS[5], awardType.rawValue)
        writer.writeString(RESPONSE_FIELDS[6], labelDisplayName)
        writer.writeString(RESPONSE_FIELDS[7], tierType.rawValue)
      }
    }

    companion object {
      /**
       * Each index must match the order used by marshaller() and invoke(); reordering an entry
       * silently swaps which field is read or written.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forList("tag", "tag", null, true, null),
        ResponseField.forBoolean("isSeen", "isSeen", null, true, null),
        ResponseField.forList("image", "image", null, false, null),
        ResponseField.forEnum("awardType", "awardType", null, false, null),
        ResponseField.forString("labelDisplayName", "labelDisplayName", null, false, null),
        ResponseField.forEnum("tierType", "tierType", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AwardEdge {
        // Non-null fields are asserted with !!, so a response missing any of them fails the whole
        // AwardEdge parse.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val tags = reader.readList(RESPONSE_FIELDS[2], ListReader<Tag> { listItemReader ->
          listItemReader.readObject<Tag> { reader ->
            Tag.invoke(reader)
          }
        })
        // Tag is nullable as a whole, so an absent list stays null, but a null element inside a
        // present list throws here.
        val tag = tags?.map { it!! }
        val isSeen = reader.readBoolean(RESPONSE_FIELDS[3])
        val images = reader.readList(RESPONSE_FIELDS[4], ListReader<Image> { listItemReader ->
          listItemReader.readObject<Image> { reader ->
            Image.invoke(reader)
          }
        })
        // Image is non-nullable: a missing list or any null element throws instead of yielding an
        // empty or partial list.
        val image = images!!.map { it!! }
        // Enums travel as their raw string; safeValueOf maps the value so the read does not fail
        // on a server value the enum lacks.
        val awardType = AwardType.safeValueOf(reader.readString(RESPONSE_FIELDS[5])!!)
        val labelDisplayName = reader.readString(RESPONSE_FIELDS[6])!!
        val tierType = TierType.safeValueOf(reader.readString(RESPONSE_FIELDS[7])!!)
        return AwardEdge(__typename = __typename, id = id, tag = tag, isSeen = isSeen, image =
        image, awardType = awardType, labelDisplayName = labelDisplayName, tierType = tierType)
      }

      /**
       * Adapts invoke() to the ResponseFieldMapper interface used by the response parser.
       */
      fun Mapper(): ResponseFieldMapper<AwardEdge> {
        return ResponseFieldMapper { reader ->
          AwardEdge.invoke(reader)
        }
      }
    }
  }

  data class Badges(
    val __typename: String = "AwardsResponse",
    val totalAwards: Int,
    val awardEdge: List<AwardEdge>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], totalAwards)
        writer.writeList(RESPONSE_FIELDS[2], awardEdge, ResponseWriter.ListWriter { listItem, listItemWriter ->
          listItemWriter.writeObject(listItem!!.marshaller())
        })
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("totalAwards", "totalAwards", null, false, null),
        ResponseField.forList("AwardEdge", "edges", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Badges {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // totalAwards comes from the server and is not checked against the size of awardEdge.
        val totalAwards = reader.readInt(RESPONSE_FIELDS[1])!!
        val awardEdges = reader.readList(RESPONSE_FIELDS[2], ListReader<AwardEdge> { listItemReader ->
          listItemReader.readObject<AwardEdge> { reader ->
            AwardEdge.invoke(reader)
          }
        })
        // A null edges list is kept as null rather than turned into an empty list.
        val awardEdge = awardEdges?.map { it!! }
        return Badges(__typename = __typename, totalAwards = totalAwards, awardEdge = awardEdge)
      }

      fun Mapper(): ResponseFieldMapper<Badges> {
        return ResponseFieldMapper { reader ->
          Badges.invoke(reader)
        }
      }
    }
  }
}
