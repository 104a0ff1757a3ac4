package com.app.dream11.core.service.graphql.api.profile

import lib.ResponseReader

internal object BadgesAwardEdge : (ResponseReader.NestedResponseReader) -> ProfileQuery.AwardEdge {
    /**
     * The non-null cast throws when readObject yields null, so a badge edge is never returned as
     * null.
     */
    override fun invoke(reader: ResponseReader.NestedResponseReader): ProfileQuery.AwardEdge =
        reader.readObject { ProfileQuery.AwardEdge.invoke(it) } as ProfileQuery.AwardEdge
}
