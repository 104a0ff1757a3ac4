/*
 * Turns one element of a GraphQL response list into a ProfileQuery.Image by reading it as an
 * object through Image.invoke; a null element makes the cast throw.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardEdgeImage : (ResponseReader.ListItemReader) -> ProfileQuery.Image {
    override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.Image =
        reader.readObject { ProfileQuery.Image.invoke(it) } as ProfileQuery.Image
}
