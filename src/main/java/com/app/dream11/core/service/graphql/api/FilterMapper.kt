/*
 * Builds a Filter from a response reader by delegating to the Filter type's own invoke function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FilterMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Filter> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.Filter.invoke(responseReader)
}
