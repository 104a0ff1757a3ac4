/*
 * Parses a PromotionalMatchesQuery.Tour1 object by forwarding the reader to its invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal val Tour1Reader: Function1<ResponseReader, PromotionalMatchesQuery.Tour1> = { reader ->
  PromotionalMatchesQuery.Tour1.invoke(reader)
}
