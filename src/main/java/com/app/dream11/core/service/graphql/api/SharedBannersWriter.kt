/*
 * Writes a list of shared banners into a response list writer, as a function object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SharedBannersWriter :
  Function2<List<ContestShareQuery.SharedBanner>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    value: List<ContestShareQuery.SharedBanner>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes no items; each banner is written in order as an object through its own
    // marshaller.
    value?.forEach { it ->
      listItemWriter.writeObject(it.marshaller())
    }
  }

}
