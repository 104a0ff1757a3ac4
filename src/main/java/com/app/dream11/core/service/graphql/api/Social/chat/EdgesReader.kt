/*
 * Reads one element of the edges list for ContestListForGroupQuery.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgesReader : Function1<ResponseReader.ListItemReader, ContestListForGroupQuery.Edge?> {
    /**
     * Opens the element as an object and hands the nested reader to EdgeReader. The lambda
     * parameter shadows the outer reader.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): ContestListForGroupQuery.Edge =
        reader.readObject<ContestListForGroupQuery.Edge> { reader ->
        EdgeReader.invoke(reader) }
}
