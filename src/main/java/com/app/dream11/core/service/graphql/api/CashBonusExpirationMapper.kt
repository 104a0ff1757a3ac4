package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Parses one CashBonusExpiration object; list items go through CashBonusExpirationNestedReader
 * instead.
 */
class CashBonusExpirationMapper : ResponseFieldMapper<AccountQuery.CashBonusExpiration> {
  public override fun map(reader: ResponseReader): AccountQuery.CashBonusExpiration =
      AccountQuery.CashBonusExpiration.invoke(reader)
}
