package com.app.dream11.core.service.graphql.api.profile

import o.ResponseReader

/**
 * Unwraps a list item as an Edge object; the cast fails if readObject returns another type.
 */
internal object AwardsEdgesNestedReader : Function1<ResponseReader.NestedResponseReader, MiniProfileQuery.Edge> {
  public override fun invoke(reader: ResponseReader.NestedResponseReader): MiniProfileQuery.Edge = reader.readObject(AwardsEdgesReader) as MiniProfileQuery.Edge
}
