/*
 * Builds a Flag1 from a response reader by delegating to Flag1's own invoke, with no extra
 * parsing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Flag1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Flag1> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.Flag1.invoke(responseReader)
}
