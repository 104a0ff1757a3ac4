/*
 * Writes a nullable list of Flag items into an Apollo list item writer, one object per element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * List Data Writer for List<[MyMatchesCarouselQuery.Flag]>? object
 */
internal object FlagListWriter : Function2<List<MyMatchesCarouselQuery.Flag>?, ResponseWriter.ListItemWriter, Unit> {
        public override fun invoke(list: List<MyMatchesCarouselQuery.Flag>?, listItemWriter: ResponseWriter.ListItemWriter) {
            // A null or empty list writes no items.
            list?.forEach {
                listItemWriter.writeObject(it.marshaller())
            }
        }
    }
