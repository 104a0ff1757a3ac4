/*
 * Adapts AccountQuery.Account to Apollo's ResponseFieldMapper interface by passing the reader
 * straight to that type's invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AccountMapper : ResponseFieldMapper<AccountQuery.Account> {
  public override fun map(reader: ResponseReader): AccountQuery.Account =
      AccountQuery.Account.invoke(reader)
}
