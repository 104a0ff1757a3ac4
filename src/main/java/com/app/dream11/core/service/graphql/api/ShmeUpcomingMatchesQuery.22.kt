package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

// This file shows part of the ShmeUpcomingMatchesQuery class: its nested tour types, their
// reader, writer and mapper code. The listed members are declared in the other parts:
//   companion object: val QUERY_DOCUMENT: String
//   companion object: val OPERATION_NAME: OperationName
//   class Data
//   class Match1
//   class TourInfo
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RedundantVisibilityModifier", "RedundantUnitReturnType",
        "IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST", "JoinDeclarationAndAssignment",  "UNUSED_VARIABLE")
 class ShmeUpcomingMatchesQuery(
  val slug: String
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

  data class Tour2(
    val __typename: String = "Tours",
    val tourInfo: TourInfo?,
    val matches: List<Match1?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null tourInfo writes a null object, matching its optional flag in RESPONSE_FIELDS.
        writer.writeObject(RESPONSE_FIELDS[1], tourInfo?.marshaller())
        // A null matches list is written as null, and null items are written as null objects, so a
        // read after write keeps the same shape.
        writer.writeList(RESPONSE_FIELDS[2], matches) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * Field order matters: marshaller and reader address entries by index, so index 0 is
       * __typename, 1 tourInfo, 2 matches; reordering here silently swaps values.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("tourInfo", "tourInfo", null, true, null),
        ResponseField.forList("matches", "matches", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Tour2 = reader.run {
        // __typename is declared non-null, so a response missing it throws here instead of
        // yielding a partial Tour2.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val tourInfo = readObject<TourInfo>(RESPONSE_FIELDS[1]) { reader ->
          TourInfo(reader)
        }
        // Both the list and its items may be null; a null entry stays in the list as null rather
        // than being dropped.
        val matches = readList<Match1>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Match1> { reader ->
            Match1(reader)
          }
        }
        Tour2(__typename, tourInfo, matches)
      }

      /**
       * Wraps the reader constructor so the type can be passed where a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<Tour2> = ResponseFieldMapper.invoke { reader ->
        Tour2(reader)
      }
    }
  }

  data class Tour1(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], slug)
      }
    }

    companion object {
      /**
       * All four fields are non-null, and the reader's !! calls rely on that; making one optional
       * here requires a nullable property too.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Tour1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A missing or null id throws a NullPointerException, failing the whole Tour1 parse.
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val slug = readString(RESPONSE_FIELDS[3])!!
        Tour1(__typename, id, name, slug)
      }

      fun Mapper(): ResponseFieldMapper<Tour1> = ResponseFieldMapper.invoke { reader ->
        Tour1(reader)
      }
    }
  }

  data class Tour3(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], slug)
      }
    }

    companion object {
      /**
       * Same layout as Tour1: index 0 __typename, 1 id, 2 name, 3 slug; the writer and reader
       * index into it in that order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Tour3 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val slug = readString(RESPONSE_FIELDS[3])!!
        Tour3(__typename, id, name, slug)
      }

      fun Mapper(): ResponseFieldMapper<Tour3> = ResponseFieldMapper.invoke { reader ->
        Tour3(reader)
      }
    }
  }
}
