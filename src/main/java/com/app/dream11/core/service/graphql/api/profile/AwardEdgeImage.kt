package com.app.dream11.core.service.graphql.api.profile

import lib.ResponseReader

internal object AwardEdgeImage : (ResponseReader.NestedResponseReader) -> ProfileQuery.Image {
    /**
     * The non-null cast throws if readObject yields null, so a missing image fails here rather
     * than later.
     */
    override fun invoke(reader: ResponseReader.NestedResponseReader): ProfileQuery.Image =
        reader.readObject { ProfileQuery.Image.invoke(it) } as ProfileQuery.Image
}
