/*
 * Reads one Flag from a list item by opening it as an object and parsing it with
 * FlagReader.MyMatchesCarousel.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Nested Data Reader for [MyMatchesCarouselQuery.Flag] object
 */
internal object NestedFlagReader : Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.Flag> {
        public override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.Flag  =
            reader.readObject(FlagReader.MyMatchesCarousel)

    }
