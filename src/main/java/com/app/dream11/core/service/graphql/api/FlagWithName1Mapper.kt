/*
 * Builds a FlagWithName1 from a response reader by delegating to that type's own invoke, adding no
 * parsing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FlagWithName1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName1> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.FlagWithName1.invoke(responseReader)
}
