package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Holds no state; all parsing happens in AccountQuery.DepositedBalance.invoke.
 */
class DepositedBalanceMapper : ResponseFieldMapper<AccountQuery.DepositedBalance> {
  public override fun map(reader: ResponseReader): AccountQuery.DepositedBalance =
      AccountQuery.DepositedBalance.invoke(reader)
}
