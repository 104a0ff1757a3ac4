package com.app.dream11.core.service.graphql.api

import runtime.FieldReader
import runtime.UnaryFunction

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object WinnerBreakupAmountReader : UnaryFunction<FieldReader, ShmeUpcomingMatchesQuery.Amount> {
  /**
   * Reads a nested amount object by delegating to its companion invoke.
   */
  override fun invoke(reader: FieldReader):
      ShmeUpcomingMatchesQuery.Amount = ShmeUpcomingMatchesQuery.Amount.invoke(reader)
}
