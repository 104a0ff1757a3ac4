/*
 * Reads one FlagWithName list element: the list item reader opens the nested object and
 * FlagWithNameReader builds the value from its fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Nested Data Reader for [MyMatchesCarouselQuery.FlagWithName] object
 */
internal object NestedFlagWithNameReader : Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.FlagWithName> {
        public override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.FlagWithName  =
            reader.readObject(FlagWithNameReader)

    }
