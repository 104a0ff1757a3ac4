/*
 * Parses AccountQuery.Amount through ResponseFieldMapper by forwarding the reader to its invoke
 * factory, and a nested mapper does the same for ShmeUpcomingMatchesQuery.Amount.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AmountMapper : ResponseFieldMapper<AccountQuery.Amount> {
  public override fun map(reader: ResponseReader): AccountQuery.Amount =
      AccountQuery.Amount.invoke(reader)

  /**
   * As an object, this is a single shared instance that needs no construction.
   */
  object Shme : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Amount> {
   override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Amount =
      ShmeUpcomingMatchesQuery.Amount.invoke(responseReader)
  }
}
