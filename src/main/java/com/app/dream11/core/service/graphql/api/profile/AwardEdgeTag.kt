package com.app.dream11.core.service.graphql.api.profile

import lib.ResponseReader

internal object AwardEdgeTag : (ResponseReader.NestedResponseReader) -> ProfileQuery.Tag {
    /**
     * The non-null cast throws if readObject yields null, so a missing tag is never returned
     * silently.
     */
    override fun invoke(reader: ResponseReader.NestedResponseReader): ProfileQuery.Tag =
        reader.readObject { ProfileQuery.Tag.invoke(it) } as ProfileQuery.Tag
}
