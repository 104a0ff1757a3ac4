/*
 * Writes a list of contest edges back out as response data, one object per element.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GetContestListGroupEdgesWriter : Function2<List<ContestListForGroupQuery.Edge?>?, ResponseWriter.ListItemWriter,
		Unit> {
    /**
     * Each element gets a writeObject call with that edge's marshaller, so the output keeps the
     * list's order.
     */
    override fun invoke(list: List<ContestListForGroupQuery.Edge?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing at all.
        list?.let { it ->
            listItemWriter.apply {
                for (edge in it) {
                    // A null edge passes a null marshaller, but the loop still makes one call for
                    // it.
                    writeObject(edge?.marshaller())
                }
            }
        }
    }
}
