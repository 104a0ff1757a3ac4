/*
 * Reads one list element as a Squad object through SquadItemReader; a null element makes the cast
 * throw.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal val SquadReader: Function1<ResponseReader.ListItemReader,
    PromotionalMatchesQuery.Squad> = { reader ->
  reader.readObject(SquadItemReader) as PromotionalMatchesQuery.Squad
}
