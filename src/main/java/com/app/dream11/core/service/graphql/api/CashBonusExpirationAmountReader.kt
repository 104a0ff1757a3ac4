/*
 * A function object that reads AccountQuery.Amount, not a separate type, by delegating to Amount's
 * invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CashBonusExpirationAmountReader : (ResponseReader) -> AccountQuery.Amount {
  public override fun invoke(reader: ResponseReader): AccountQuery.Amount =
      AccountQuery.Amount.invoke(reader)
}
