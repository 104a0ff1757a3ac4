/*
 * Writes WinnerBreakup elements in list order, one writeObject each via that element's marshaller;
 * a null list makes no calls, just like an empty one.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object WinnerBreakupsWriter : (List<ContestItem.WinnerBreakup>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<ContestItem.WinnerBreakup>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
