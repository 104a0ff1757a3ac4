/*
 * Writes each entry of query.sites as a string list item in list order, so an empty list yields no
 * items.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.InputFieldWriter

class SitesListWriter(
  private val query: ProfileQuery
) : Function1<InputFieldWriter.ListItemWriter, Unit> {
  override
      fun invoke(listItemWriter: InputFieldWriter.ListItemWriter) {
      query.sites.forEach {
        listItemWriter.writeString(it) }

  }
}
