/*
 * A plain function object, not a ResponseFieldMapper, that builds AccountQuery.BlockedCashBonus by
 * passing the reader to its factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object BlockedCashBonusReader : (ResponseReader) -> AccountQuery.BlockedCashBonus {
  public override fun invoke(reader: ResponseReader): AccountQuery.BlockedCashBonus =
      AccountQuery.BlockedCashBonus.invoke(reader)
}
