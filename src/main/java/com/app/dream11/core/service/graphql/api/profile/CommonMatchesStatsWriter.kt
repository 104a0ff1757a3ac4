package com.app.dream11.core.service.graphql.api.profile

import lib.ResponseWriter.ListItemWriter

internal object CommonMatchesStatsWriter : (List<ProfileQuery.CommonStat>?, ListItemWriter) -> Unit {
    override fun invoke(
        list: List<ProfileQuery.CommonStat>?,
        listItemWriter: ListItemWriter
    ) {
        // A null list writes nothing; otherwise every common stat is written, in list order, by
        // its own marshaller.
        list?.forEach { it ->
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
