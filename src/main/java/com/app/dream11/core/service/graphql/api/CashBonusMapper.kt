/*
 * Adapts AccountQuery.CashBonus to ResponseFieldMapper by forwarding the reader unchanged to that
 * type's invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CashBonusMapper : ResponseFieldMapper<AccountQuery.CashBonus> {
  public override fun map(reader: ResponseReader): AccountQuery.CashBonus =
      AccountQuery.CashBonus.invoke(reader)
}
