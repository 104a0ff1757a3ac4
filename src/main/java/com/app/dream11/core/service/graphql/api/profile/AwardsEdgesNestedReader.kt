/*
 * Reads one element of a response list as a MiniProfileQuery.Edge by opening it as an object and
 * handing it to AwardsEdgesReader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardsEdgesNestedReader : Function1<ResponseReader.ListItemReader, MiniProfileQuery.Edge> {
  public override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.Edge = reader.readObject(AwardsEdgesReader) as MiniProfileQuery.Edge
}
