/*
 * Writes each background entry of a nullable list as one object through the list item writer,
 * using the entry's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * List Data Writer for List<[MyMatchesCarouselQuery.MyMatchesCarouselBG]>? object
 */
internal object MyMatchesCarouselBGListWriter : Function2<List<MyMatchesCarouselQuery.MyMatchesCarouselBG>?,
        ResponseWriter.ListItemWriter, Unit> {
        public override fun invoke(
            list: List<MyMatchesCarouselQuery.MyMatchesCarouselBG>?,
            listItemWriter: ResponseWriter.ListItemWriter
        ) {
            // A null list writes nothing rather than failing.
            list?.forEach {
                listItemWriter.writeObject(it.marshaller())
            }
        }
    }
