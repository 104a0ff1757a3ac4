/*
 * Reads an Amount object from a response reader by delegating the field reading to Amount.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object WinnerBreakupAmountReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Amount> {
  override fun invoke(reader: ResponseReader):
      ShmeUpcomingMatchesQuery.Amount = ShmeUpcomingMatchesQuery.Amount.invoke(reader)
}
