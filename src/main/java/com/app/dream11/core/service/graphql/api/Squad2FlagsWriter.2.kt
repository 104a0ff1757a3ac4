package com.app.dream11.core.service.graphql.api

import runtime.BinaryFunction
import runtime.ResponseOutput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object Squad2FlagsWriter :
    BinaryFunction<List<ShmeUpcomingMatchesQuery.FlagWithName2>?, ResponseOutput.ItemWriter, Unit> {
  /**
   * Writes each non-null flag through its own marshaller; a null list writes no items.
   */
  override fun invoke(value: List<ShmeUpcomingMatchesQuery.FlagWithName2>?,
      listItemWriter: ResponseOutput.ItemWriter) {
    value?.forEach { value_ ->
      listItemWriter.writeObject(value_.marshaller())
    }
  }
}
