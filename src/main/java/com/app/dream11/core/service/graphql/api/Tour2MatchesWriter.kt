package com.app.dream11.core.service.graphql.api

import runtime.BinaryFunction
import runtime.ResponseOutput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object Tour2MatchesWriter :
    BinaryFunction<List<ShmeUpcomingMatchesQuery.Match1?>?, ResponseOutput.ItemWriter, Unit> {
  override fun invoke(value: List<ShmeUpcomingMatchesQuery.Match1?>?,
      listItemWriter: ResponseOutput.ItemWriter) {
    // Null entries are written as null objects so list positions stay aligned.
    value?.forEach { value_ ->
      listItemWriter.writeObject(value_?.marshaller())
    }
  }
}
