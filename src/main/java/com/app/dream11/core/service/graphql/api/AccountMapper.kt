package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts AccountQuery.Account.invoke to the ResponseFieldMapper interface; holds no state.
 */
class AccountMapper : ResponseFieldMapper<AccountQuery.Account> {
  public override fun map(reader: ResponseReader): AccountQuery.Account =
      AccountQuery.Account.invoke(reader)
}
