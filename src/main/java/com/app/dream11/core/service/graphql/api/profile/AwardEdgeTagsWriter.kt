package com.app.dream11.core.service.graphql.api.profile

import lib.ResponseWriter.ListItemWriter

internal object AwardEdgeTagsWriter : (List<ProfileQuery.Tag>?, ListItemWriter) -> Unit {
    override fun invoke(
        list: List<ProfileQuery.Tag>?,
        listItemWriter: ListItemWriter
    ) {
        // A null list writes no items, and each tag is written in list order by its own
        // marshaller.
        list?.forEach { it ->
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
