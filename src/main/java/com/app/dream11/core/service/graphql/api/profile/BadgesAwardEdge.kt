/*
 * Reads one list element of the response as an object and builds a ProfileQuery.AwardEdge from it
 * through AwardEdge.invoke; null fails the cast.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object BadgesAwardEdge : (ResponseReader.ListItemReader) -> ProfileQuery.AwardEdge {
    override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.AwardEdge =
        reader.readObject { ProfileQuery.AwardEdge.invoke(it) } as ProfileQuery.AwardEdge
}
