/*
 * Exposes MatchData.MatchHighlight.invoke as a function object that parses one MatchHighlight from
 * a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchHighlightReader : Function1<ResponseReader, MatchData.MatchHighlight> {
    override fun invoke(reader: ResponseReader): MatchData.MatchHighlight =
        MatchData.MatchHighlight.invoke(reader)
}
