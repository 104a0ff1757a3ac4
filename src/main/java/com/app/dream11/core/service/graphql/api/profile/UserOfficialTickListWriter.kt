/*
 * Writes each OfficialTick through its marshaller as a list item object; a null list writes
 * nothing, and a null element passes a null marshaller.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

object UserOfficialTickListWriter : Function2<List<ProfileQuery.OfficialTick?>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ProfileQuery.OfficialTick?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach {  listItemWriter.writeObject(it?.marshaller()) }
  }
}
