/*
 * Builds a ForyouContests value from a response reader by delegating to that type's own invoke,
 * with no parsing here.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ForyouContestsMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ForyouContests> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.ForyouContests.invoke(responseReader)
}
