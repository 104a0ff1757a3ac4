package com.app.dream11.core.service.graphql.api

import o.ResponseWriter.ListItemWriter

/**
 * List Data Writer for List<[MyMatchesCarouselQuery.Flag]>? object
 */
internal object FlagListWriter : Function2<List<MyMatchesCarouselQuery.Flag>?, ListItemWriter, Unit> {
        /**
         * A null list is skipped and writes no items; elements keep their order.
         */
        public override fun invoke(list: List<MyMatchesCarouselQuery.Flag>?, listItemWriter: ListItemWriter) {
            list?.forEach {
                listItemWriter.writeObject(it.marshaller())
            }
        }
    }
