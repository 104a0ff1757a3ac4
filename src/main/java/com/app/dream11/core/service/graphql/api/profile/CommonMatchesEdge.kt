/*
 * Reads one response list element as an object and turns it into a ProfileQuery.Edge via
 * Edge.invoke; a null element makes the cast throw.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object CommonMatchesEdge : (ResponseReader.ListItemReader) -> ProfileQuery.Edge {
    override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.Edge =
        reader.readObject { ProfileQuery.Edge.invoke(it) } as ProfileQuery.Edge
}
