package com.app.dream11.core.service.graphql.api.profile

import o.ResponseReader

/**
 * Unwraps a list item as an Image object; the cast fails if readObject returns another type.
 */
internal object EdgeImageNestedReader : Function1<ResponseReader.NestedResponseReader, MiniProfileQuery.Image> {
  public override fun invoke(reader: ResponseReader.NestedResponseReader): MiniProfileQuery.Image = reader.readObject(EdgeImageReader) as MiniProfileQuery.Image
}
