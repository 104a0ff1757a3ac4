package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps a reader to AccountQuery.CashBonus by delegating to its invoke.
 */
class CashBonusMapper : ResponseFieldMapper<AccountQuery.CashBonus> {
  public override fun map(reader: ResponseReader): AccountQuery.CashBonus =
      AccountQuery.CashBonus.invoke(reader)
}
