package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseReader

internal object FlagWithNameReader : Function1<ResponseReader, MatchData.FlagWithName> {
    override fun invoke(reader: ResponseReader): MatchData.FlagWithName =
        MatchData.FlagWithName.invoke(reader)
}
