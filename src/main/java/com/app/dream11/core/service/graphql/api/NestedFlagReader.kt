package com.app.dream11.core.service.graphql.api

import o.ResponseReader.ListItemReader

/**
 * Nested Data Reader for [MyMatchesCarouselQuery.Flag] object
 */
internal object NestedFlagReader : Function1<ListItemReader, MyMatchesCarouselQuery.Flag> {
        /**
         * Opens each list element as an object before handing it to the flag reader.
         */
        public override fun invoke(reader: ListItemReader): MyMatchesCarouselQuery.Flag  =
            reader.readObject(FlagReader)

    }
