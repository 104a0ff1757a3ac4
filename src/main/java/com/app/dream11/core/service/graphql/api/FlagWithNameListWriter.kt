package com.app.dream11.core.service.graphql.api

import o.ResponseWriter.ListItemWriter

/**
 * List Data Writer for List<[MyMatchesCarouselQuery.FlagWithName]>? object
 */
internal object FlagWithNameListWriter : Function2<List<MyMatchesCarouselQuery.FlagWithName>?, ListItemWriter, Unit> {
        /**
         * Writes nothing for a null list; otherwise each element writes itself in list order.
         */
        public override fun invoke(list: List<MyMatchesCarouselQuery.FlagWithName>?, listItemWriter: ListItemWriter) {
            list?.forEach {
                listItemWriter.writeObject(it.marshaller())
            }
        }
    }
