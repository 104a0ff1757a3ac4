/*
 * Builds a Flag2 from a response reader by delegating to Flag2's own invoke, with no extra
 * parsing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Flag2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Flag2> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.Flag2.invoke(responseReader)
}
