/*
 * Parses a PromotionalMatchesQuery.MatchHighlight object by delegating the reader to its invoke
 * factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal val MatchHighlightReader: Function1<ResponseReader, PromotionalMatchesQuery.MatchHighlight>
    = { reader ->
  PromotionalMatchesQuery.MatchHighlight.invoke(reader)
}
