/*
 * Field mapper that produces a ProfileQuery.CommonMatchesStats from the response by delegating all
 * parsing to CommonMatchesStats.invoke with the same reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CommonMatchesStatsMapper : ResponseFieldMapper<ProfileQuery.CommonMatchesStats> {
    override fun map(responseReader: ResponseReader): ProfileQuery.CommonMatchesStats =
        ProfileQuery.CommonMatchesStats.invoke(responseReader)
}
