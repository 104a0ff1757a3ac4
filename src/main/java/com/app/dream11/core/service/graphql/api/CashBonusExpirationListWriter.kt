/*
 * Serialises a list of CashBonusExpiration items by writing each item's marshaller as an object
 * through the list item writer.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CashBonusExpirationListWriter : (List<AccountQuery.CashBonusExpiration?>?,
    ResponseWriter.ListItemWriter) -> Unit {
  public override fun invoke(value: List<AccountQuery.CashBonusExpiration?>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and a null item passes a null marshaller to writeObject.
    value?.forEach { _cashBonusExpiration ->
      listItemWriter.writeObject(_cashBonusExpiration?.marshaller())
    }
  }
}
