/*
 * Reads one response list element as an object and turns it into a ProfileQuery.Tag with
 * Tag.invoke; a null element fails the cast.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardEdgeTag : (ResponseReader.ListItemReader) -> ProfileQuery.Tag {
    override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.Tag =
        reader.readObject { ProfileQuery.Tag.invoke(it) } as ProfileQuery.Tag
}
