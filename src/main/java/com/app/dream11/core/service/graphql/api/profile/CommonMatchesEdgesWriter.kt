package com.app.dream11.core.service.graphql.api.profile

import lib.ResponseWriter.ListItemWriter

internal object CommonMatchesEdgesWriter : (List<ProfileQuery.Edge>?, ListItemWriter) -> Unit {
    override fun invoke(
        list: List<ProfileQuery.Edge>?,
        listItemWriter: ListItemWriter
    ) {
        // A null list writes no items, and each edge is written in list order by its own
        // marshaller.
        list?.forEach { it ->
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
