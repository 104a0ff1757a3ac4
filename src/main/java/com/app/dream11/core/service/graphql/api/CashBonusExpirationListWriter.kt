package com.app.dream11.core.service.graphql.api

import o.ResponseWriter.ListItemWriter

internal object CashBonusExpirationListWriter : (List<AccountQuery.CashBonusExpiration?>?,
    ListItemWriter) -> Unit {
  public override fun invoke(value: List<AccountQuery.CashBonusExpiration?>?, listItemWriter:
      ListItemWriter) {
    // A null list writes nothing; a null element still writes a null object, keeping positions.
    value?.forEach { _cashBonusExpiration ->
      listItemWriter.writeObject(_cashBonusExpiration?.marshaller())
    }
  }
}
