package com.app.dream11.core.service.graphql.api

import o.ResponseWriter.ListItemWriter

/**
 * List Data Writer for List<[MyMatchesCarouselQuery.MyMatchesCarouselBG]>? object
 */
internal object MyMatchesCarouselBGListWriter : Function2<List<MyMatchesCarouselQuery.MyMatchesCarouselBG>?,
        ListItemWriter, Unit> {
        /**
         * A null list writes no items at all, so an absent list and an empty one produce identical
         * output.
         */
        public override fun invoke(
            list: List<MyMatchesCarouselQuery.MyMatchesCarouselBG>?,
            listItemWriter: ListItemWriter
        ) {
            list?.forEach {
                // Each element serializes itself through its own marshaller, keeping list order.
                listItemWriter.writeObject(it.marshaller())
            }
        }
    }
