/*
 * Builds a MiniProfileQuery.Edge from an object reader; AwardsEdgesNestedReader calls it once for
 * each list element.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardsEdgesReader : Function1<ResponseReader, MiniProfileQuery.Edge> {
  public override fun invoke(reader: ResponseReader): MiniProfileQuery.Edge = MiniProfileQuery.Edge.invoke(reader)
}
