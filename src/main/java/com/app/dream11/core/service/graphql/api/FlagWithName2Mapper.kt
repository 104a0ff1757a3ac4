/*
 * Builds a FlagWithName2 from a response reader by delegating to that type's own invoke, adding no
 * parsing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FlagWithName2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName2> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.FlagWithName2.invoke(responseReader)
}
