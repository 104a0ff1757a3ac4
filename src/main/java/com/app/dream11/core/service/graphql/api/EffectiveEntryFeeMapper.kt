/*
 * Maps a response reader to an EffectiveEntryFee by delegating to that type's own invoke, so no
 * parsing happens here.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EffectiveEntryFeeMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.EffectiveEntryFee> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.EffectiveEntryFee.invoke(responseReader)
}
