/*
 * Wraps the Matches companion invoke as a function value, so a response reader yields a parsed
 * Matches object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A Data Reader for [MyMatchesCarouselQuery.Matches] object
 */
internal object MatchesReader : Function1<ResponseReader, MyMatchesCarouselQuery.Matches> {
        public override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Matches  =
            MyMatchesCarouselQuery.Matches.invoke(reader)

    }
