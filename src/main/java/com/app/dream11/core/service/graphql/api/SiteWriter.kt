/*
 * Writes a list of HomeUpcomingMatchesQuery HomeMatch values into a response list, one object per
 * match through its marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object SiteWriter : Function2<List<HomeUpcomingMatchesQuery.HomeMatch>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<HomeUpcomingMatchesQuery.HomeMatch>?,
                      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list leaves the writer untouched.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }

}
