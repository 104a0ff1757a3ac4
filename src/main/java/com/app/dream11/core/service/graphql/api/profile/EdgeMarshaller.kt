/*
 * Writes a list of images to an Apollo list writer, one object per image through that image's own
 * marshaller; a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EdgeMarshaller : Function2<List<MiniProfileQuery.Image>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(t: List<MiniProfileQuery.Image>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    t?.forEach { image -> listItemWriter.writeObject(image.marshaller()) }
  }
}
