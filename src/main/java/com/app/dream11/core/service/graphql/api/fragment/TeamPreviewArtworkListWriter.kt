/*
 * Writes each GUserTeam.TeamPreviewArtwork in the list as one object item through the element's
 * own marshaller, keeping list order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TeamPreviewArtworkListWriter : Function2<List<GUserTeam.TeamPreviewArtwork>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<GUserTeam.TeamPreviewArtwork>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null or empty list writes no items.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
