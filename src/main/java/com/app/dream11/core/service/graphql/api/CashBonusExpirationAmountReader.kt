package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * The amount nested in a CashBonusExpiration parses as AccountQuery.Amount.
 */
internal object CashBonusExpirationAmountReader : (ResponseReader) -> AccountQuery.Amount {
  public override fun invoke(reader: ResponseReader): AccountQuery.Amount =
      AccountQuery.Amount.invoke(reader)
}
