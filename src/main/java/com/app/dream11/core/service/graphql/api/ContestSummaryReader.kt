/*
 * Parses a PromotionalMatchesQuery.ContestSummary object by forwarding the reader to its invoke
 * factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal val ContestSummaryReader: Function1<ResponseReader, PromotionalMatchesQuery.ContestSummary> =
    { reader ->
  PromotionalMatchesQuery.ContestSummary.invoke(reader)
}
