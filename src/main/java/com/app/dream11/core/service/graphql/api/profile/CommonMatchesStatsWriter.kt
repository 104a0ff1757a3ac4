/*
 * Serializes a list of CommonStat values, writing each as an object through its own marshaller in
 * list order; a null list writes no items.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CommonMatchesStatsWriter : (List<ProfileQuery.CommonStat>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(
        list: List<ProfileQuery.CommonStat>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        list?.forEach { it ->
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
