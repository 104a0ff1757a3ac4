/*
 * Serializes a nullable list of FlagWithName items by handing each element's marshaller to the
 * list item writer, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * List Data Writer for List<[MyMatchesCarouselQuery.FlagWithName]>? object
 */
internal object FlagWithNameListWriter : Function2<List<MyMatchesCarouselQuery.FlagWithName>?, ResponseWriter.ListItemWriter, Unit> {
        public override fun invoke(list: List<MyMatchesCarouselQuery.FlagWithName>?, listItemWriter: ResponseWriter.ListItemWriter) {
            // A null list is skipped by the safe call.
            list?.forEach {
                listItemWriter.writeObject(it.marshaller())
            }
        }
    }
