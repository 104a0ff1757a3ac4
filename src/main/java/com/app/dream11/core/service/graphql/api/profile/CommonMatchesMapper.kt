/*
 * Maps a response reader onto a ProfileQuery.CommonMatches by passing it directly to
 * CommonMatches.invoke, which reads all the fields.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CommonMatchesMapper : ResponseFieldMapper<ProfileQuery.CommonMatches> {
    override fun map(responseReader: ResponseReader): ProfileQuery.CommonMatches = ProfileQuery.CommonMatches.invoke(responseReader)
}
