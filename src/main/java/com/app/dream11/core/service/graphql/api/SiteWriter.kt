package com.app.dream11.core.service.graphql.api

import external.ListWriter.ListItemWriter

object SiteWriter : Function2<List<HomeUpcomingMatchesQuery.HomeMatch>?, ListItemWriter, Unit> {
  override fun invoke(list: List<HomeUpcomingMatchesQuery.HomeMatch>?,
                      listItemWriter: ListItemWriter) {
    // Despite the name this writes home matches; a null list writes no items.
    list?.forEach { listItemWriter.writeItem(it.marshaller()) }
  }

}
