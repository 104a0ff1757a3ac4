/*
 * Writes each CoverPic through its marshaller as a list item object; a null list writes nothing,
 * and a null element passes a null marshaller.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

object UserCoverPicListWriter : Function2<List<ProfileQuery.CoverPic?>?, ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(list: List<ProfileQuery.CoverPic?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach {  listItemWriter.writeObject(it?.marshaller()) }
  }
}
