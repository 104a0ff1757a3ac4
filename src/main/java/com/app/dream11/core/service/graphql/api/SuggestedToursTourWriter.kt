package com.app.dream11.core.service.graphql.api

import runtime.BinaryFunction
import runtime.ResponseOutput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "PackageDirectoryMismatch")
object SuggestedToursTourWriter :
    BinaryFunction<List<ShmeUpcomingMatchesQuery.Tour2?>?, ResponseOutput.ItemWriter, Unit> {
  /**
   * Null list entries are kept in position and written as null objects.
   */
  override fun invoke(value: List<ShmeUpcomingMatchesQuery.Tour2?>?,
      listItemWriter: ResponseOutput.ItemWriter) {
    value?.forEach { value_ ->
      listItemWriter.writeObject(value_?.marshaller())
    }
  }
}
