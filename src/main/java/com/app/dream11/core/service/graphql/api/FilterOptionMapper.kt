/*
 * Builds a FilterOption from a response reader through that type's own invoke, adding no parsing
 * of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FilterOptionMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FilterOption> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.FilterOption.invoke(responseReader)
}
