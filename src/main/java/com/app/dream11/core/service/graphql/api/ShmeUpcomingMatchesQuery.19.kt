package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

class ShmeUpcomingMatchesQuery(
  val slug: String,
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

  data class Site(
    val __typename: String = "Site",
    val slug: String,
    val name: String,
    val filter: List<Filter>?,
    val matches: Matches,
    val customMatches: CustomMatches?,
    val suggestedTours: SuggestedTours?,
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], slug)
          writer.writeString(RESPONSE_FIELDS[2], name)
          // A null filter list is handed to writeList as null, so the forEach body never runs for
          // it.
          writer.writeList(RESPONSE_FIELDS[3], filter) { value, listItemWriter ->
              value?.forEach { value ->
                listItemWriter.writeObject(value.marshaller())
              }
       }
          writer.writeObject(RESPONSE_FIELDS[4], matches.marshaller())
          // Absent optional objects are written as null, which mirrors how invoke reads them.
          writer.writeObject(RESPONSE_FIELDS[5], customMatches?.marshaller())
          writer.writeObject(RESPONSE_FIELDS[6], suggestedTours?.marshaller())
        }

    companion object {
      /**
       * Order matters: marshaller and invoke address these entries by index, so inserting or
       * reordering one shifts every later read and write.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("filter", "filter", mapOf<String, Any>("wlsId" to mapOf<String,
                  Any>("kind" to "Variable", "variableName" to "wlsId")),
               true, listOf(ResponseField.Condition.booleanCondition("filterFetch", false))),
          ResponseField.forObject("matches", "matches", mapOf<String, Any>("excludeTourIds" to
              mapOf<String, Any>("kind" to "Variable", "variableName" to "excludedTourIdsForPromotionalTourMatches"), "page"
              to mapOf<String, Any>("kind" to "Variable", "variableName" to "pageCount"), "statuses"
              to listOf("NOT_STARTED", "UP_COMING"), "filters" to mapOf<String, Any>("kind" to
              "Variable", "variableName" to "filterValues"), "personalizedVariant" to
              mapOf<String, Any>("kind" to "Variable", "variableName" to "personalizedVariant"),
              "pageSize" to mapOf<String, Any>("kind" to "Variable", "variableName" to "pageSize")),
              false, null),
          ResponseField.forObject("customMatches", "customMatches", mapOf<String, Any>("excludeTourIds"
               to mapOf<String, Any>("kind" to "Variable", "variableName" to "excludedTourIdsForPromotionalTourMatches"),
              "matchSection" to mapOf<String, Any>("kind" to "Variable", "variableName" to "matchSection"), "page" to
              mapOf<String, Any>("kind" to "Variable", "variableName" to "page")), true,
              listOf(ResponseField.Condition.booleanCondition("showCustomMatches", false))),
          ResponseField.forObject("suggestedTours", "suggestedTours", mapOf<String, Any>("excludedTourIdsForSuggestedTourMatches"
              to mapOf<String, Any>("kind" to "Variable", "variableName" to "excludedTourIdsForSuggestedTourMatches"),
              "statuses" to listOf("NOT_STARTED", "UP_COMING"), "wlsId" to mapOf<String, Any>("kind" to
              "Variable", "variableName" to "wlsId")), true,
              listOf(ResponseField.Condition.booleanCondition("shouldShowSuggestedTours", false)))
                )

      /**
       * Reads fields in the same order as RESPONSE_FIELDS. A missing non-null field fails through
       * the !! assertions here instead of producing a partial Site.
       */
      operator fun invoke(reader: ResponseReader): Site {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val slug = reader.readString(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        // Every item of a present filter list must be non-null
        val filter = reader.readList(RESPONSE_FIELDS[3]) { listItemReader ->
          listItemReader.readObject { Filter(it) }
        }?.map { it!! }
        // matches is declared non-nullable with no condition, so a null object ends parsing with
        // an exception.
        val matches = reader.readObject(RESPONSE_FIELDS[4]) {
          Matches(it)
        }!!
        val customMatches = reader.readObject(RESPONSE_FIELDS[5]) {
          CustomMatches(it)
        }
        val suggestedTours = reader.readObject(RESPONSE_FIELDS[6]) {
          SuggestedTours(it)
        }
        return Site(__typename, slug, name, filter, matches, customMatches, suggestedTours)
      }

      /**
       * Wraps invoke so that callers expecting a ResponseFieldMapper can parse a Site.
       */
      fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }
}
