package com.app.dream11.core.service.graphql.api.profile

import lib.ResponseWriter.ListItemWriter

internal object AwardEdgeImagesWriter : (List<ProfileQuery.Image>?, ListItemWriter) -> Unit {
    override fun invoke(
        list: List<ProfileQuery.Image>?,
        listItemWriter: ListItemWriter
    ) {
        // A null list writes no items, and each image is written in list order by its own
        // marshaller.
        list?.forEach { it ->
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
