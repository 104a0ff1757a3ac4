/*
 * Serialises a list of DepositExpiration items by writing each item's marshaller as an object
 * through the list item writer.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DepositExpirationListWriter : (List<AccountQuery.DepositExpiration?>?, ResponseWriter.ListItemWriter)
    -> Unit {
  public override fun invoke(value: List<AccountQuery.DepositExpiration?>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and a null entry hands writeObject a null marshaller.
    value?.forEach { _depositExpiration ->
      listItemWriter.writeObject(_depositExpiration?.marshaller())
    }
  }
}
