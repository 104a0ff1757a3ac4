package com.app.dream11.core.service.graphql.api

import o.ResponseWriter.ListItemWriter

internal object DepositExpirationListWriter : (List<AccountQuery.DepositExpiration?>?, ListItemWriter)
    -> Unit {
  public override fun invoke(value: List<AccountQuery.DepositExpiration?>?, listItemWriter:
      ListItemWriter) {
    // A null list writes nothing; a null element still writes a null object, keeping positions.
    value?.forEach { _depositExpiration ->
      listItemWriter.writeObject(_depositExpiration?.marshaller())
    }
  }
}
