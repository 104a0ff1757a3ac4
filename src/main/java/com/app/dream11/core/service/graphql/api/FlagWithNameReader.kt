/*
 * Adapts the FlagWithName companion invoke to a plain function value, so it can be passed where a
 * reader function is expected, as NestedFlagWithNameReader does.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A Data Reader for [MyMatchesCarouselQuery.FlagWithName] object
 */
internal object FlagWithNameReader : Function1<ResponseReader, MyMatchesCarouselQuery.FlagWithName> {
        public override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.FlagWithName  =
            MyMatchesCarouselQuery.FlagWithName.invoke(reader)

    }
