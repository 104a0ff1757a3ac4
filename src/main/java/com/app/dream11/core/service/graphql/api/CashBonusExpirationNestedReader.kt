/*
 * Reads one list element by asking the list item reader for an object and parsing that object with
 * CashBonusExpirationReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CashBonusExpirationNestedReader : (ResponseReader.ListItemReader) ->
    AccountQuery.CashBonusExpiration {
  public override fun invoke(reader: ResponseReader.ListItemReader):
      AccountQuery.CashBonusExpiration = reader.readObject(CashBonusExpirationReader)
}
