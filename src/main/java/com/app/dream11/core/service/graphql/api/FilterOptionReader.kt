/*
 * Wraps FilterOption's invoke as a function object, which FilterOptionsReader hands to readObject
 * for each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FilterOptionReader : (ResponseReader) -> ShmeUpcomingMatchesQuery.FilterOption {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.FilterOption = ShmeUpcomingMatchesQuery.FilterOption.invoke(reader)
}
